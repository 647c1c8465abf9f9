/*
 * Carries a list of saved folders to be applied later, on the thread it is posted to. When run, it
 * passes the stored list to the adapter's submitList.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.helper.model.SavedStorageList;

import java.util.List;

/** Posted by ExportDoneDialog.showItems: hands the saved folders to the list's adapter. */
public final class ShowItemsRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final StorageAdapter adapter;
    public final List<SavedStorageList> storages;
    public final int kind;

    public ShowItemsRunnable(RecyclerView recyclerView, StorageAdapter adapter, List<SavedStorageList> storages, int kind) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.storages = storages;
        this.kind = kind;
    }

    @Override
    public final void run() {
        adapter.submitList(storages);
    }
}
