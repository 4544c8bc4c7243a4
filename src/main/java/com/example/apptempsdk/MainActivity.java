/*
 * Main screen that shows a web view driven by the app's client and, on creation, tries to send any
 * event payload kept in secure preferences. tryToPushEvents starts a coroutine object for the
 * payload. sendEvent follows the suspending-function convention: it posts on its own thread and
 * returns the suspended marker at once, and the answer later arrives through the continuation.
 */
package com.example.apptempsdk;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.berserk.luckydiamond.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.security.AppWebViewClient;
import app.security.SecurePrefs;
import databinding.ActivityMainBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import l7.d_2;

public final class MainActivity extends d.d_2 {

    public ActivityMainBinding binding;
    private SecurePrefs prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityMainBinding) ViewDataBinding.e0(getLayoutInflater(), R.layout.activity_main);
        setContentView(binding.Q);
        // Navigation events from pages in this web view come back to this activity through the
        // callbacks object.
        binding.mainWv.setWebViewClient(new AppWebViewClient(new MainActivity$NavigationCallbacks(this)));

        String payload = prefs().getStoredValue();
        // Nothing is sent when no payload has been stored.
        if (payload != null) {
            tryToPushEvents(payload);
        }
    }

    /**
     * Check and creation happen under the activity's lock, so concurrent callers can't build two
     * SecurePrefs; the application context keeps the prefs from holding this activity.
     */
    public final synchronized SecurePrefs prefs() {
        if (prefs == null) {
            prefs = new SecurePrefs(getApplicationContext());
        }
        return prefs;
    }

    public final void tryToPushEvents(String payload) {
        new PushEventsCoroutine(this, payload, null, new Ref.BooleanRef()).h(null, null);
    }

    // Posts the payload as JSON off the main thread; the continuation gets whether a 2xx came back.
    public static Object sendEvent(MainActivity activity, String url, String payload, d_2 continuation) {
        new Thread(() -> {
            boolean accepted;
            try {
                // A malformed URL or a failed connection lands in the catch below and counts as
                // not accepted.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream body = connection.getOutputStream()) {
                    body.write(payload.getBytes(StandardCharsets.UTF_8));
                }
                // getResponseCode sends the request and waits for the status: 204 counts as
                // accepted, while 301 or 500 does not.
                int code = connection.getResponseCode();
                connection.disconnect();
                accepted = code >= 200 && code < 300;
            } catch (IOException e) {
                accepted = false;
            }
            // The continuation is resumed on this worker thread, not the main thread, with a
            // Boolean.
            continuation.resumeWith(accepted);
        }).start();
        // Returning the suspended marker tells the caller that the result will come later through
        // the continuation.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
