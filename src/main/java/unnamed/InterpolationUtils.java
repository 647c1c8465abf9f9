/*
 * Holds shared interpolators and a helper that maps a fraction onto a value range between two
 * fraction limits.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolationUtils
{
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    public static final CurveInterpolator FAST_OUT_SLOW_IN = new CurveInterpolator(1);

    static {
        new CurveInterpolator(0);
        new CurveInterpolator(CurveInterpolator.CURVE_TYPE);
        new DecelerateInterpolator();
    }

    // Returns startValue up to startFraction, endValue from endFraction on, and blends the two in between.
    public static float interpolate(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        // Reaching here means startFraction < fraction < endFraction, so the divisor is positive
        // and the ratio lies strictly between 0 and 1; for example, limits 0.2 and 0.6 with
        // fraction 0.4 give (0.4 - 0.2) / (0.6 - 0.2) = 0.5.
        return FloatOps.blend(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
    }
}
