/*
 * Shows saved storage folders in a RecyclerView, one text row per SavedStorageList displaying its
 * folder path. submitList replaces the whole backing list and rebinds every row. Each bound row
 * gets a click handler that passes its storage to the listener, which is typed as Object and
 * dispatched by an instanceof check at click time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.SavedStorageList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved folders by their folder path; a tap hands the folder to the listener
 * (StorageSelectionListener or OnSavedListSelectedListener).
 */
public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.Holder> {
    /**
     * Any object that is not a StorageSelectionListener is cast to OnSavedListSelectedListener on
     * click, so a listener of neither type throws ClassCastException on the first tap.
     */
    public final Object listener;
    public final List<SavedStorageList> items = new ArrayList<>();

    public StorageAdapter(Object listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter. Entries are copied into items, so later changes to the
     * passed list show only after the next call.
     */
    public final void submitList(List<SavedStorageList> storages) {
        items.clear();
        if (storages != null) {
            items.addAll(storages);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_storage, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SavedStorageList storage = items.get(position);
        holder.folderPath.setText(storage.getFolderPath());
        holder.itemView.setOnClickListener(v -> {
            if (listener instanceof StorageSelectionListener) {
                ((StorageSelectionListener) listener).onStorageSelected(storage);
            } else {
                ((OnSavedListSelectedListener) listener).onSavedListSelected(storage);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final AppCompatTextView folderPath;

        public Holder(View itemView) {
            super(itemView);
            // The root of the inflated item layout must itself be an AppCompatTextView, or this
            // cast throws ClassCastException.
            this.folderPath = (AppCompatTextView) itemView;
        }
    }
}
