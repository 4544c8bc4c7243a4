/*
 * Holds one shared instance of each interpolator in static fields, created when the class loads,
 * so animations reuse them.
 */
package ui.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {

    public static final LinearInterpolator linear = new LinearInterpolator();

    public static final t0.b_2 fastOutSlowIn = new t0.b_2();

    public static final t0.a_2 fastOutLinearIn = new t0.a_2();

    public static final t0.c linearOutSlowIn = new t0.c();

    /**
     * Built with the default factor, which gives the standard decelerating curve.
     */
    public static final DecelerateInterpolator decelerate = new DecelerateInterpolator();

}
