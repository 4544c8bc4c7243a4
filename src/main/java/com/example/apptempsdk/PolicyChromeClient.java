/*
 * Chrome client for PolicyWV. It swaps the web view for a full-screen custom view and back,
 * sharing state through the view's customView field. It forwards file chooser requests to the
 * view's FileChooserCallback when one is registered.
 */
package com.example.apptempsdk;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class PolicyChromeClient extends WebChromeClient {
    public final PolicyWV webView;

    public PolicyChromeClient(PolicyWV policyWv) {
        super();
        this.webView = policyWv;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        PolicyWV policyWv = this.webView;
        policyWv.setVisibility(View.GONE);
        // Match-parent params make the custom view fill the parent.
        view.setLayoutParams(this.webView.fullscreenLayoutParams);
        // The cast assumes the web view sits directly in a FrameLayout. The custom view is added
        // beside it, while the web view is only hidden, not removed.
        ViewParent parent = this.webView.getParent();
        ((FrameLayout) parent).addView(view);
        policyWv.customView = view;
    }

    @Override
    public final void onHideCustomView() {
        PolicyWV policyWv = this.webView;
        ViewParent parent = policyWv.getParent();
        // With a stored custom view, only that view is removed. Otherwise the parent is cleared
        // and the web view is re-added, which restores the layout even when customView was never
        // set.
        if (policyWv.customView != null) {
            ((FrameLayout) parent).removeView(this.webView.customView);
        } else {
            ((FrameLayout) parent).removeAllViews();
            ((FrameLayout) parent).addView(this.webView);
        }

        // Clearing customView marks that no custom view is shown, so the next hide takes the
        // fallback path unless a show comes first.
        PolicyWV shownView = this.webView;
        shownView.customView = null;
        shownView.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Without a registered callback the default WebChromeClient handling applies.
        // PolicyActivity registers itself in its onCreate.
        PolicyWV.FileChooserCallback fileChooserCallback = this.webView.getMFileChooserCallback();
        return fileChooserCallback != null ? fileChooserCallback.onShowFileChooser(filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
