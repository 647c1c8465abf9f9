package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The layout_progress part: its root, shown while a conversion runs. */
public final class DocumentFileWrapper {
    public final Object layout;

    public DocumentFileWrapper(ConstraintLayout layout) {
        this.layout = layout;
    }

    public static DocumentFileWrapper bind(View view) {
        return new DocumentFileWrapper((ConstraintLayout) view);
    }
}
