package unnamed;

import androidx.cardview.widget.CardView;

/**
 * View holder for the card layout.
 */
public final class CardViewHolder extends ItemViewHolder {


    public final MenuHolder binding;

    public CardViewHolder(MenuHolder binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
