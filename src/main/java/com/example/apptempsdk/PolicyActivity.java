/*
 * Full-screen activity that hosts a PolicyWV and serves its file upload requests. onCreate
 * inflates the policy layout, enables JavaScript, registers itself as the view's
 * FileChooserCallback, hides the system bars on API 30 and above, and then loads the start page.
 * When a page asks for a file, onShowFileChooser keeps the web callback and launches the system
 * picker. onActivityResult then hands the picked URIs back and clears the callback, so each
 * callback is answered once.
 */
package com.example.apptempsdk;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.berserk.luckydiamond.R;

import databinding.ActivityPolicyBinding;

public final class PolicyActivity extends d.d_2 implements PolicyWV.FileChooserCallback {

    /**
     * Holds the pending web request between onShowFileChooser and onActivityResult, and is null
     * when nothing is waiting.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final int fileChooserRequestCode = 100;
    public ActivityPolicyBinding binding;

    @Override
    public final boolean onShowFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        // Answering an older request with null cancels it before the new callback replaces it, so
        // no page is left waiting.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }

        this.filePathCallback = filePathCallback;
        boolean res = true;

        Intent intent = fileChooserParams.createIntent();
        try {
            startActivityForResult(intent, fileChooserRequestCode);
        } catch (ActivityNotFoundException e) {
            // No activity can handle the chooser intent, so the callback is dropped and false
            // reports that no chooser was shown.
            this.filePathCallback = null;
            Toast.makeText(getApplicationContext(), o3.a_2.o(-10913511896259L), Toast.LENGTH_LONG).show();
            res = false;
        }

        return res;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == fileChooserRequestCode) {
            // A result with no waiting callback, for example after a failed launch, returns early,
            // and super.onActivityResult is then skipped for this request code.
            if (filePathCallback == null) return;

            // parseResult turns the result code and intent into a Uri array, or null when the user
            // cancelled.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            filePathCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast relies on DataBinderMapperImpl building an ActivityPolicyBindingImpl for
        // activity_policy.
        binding = (ActivityPolicyBinding) ViewDataBinding.e0(getLayoutInflater(), R.layout.activity_policy);
        setContentView(binding.Q);


        WebViewClient webViewClient = new WebViewClient();

        final PolicyWV policy_wv = binding.policyWv;

        policy_wv.setWebViewClient(webViewClient);
        policy_wv.getSettings().setJavaScriptEnabled(true);
        // Lets PolicyChromeClient route chooser requests back to this activity.
        policy_wv.setMFileChooserCallback(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) { // Android R (API 30) and above
            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                // Hide both the status bar and the navigation bar (full immersive mode)
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // Swiping from a screen edge shows the bars for a moment, after which they hide
                // again.
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }

        // Loading comes last, so the first page already has the client, JavaScript and the chooser
        // callback in place.
        binding.policyWv.loadUrl(o3.a_2.o(-10677288694979L));
    }
}
