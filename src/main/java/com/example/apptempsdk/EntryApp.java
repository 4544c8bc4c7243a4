/*
 * Reads a JSON configuration from a raw resource when the application starts and keeps it in a
 * static field for the rest of the app to read.
 */
package com.example.apptempsdk;

import android.app.Application;

import com.berserk.luckydiamond.R;
import com.example.apptempsdk.entity.DevConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class EntryApp extends Application {

    public static DevConfig devConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // The stream is closed by try-with-resources. A read failure is rethrown unchecked, so
        // start-up stops instead of going on with devConfig left unset.
        try (InputStream in = getResources().openRawResource(R.raw.dev_config)) {
            devConfig = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), DevConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
