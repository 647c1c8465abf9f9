/*
 * Plain holder of one results row's views, filled by the caller rather than by inflating anything
 * itself.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one item_result_r_layout row; MultiFileAdapter looks them up.
 */
public final class ResultItemBinding {
    /**
     * Passed by ResultItemViewHolder to RecyclerView.ViewHolder as the row's item view.
     */
    public final CardView rootView;
    public final AppCompatImageView holderImage;
    public final AppCompatCheckBox selectCheckBox;
    public final AppCompatTextView fileName;
    public final AppCompatTextView resolution;
    public final AppCompatTextView size;
    public final ConstraintLayout background;

    /**
     * Keeps each view as given, without null checks.
     */
    public ResultItemBinding(CardView rootView, AppCompatImageView holderImage, AppCompatCheckBox selectCheckBox, AppCompatTextView fileName, AppCompatTextView resolution, AppCompatTextView size, ConstraintLayout background) {
        this.rootView = rootView;
        this.holderImage = holderImage;
        this.selectCheckBox = selectCheckBox;
        this.fileName = fileName;
        this.resolution = resolution;
        this.size = size;
        this.background = background;
    }
}
