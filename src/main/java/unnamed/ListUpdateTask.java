/*
 * A Runnable that copies the given entries into BatchEditFragment's PickAdapter and redraws it;
 * kind and view are only stored.
 */
package unnamed;

import android.view.View;

import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

import java.util.ArrayList;
import java.util.List;

/** Kind 0: the edit list shows the edited batch (posted to the list's queue). */
public final class ListUpdateTask implements Runnable {
    public final int kind;
    public final View view;
    public final BatchEditFragment fragment;
    public final List entries;

    public ListUpdateTask(int kind, View view, BatchEditFragment fragment, List entries) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
        this.entries = entries;
    }

    @Override
    public final void run() {
        PickAdapter adapter = fragment.adapter;
        // When the fragment holds no adapter, the task does nothing and the entries are dropped.
        if (adapter == null) {
            return;
        }
        // The adapter gets a fresh copy, so later changes to the passed list don't reach its rows.
        adapter.items = new ArrayList(entries);
        adapter.notifyDataSetChanged();
    }
}
