/*
 * Routes a WebView's page loads to a NavigationListener while leaving the actual loading to the
 * default WebViewClient. Request interception watches for URLs on one home host and reports two
 * things: a home-page hit when the path is absent, empty or a single character, and a token when a
 * given query parameter on that host is non-empty. URL overriding sends URLs containing one marker
 * to the listener as deep links, reloads two URL prefixes inside the WebView with a fixed header
 * map, and hands every other URL to an external activity. Both paths share the listener set by the
 * constructor.
 */
package app.security;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.apptempsdk.MainActivity$NavigationCallbacks;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger;
import util.StringDecoder;

public final class AppWebViewClient extends WebViewClient {

    /**
     * One-entry map built in the constructor and sent with every in-view reload in
     * shouldOverrideUrlLoading.
     */
    public final Map<String, String> headers;
    public final Logger logger;
    /**
     * Every callback site dereferences this without a null check, so it must be non-null before
     * the first request arrives.
     */
    public NavigationListener listener;

    static {
        StringDecoder.decode(-17106854737091L);
        StringDecoder.decode(-17149804410051L);
    }

    public AppWebViewClient(MainActivity$NavigationCallbacks navigationListener) {
        super();
        this.headers=MapsKt.mapOf(

                new Pair<>(StringDecoder.decode(-16243566310595L),

                        StringDecoder.decode(-16316580754627L))

        );
        this.listener = navigationListener;
        StringDecoder.decode(-16131897160899L);
        logger = new Logger(AppWebViewClient.class.getSimpleName());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Logs each finished page URL behind a fixed prefix.
        Logger.log(StringDecoder.decode(-17016660423875L) +url);
    }

    /**
     * WebView calls this for every resource request, not only top-level pages, and on a worker
     * thread rather than the UI thread. handleHomePage and handleToken can therefore fire several
     * times per page and off the main thread.
     */
    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        Uri uriOrNull = request.getUrl();
        // Without a URL there is nothing to inspect, so the request goes straight to default
        // handling.
        if (uriOrNull == null) {
            return super.shouldInterceptRequest(view, request);
        }

        StringDecoder.decode(-14542759261379L);
        String hostName = uriOrNull.getHost();
        // Intrinsics.areEqual accepts null, so a URL with no host gives false here instead of
        // throwing.
        boolean homeHost = Intrinsics.areEqual(hostName, StringDecoder.decode(-16441134806211L));
        if (hostName != null) {
            if (homeHost) {
                CharSequence path = uriOrNull.getPath();
                // A null or empty path counts as the home page. A one-character path such as "/"
                // also counts, but "/a" (length 2) does not.
                if (path != null && path.length() != 0) {
                    String rawPath = uriOrNull.getPath();
                    if (rawPath != null && rawPath.length() == 1) {

                        this.listener.handleHomePage();

                    }
                } else {
                    this.listener.handleHomePage();
                }
            }
        }
        String tokenRedirect = uriOrNull.getQueryParameter(StringDecoder.decode(-16484084479171L));
        // The token is reported only on the home host and only when the parameter is present and
        // non-empty.
        if (tokenRedirect != null && tokenRedirect.length() > 0 && homeHost) {
            this.listener.handleToken(tokenRedirect);
        }
        // Every request, reported or not, still goes to default handling, so interception never
        // changes what the page loads.
        return super.shouldInterceptRequest(view, request);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url != null) {
            // The match is case-sensitive because ignoreCase is false. An exception from the
            // listener is caught and not rethrown, and the method still returns true.
            if (StringsKt.contains(url, StringDecoder.decode(-16544214021315L), false)) {

                try {
                    this.listener.handleDeepLink(Uri.parse(url));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            } else {

                // These two prefixes stay inside the WebView and are reloaded with the extra
                // headers. Returning true stops WebView from also loading the URL without them.
                if (StringsKt.startsWith(url, StringDecoder.decode(-16827681862851L), false) ||
                        StringsKt.startsWith(url, StringDecoder.decode(-16862041601219L), false)) {
                    view.loadUrl(url, this.headers);
                    return true;
                } else {


                    try {
                        // Any other URL is offered to another app through an Intent. If no
                        // activity can handle it, the exception is only logged.
                        view.getContext().startActivity(

                                new Intent(StringDecoder.decode(-16900696306883L),
                                        Uri.parse(url)));
                    } catch (Exception e) {

                        Logger.log(String.valueOf(e.getMessage()));
                    }
                }
            }

            // Every non-null URL ends here, so WebView never loads one of them on its own.
            return true;
        }


        // A null URL is left to WebView's default behaviour.
        return false;
    }

    public interface NavigationListener {
        void handleToken(String token);

        void handleDeepLink(Uri uri);

        void handleHomePage();
    }
}
