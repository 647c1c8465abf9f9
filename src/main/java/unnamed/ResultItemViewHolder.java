package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the saved results list. */
public final class ResultItemViewHolder extends RecyclerView.ViewHolder {
    public final ResultItemBinding binding;

    public ResultItemViewHolder(ResultItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
