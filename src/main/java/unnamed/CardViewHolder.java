package unnamed;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;
/**
 * View holder for the card layout.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {


    public final MenuHolder binding;

    public CardViewHolder(MenuHolder binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
