/*
 * Turns the web view client's navigation events into actions on the main activity: tokens are
 * saved in its secure preferences, deep links open through an ACTION_VIEW intent, and the home
 * page starts PolicyActivity.
 */
package com.example.apptempsdk;

import android.content.Intent;
import android.net.Uri;

import app.security.AppWebViewClient;

public final class MainActivity$NavigationCallbacks implements AppWebViewClient.NavigationListener {

    public final MainActivity activity;

    public MainActivity$NavigationCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleToken(String token) {
        activity.prefs().setSessionToken(token);
    }

    @Override
    public void handleDeepLink(Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void handleHomePage() {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }
}
