/*
 * Derives a typeface with font variation settings for a TextView and hands it to a
 * TypefaceCallback. It remembers the last typeface it produced so it can tell when the paint's
 * typeface was changed elsewhere.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

public final class TextViewFontHelper {
    public final TextView textView;
    public String variationSettings;
    public Typeface currentTypeface;
    // We cache the original typeface of the view so we can derive new typefaces from it.
    public Typeface baseTypeface;
    public final TypefaceCallback typefaceListener;

    public TextViewFontHelper(TextView view, TypefaceCallback typefaceListener) {
        textView = view;
        this.typefaceListener = typefaceListener;
    }

    public final boolean applyVariationSettings(String variationSettings) {
        Typeface baseTypeface = this.baseTypeface;
        Paint paint = textView.getPaint();

        // If the paint no longer holds the typeface set last time, the paint's current typeface
        // becomes the base for this call only; the baseTypeface field stays unchanged.
        if (currentTypeface != paint.getTypeface()) {
            Log.w(
                    "FontVarSettings",
                    "getPaint().getTypeface() changed unexpectedly. App code should not modify"
                            + " the result of getPaint().");
            baseTypeface = paint.getTypeface();
        }
        int wghtFvarValue = 0;
        // From API 31 the configuration's weight adjustment is added; Integer.MAX_VALUE from
        // getWeightAdjustment means no adjustment and is treated as 0.
        if (Build.VERSION.SDK_INT >= 31) {
            wghtFvarValue =
                    FontWeightSupport.getWeightAdjustment(textView.getContext().getResources().getConfiguration());
            if (wghtFvarValue == Integer.MAX_VALUE) {
                wghtFvarValue = 0;
            }
        }
        Typeface derivedTypeface =
                TypefaceVariants.create(baseTypeface, variationSettings, wghtFvarValue != Integer.MAX_VALUE ? wghtFvarValue : 0);
        // When create returns null, nothing is stored or reported and false is returned, so the
        // previous settings stay in force.
        if (derivedTypeface != null) {
            currentTypeface = derivedTypeface;
            typefaceListener.accept(derivedTypeface);
            this.variationSettings = variationSettings;
            return true;
        }
        return false;
    }
}
