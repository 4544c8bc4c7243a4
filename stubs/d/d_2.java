// Stand-in for the AndroidX activity base: a plain Activity.
package d;

import android.app.Activity;

public class d_2 extends Activity {
}
