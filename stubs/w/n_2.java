// Stand-in for the notification compat builder: builds through android.app.Notification.Builder.
package w;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public final class n_2 {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public final Notification s = new Notification();
    public final ArrayList<k_2> b = new ArrayList<>();
    private final String channelId;
    private final Context context;
    private m_2 style;
    private boolean autoCancel;

    public n_2(String channelId, Context context) {
        this.channelId = channelId;
        this.context = context;
    }

    public static CharSequence b(CharSequence text) {
        // Text comes back whole; NotificationCompat cuts it at 5120 characters.
        return text;
    }

    public void e(m_2 style) {
        this.style = style;
    }

    public void c(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public Notification a() {
        // Calls the channel constructor of API 26 directly, which NotificationCompat avoids on
        // older Android.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setSmallIcon(s.icon)
                .setAutoCancel(autoCancel);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.b));
        }
        for (k_2 action : b) {
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        return builder.build();
    }
}
