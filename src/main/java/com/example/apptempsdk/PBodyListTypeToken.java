/*
 * Carries the full ArrayList<PBody> generic type so Gson can deserialize JSON lists.
 */
package com.example.apptempsdk;

import com.example.apptempsdk.entity.PBody;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PBodyListTypeToken extends TypeToken<ArrayList<PBody>> {
}
