/*
 * Robolectric tests of the app's Android-facing jobs: start-up, web navigation routing, the policy
 * screen's file chooser and full-screen views, push message handling, event delivery and encrypted
 * preferences. The real activities and the push service are built through Robolectric, and shadows
 * record system services, started activities, notifications and web view loads. setUp registers a
 * keystore provider before each test so that SecurePrefs can work under Robolectric.
 */
package com.example.apptempsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static util.StringDecoder.decode;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import com.berserk.luckydiamond.R;
import com.example.apptempsdk.entity.DevConfig;
import com.example.apptempsdk.entity.PBody;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import app.security.AppWebViewClient;
import app.security.SecurePrefs;
import keystore.AndroidKeyStoreProvider;
import o6.s_2;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private Application app;

    @Before
    public void setUp() {
        // Security.addProvider ignores a provider of the same name that is already installed and
        // returns -1, so repeating this before each test is harmless.
        Security.addProvider(new AndroidKeyStoreProvider());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startShowsTheWebViewWithTheAppClient() {
        // setup() drives the activity through create, start and resume, so onCreate has already
        // installed the client and read the stored payload.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The application's onCreate has run by now, so devConfig holds the single endpoint from
        // the raw resource.
        assertEquals(1, EntryApp.devConfig.getEventApiEndpoint().size());
        assertEquals(activity.binding.mainWv, activity.findViewById(R.id.main_wv));
        assertTrue(shadowOf(activity.binding.mainWv).getWebViewClient() instanceof AppWebViewClient);
    }

    @Test
    public void webNavigationReachesTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.binding.mainWv;
        // The client is read back from the web view's shadow, so the test drives the same instance
        // the activity installed.
        AppWebViewClient client = (AppWebViewClient) shadowOf(webView).getWebViewClient();
        String home = "https://" + decode(-16441134806211L);

        // The home host, with or without a trailing slash, must open PolicyActivity; another path
        // on that host must start nothing.
        for (String url : new String[]{home + "/", home}) {
            client.shouldInterceptRequest(webView, request(url));
            assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        client.shouldInterceptRequest(webView, request(home + "/other"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The token query parameter on a foreign host must not be stored, while the same parameter
        // on the home host is kept.
        client.shouldInterceptRequest(webView, request("https://example.test/?" + decode(-16484084479171L) + "=other"));
        assertNull(activity.prefs().getSessionToken());
        client.shouldInterceptRequest(webView, request(home + "/other?" + decode(-16484084479171L) + "=t0k"));
        assertEquals("t0k", activity.prefs().getSessionToken());

        String deepLink = "app://" + decode(-16544214021315L) + "/x";
        // A link with the app scheme is consumed (true) and sent on as an ACTION_VIEW intent that
        // carries the same Uri.
        assertTrue(client.shouldOverrideUrlLoading(webView, deepLink));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(deepLink), view.getData());

        String page = decode(-16827681862851L) + "/page";
        // This URL must be loaded in the same web view, with one extra header whose name and value
        // come from decoded constants.
        assertTrue(client.shouldOverrideUrlLoading(webView, page));
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals(decode(-16316580754627L), shadowOf(webView).getLastAdditionalHttpHeaders().get(decode(-16243566310595L)));

        // A mailto link is consumed and handed to another activity, whose intent action comes from
        // a decoded constant.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.test"));
        assertEquals(decode(-16900696306883L), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void policyScreenLoadsPicksFilesAndShowsCustomViews() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        PolicyWV webView = activity.binding.policyWv;
        // On start, the policy screen must load a fixed URL.
        assertEquals(decode(-10677288694979L), shadowOf(webView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        // Two chooser requests in a row: the first callback must be answered with null, so only
        // the later request receives the picked file.
        assertTrue(chrome.onShowFileChooser(webView, first::add, chooser()));
        assertTrue(chrome.onShowFileChooser(webView, second::add, chooser()));
        assertEquals(1, first.size());
        assertNull(first.get(0));
        Intent chooserIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://files/1");
        // FileChooserParams.parseResult reads the result through the web view factory's statics,
        // so the provider proxy must be in place before the result is delivered.
        hostWebViewProvider();
        shadowOf(activity).receiveResult(chooserIntent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, ((Uri[]) second.get(0))[0]);

        View custom = new View(activity);
        // Showing a custom view must hide the web view and put the custom view in the web view's
        // parent; hiding must remove it and show the web view again.
        chrome.onShowCustomView(custom, null);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(webView.getParent(), custom.getParent());
        chrome.onHideCustomView();
        assertNull(custom.getParent());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void pushMessageNotifiesAndQueuesTheEvent() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        // The manager is registered under two further service names, so a lookup under either name
        // reaches the shadowed manager that records notifications.
        context.setSystemService(decode(-13962938676419L), manager);
        context.setSystemService(decode(-13610751358147L), manager);
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        // An empty JSON array is stored first, so the queued events have a list to be added to.
        service.getRepository().setStoredValue("[]");

        // Two messages with different ids must leave one notification but two queued events, with
        // event 42 second and also placed as an extra on the content intent.
        service.d(message("m1", "41"));
        service.d(message("m2", "42"));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Title", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Text", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        PBody[] queued = new Gson().fromJson(service.getRepository().getStoredValue(), PBody[].class);
        assertEquals(2, queued.length);
        assertEquals(42L, queued[1].eventId);
        assertEquals("42", shadowOf(shown.get(0).contentIntent).getSavedIntent().getStringExtra(decode(-13331578483907L)));

        s_2 noTitle = message("m3", "43");
        // Removing the title key from a message must make handling throw NullPointerException.
        noTitle.a.remove(decode(-12721693127875L));
        assertThrows(NullPointerException.class, () -> service.d(noTitle));
    }

    @Test
    public void newPushTokenIsKept() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.e("push-token");
        // The token must be readable through a fresh SecurePrefs' underlying preferences under a
        // decoded key.
        assertEquals("push-token", new SecurePrefs(app).prefs.getString(decode(-15358803047619L), null));
    }

    @Test
    public void queuedEventsReachTheFirstEndpointThatAccepts() throws Exception {
        // The refusing server answers 500 and the accepting one answers 200. devConfig lists them
        // in that order, so delivery has to move past the refusal to succeed.
        HttpServer refusing = server(500, new StringBuilder());
        StringBuilder received = new StringBuilder();
        HttpServer accepting = server(200, received);
        EntryApp.devConfig = new Gson().fromJson("{\"eventApiEndpoint\":[\"http://127.0.0.1:" + refusing.getAddress().getPort()
                + "/e\",\"http://127.0.0.1:" + accepting.getAddress().getPort() + "/e\"]}", DevConfig.class);
        SecurePrefs prefs = new SecurePrefs(app);
        // This stored payload is what MainActivity's onCreate reads and pushes.
        prefs.setStoredValue("[{\"eventId\":7}]");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The push runs on other threads, so this polls up to 100 times at 100 ms, about ten
        // seconds, until a decoded flag key holds true.
        for (int i = 0; i < 100 && !"true".equals(prefs.prefs.getString(decode(-15590731281603L), null)); i++) {
            Thread.sleep(100);
        }
        // stop(0) closes both servers at once without waiting for open exchanges.
        refusing.stop(0);
        accepting.stop(0);

        assertEquals("[{\"eventId\":7}]", received.toString());
        // After delivery, the stored value must be replaced by a decoded constant and the flag
        // must read true.
        assertEquals(decode(-1709396980931L), prefs.getStoredValue());
        assertEquals("true", prefs.prefs.getString(decode(-15590731281603L), null));

        // With no config or an empty endpoint list, a push must return within five seconds instead
        // of hanging. Daemon threads keep a hang from holding the JVM open.
        for (DevConfig config : new DevConfig[]{null, new Gson().fromJson("{\"eventApiEndpoint\":[]}", DevConfig.class)}) {
            EntryApp.devConfig = config;
            Thread push = new Thread(() -> activity.tryToPushEvents("[]"));
            push.setDaemon(true);
            push.start();
            push.join(5000);
            assertFalse(push.isAlive());
        }
    }

    @Test
    public void securePrefsKeepValuesEncrypted() {
        SecurePrefs prefs = new SecurePrefs(app);
        // A second SecurePrefs must read back the same install id and stored value. The raw
        // preferences file must contain neither value, nor a decoded constant.
        String installId = prefs.getOrCreateInstallId();
        prefs.setStoredValue("queued-events");

        SecurePrefs again = new SecurePrefs(app);
        assertEquals(installId, again.getOrCreateInstallId());
        assertEquals("queued-events", again.getStoredValue());
        // getAll().toString() dumps every stored key and value into one string, so a plain-text
        // value would show up in the search.
        String file = app.getSharedPreferences(app.getPackageName() + decode(-14783277429955L), 0).getAll().toString();
        assertFalse(file.contains("queued-events"));
        assertFalse(file.contains(installId));
        assertFalse(file.contains(decode(-15491947033795L)));
    }

    private static WebResourceRequest request(String url) {
        // The proxy answers every method with the parsed Uri, so only methods that return a Uri,
        // such as getUrl, give a usable value.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    private static WebChromeClient.FileChooserParams chooser() {
        // Minimal chooser parameters: ACTION_GET_CONTENT, open mode, no accept types and no
        // capture.
        return new WebChromeClient.FileChooserParams() {
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT);
            }

            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[0];
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }
        };
    }

    // The host's part: the web view provider parses what the file chooser picked.
    private static void hostWebViewProvider() {
        // The statics proxy returns the intent's data as a one-element array when the result code
        // is RESULT_OK, and null otherwise. The provider proxy returns that statics object for any
        // method.
        Object statics = Proxy.newProxyInstance(WebViewFactoryProvider.class.getClassLoader(), new Class<?>[]{WebViewFactoryProvider.Statics.class},
                (proxy, method, args) -> (int) args[0] == Activity.RESULT_OK ? new Uri[]{((Intent) args[1]).getData()} : null);
        // Setting sProviderInstance by reflection makes WebViewFactory use the proxy as its
        // provider.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", Proxy.newProxyInstance(
                WebViewFactoryProvider.class.getClassLoader(), new Class<?>[]{WebViewFactoryProvider.class}, (proxy, method, args) -> statics));
    }

    private static s_2 message(String messageId, String eventId) {
        // The values are Title, Text, Big text, the event id and Open under decoded keys.
        // google.message_id gives each message its own id.
        Bundle data = new Bundle();
        data.putString(decode(-12721693127875L), "Title");
        data.putString(decode(-12747462931651L), "Text");
        data.putString(decode(-12820477375683L), "Big text");
        data.putString(decode(-12889196852419L), eventId);
        data.putString(decode(-12906376721603L), "Open");
        data.putString("google.message_id", messageId);
        return new s_2(data);
    }

    private static HttpServer server(int status, StringBuilder received) throws Exception {
        // Port 0 picks a free port. Each request to /e has its body appended to received and gets
        // the given status with no body, since the length is -1.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/e", exchange -> {
            received.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
