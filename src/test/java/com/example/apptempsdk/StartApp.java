/*
 * Launches MainActivity under Robolectric with a launcher intent and prints the application, the
 * activity, its web view and that web view's client. The output shows whether start-up wired them
 * together.
 */
package com.example.apptempsdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import keystore.AndroidKeyStoreProvider;

// The start: does the host's part and launches the app in Robolectric (run with -Dtest=StartApp).
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The provider must be registered before setup, because the activity's onCreate reads
        // SecurePrefs.
        Security.addProvider(new AndroidKeyStoreProvider());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        WebView webView = activity.binding.mainWv;
        System.out.println("application: " + activity.getApplication());
        System.out.println("running:     " + activity);
        System.out.println("web view:    " + webView);
        System.out.println("its client:  " + shadowOf(webView).getWebViewClient());
    }
}
