package com.example.apptempsdk;

import com.example.apptempsdk.entity.PBody;

import java.util.ArrayList;

public final class PBodyListTypeToken extends x6.a_2<ArrayList<PBody>> {
}
