/*
 * WebView that configures itself while it is constructed. It accepts first-party and third-party
 * cookies, allows mixed content in compatibility mode, enables JavaScript, DOM storage, and file
 * and content access, and installs a PolicyChromeClient. It holds the state that client reads: the
 * full-screen layout params, the current custom view and the file chooser callback set by the
 * hosting activity.
 */
package com.example.apptempsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

@SuppressLint("SetJavaScriptEnabled")
public final class PolicyWV extends WebView {

    /**
     * Match-parent params that PolicyChromeClient applies to full-screen custom views.
     */
    public final FrameLayout.LayoutParams fullscreenLayoutParams;
    /**
     * Stays null until the host sets it. While it is null, chooser requests fall back to
     * WebChromeClient's default.
     */
    public FileChooserCallback fileChooserCallback;
    /**
     * Set while a custom view is shown and cleared on hide. onHideCustomView reads it to decide
     * what to remove.
     */
    public View customView;

    public interface FileChooserCallback {
        boolean onShowFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    public PolicyWV(Context context, AttributeSet attrs) {
        super(context, attrs);
        o3.a_2.o(-12360915875011L);
        o3.a_2.o(-14362370634947L);
        fullscreenLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, so it runs for every instance.
        cookieManager.setAcceptThirdPartyCookies(this, true);

        final WebSettings webSettings = this.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // The client keeps this view to reach its fields when later callbacks fire.
        this.setWebChromeClient(new PolicyChromeClient(this));
    }

    public final FileChooserCallback getMFileChooserCallback() {
        return fileChooserCallback;
    }

    public final void setMFileChooserCallback(FileChooserCallback callback) {
        fileChooserCallback = callback;
    }
}
