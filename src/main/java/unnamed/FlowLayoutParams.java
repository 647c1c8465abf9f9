/*
 * Layout parameters for each child that add visibility, row and column position, and divider and
 * wrap flags to b21. Its three constructors are forwarded as they stand.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlowLayoutParams extends b21 {
    public boolean isHidden;
    public int columnIndex;
    public int rowIndex;
    public boolean isFirstInRow;
    public boolean isDivider;
    public boolean isWrapped;

    public FlowLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * The added flags and indices are not copied from source, even when it is a FlowLayoutParams;
     * they start as false and 0.
     */
    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
