/*
 * Firebase messaging service that turns incoming data messages into a high-importance notification
 * and records each one. For every message, d reads the title, texts, event id and action label,
 * and builds a notification whose tap and action both open MainActivity with the event id. It
 * replaces the previous notification using a tag kept in SharedPreferences. It then appends a
 * PBody record to a JSON list held in SecurePrefs and clears the stored flag. The handler e saves
 * its string argument in the same SecurePrefs.
 */
package com.example.apptempsdk;

import a8.c1_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.berserk.luckydiamond.R;
import com.example.apptempsdk.entity.PBody;
import com.example.apptempsdk.entity.StatusNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import o6.s_2;

import app.security.SecurePrefs;

import w.m_2;
import w.n_2;

public final class PushNotificationService extends FirebaseMessagingService {

    /**
     * Built on first use, because getApplicationContext is unavailable while fields initialize,
     * before the service is attached.
     */
    public final Lazy<SecurePrefs> repository = LazyKt.lazy(() -> {
        Context applicationContext = PushNotificationService.this.getApplicationContext();
        return new SecurePrefs(applicationContext);
    });

    public final c1_2 logger = new c1_2("PushNotificationService");

    public PushNotificationService() {
        o3.a_2.o(-12554189403331L);
    }

    public final SecurePrefs getRepository() {
        return repository.getValue();
    }

    // Resolved on use, since the package name is not available before the service is attached
    private String getPrefsName() {
        return this.getPackageName() + o3.a_2.o(-12665858553027L);
    }

    @Override
    public final void d(s_2 remoteMessage) {
        o3.a_2.o(-12687333389507L);
        // Every data field read below must be present, or checkNotNull throws and no notification
        // is shown.
        Map<String, String> data = remoteMessage.c();
        String title = (String) data.getOrDefault(o3.a_2.o(-12721693127875L), null);
        Intrinsics.checkNotNull(title);

        String text = (String) remoteMessage.c().getOrDefault(o3.a_2.o(-12747462931651L), null);
        Intrinsics.checkNotNull(text);
        String bigText = (String) remoteMessage.c().getOrDefault(o3.a_2.o(-12820477375683L), null);
        Intrinsics.checkNotNull(bigText);

        // Falls back from google.message_id to message_id, and the id found becomes the
        // notification tag.
        String notificationId = remoteMessage.a.getString("google.message_id");
        if (notificationId == null)
        {
            notificationId = remoteMessage.a.getString("message_id");
        }
        Intrinsics.checkNotNull(notificationId);
        String eventId = (String) remoteMessage.c().getOrDefault(o3.a_2.o(-12889196852419L), null);
        Intrinsics.checkNotNull(eventId);
        String actionTitle = (String) remoteMessage.c().getOrDefault(o3.a_2.o(-12906376721603L), null);
        Intrinsics.checkNotNull(actionTitle);

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra(o3.a_2.o(-13331578483907L), eventId);
        // Request code 0 is shared by every message, so FLAG_UPDATE_CURRENT leaves only the newest
        // event id in the extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Create a notification channel
        NotificationChannel channel = null;
        String channelId = o3.a_2.o(-13344463385795L);
        String channelDescription = o3.a_2.o(-13353053320387L) + getApplicationContext().getResources().getString(R.string.app_name);
        // Runs on every message, and creating an existing channel id again does not duplicate it.
        channel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(o3.a_2.o(-13962938676419L));
        notificationManager.createNotificationChannel(channel);

        // Create a notification
        n_2 notificationBuilder = new n_2(channelId, this);
        notificationBuilder.e = n_2.b(title);
        notificationBuilder.f = n_2.b(text);
        notificationBuilder.s.icon = R.drawable.baseline_circle_notifications_black_24dp;
        m_2 bigTextStyle = new m_2();
        bigTextStyle.b = n_2.b(bigText);
        notificationBuilder.e(bigTextStyle);
        notificationBuilder.g = resultPendingIntent;
        notificationBuilder.c(true);
        notificationBuilder.b.add(new w.k_2(R.drawable.baseline_add_task_black_24dp, actionTitle, resultPendingIntent));
        o3.a_2.o(-13391708026051L);

        String oldNotificationId = "";

        NotificationManager notifier = (NotificationManager) getSystemService(o3.a_2.o(-13610751358147L));
        // The tag of the last notification shown, or the default when nothing has been stored yet.
        oldNotificationId = getSharedPreferences(getPrefsName(), MODE_PRIVATE).getString(o3.a_2.o(-14315125994691L), o3.a_2.o(-14349485733059L));

        // Notifications are keyed by tag plus id 0, so this removes the previous one before the
        // new one is posted.
        notifier.cancel(oldNotificationId,0);


        SharedPreferences.Editor editor = getSharedPreferences(getPrefsName(),
                MODE_PRIVATE).edit();
        editor.putString(o3.a_2.o(-14315125994691L), notificationId);
        // commit writes synchronously, so a message that follows at once already reads this tag.
        editor.commit();
        notifier.notify(notificationId, 0, notificationBuilder.a());


        // Long.parseLong throws NumberFormatException for a non-numeric event id, and by then the
        // notification is already shown.
        PBody pb = new PBody(StatusNotification.R.toString(), Long.parseLong(eventId), System.currentTimeMillis(), null, 8,
                null);
        Gson gson = new Gson();

        Type type = new PBodyListTypeToken().getType();

        // The stored value is read as a JSON array of PBody, the new record is appended, and the
        // whole list is written back.
        String json = String.valueOf(getRepository().getStoredValueOrDefault());
        ArrayList<PBody> list = (ArrayList<PBody>) gson.fromJson(json, type);
        list.add(pb);
        String newData =  gson.toJson(list);

        getRepository().setStoredValue(newData);
        // Cleared after each append, while PushEventsCoroutine sets a flag of the same name to
        // true after a successful send.
        getRepository().setFlag(false);
    }

    @Override
    public final void e(String token) {
        // apply writes asynchronously, and the two edits are applied separately.
        getRepository().prefs.edit().putString(o3.a_2.o(-15358803047619L), token).apply();

        try {
            // Any exception from here on is only logged, so the token saved above stays stored.
            getRepository().prefs.edit().putBoolean(o3.a_2.o(-15534896706755L), false).apply();
            o3.a_2.g.J();
            logger.s(o3.a_2.o(-13219909334211L) + token);
        } catch (Exception e)
        {
            logger.s(o3.a_2.o(-13275743909059L) + e);
        }

    }
}
