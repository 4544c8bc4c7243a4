// Stand-in for the notification compat action.
package w;

import android.app.PendingIntent;

public final class k_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public k_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
