/*
 * Adds a selected state to StorageAdapter's rows. setSelectedPath stores one folder path and
 * redraws every row, and each bind marks the row whose folder path equals it.
 */
package unnamed;

/** ExportResultDialog's saved folders; the folder being listed is marked as selected. */
public final class ListSelectionAdapter extends StorageAdapter {
    public String selectedPath;

    public ListSelectionAdapter(OnSavedListSelectedListener listener) {
        super(listener);
    }

    public final void setSelectedPath(String folderPath) {
        this.selectedPath = folderPath;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // When selectedPath is null, equals returns false, so no row is marked.
        holder.itemView.setSelected(items.get(position).getFolderPath().equals(selectedPath));
    }
}
