// Stand-in for the AndroidX linear-out-slow-in interpolator.
package t0;

import android.view.animation.PathInterpolator;

public final class c extends PathInterpolator {
    public c() {
        super(0f, 0f, 0.2f, 1f);
    }
}
