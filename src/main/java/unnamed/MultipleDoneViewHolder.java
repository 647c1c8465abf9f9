package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the batch result list. */
public final class MultipleDoneViewHolder extends RecyclerView.ViewHolder {
    public final MultipleDoneItemBinding binding;

    public MultipleDoneViewHolder(MultipleDoneItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
