// Stand-in for the AndroidX fast-out-linear-in interpolator.
package t0;

import android.view.animation.PathInterpolator;

public final class a_2 extends PathInterpolator {
    public a_2() {
        super(0.4f, 0f, 1f, 1f);
    }
}
