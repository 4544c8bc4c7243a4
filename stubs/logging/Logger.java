// Stand-in for the logging library: writes to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
