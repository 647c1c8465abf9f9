/*
 * Handles a drag on the batch edit list by swapping two items in the fragment's PickAdapter and
 * notifying the adapter that the row moved, then returning whether the move happened.
 */
package unnamed;

import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

/** Drag on the edit list (kind 2): the item moves from one position to the other. */
public final class SwipeMoveLambda implements Function2<Integer, Integer, Boolean> {
    public final int kind;
    public final BatchEditFragment fragment;

    public SwipeMoveLambda(int kind, BatchEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(Integer from, Integer to) {
        PickAdapter adapter = fragment.adapter;
        // Rejects a missing adapter and any position outside 0..size-1, such as NO_POSITION (-1)
        // for a holder no longer bound; false tells ItemTouchHelper the move did not happen.
        if (adapter == null || from < 0 || to < 0 || from >= adapter.items.size() || to >= adapter.items.size()) {
            return false;
        }
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }
}
