/*
 * Removes a swiped image from the batch edit list. It drops the PickList at the given position
 * from the fragment's PickAdapter, animates the removal and asks the edit view model to remove
 * that pick by its temp name. Every path returns Unit.
 */
package unnamed;

import com.dravodex.imgconverter.helper.model.multiple.PickList;
import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Swipe on the edit list (kind 0): the image at the position leaves the edited batch. */
public final class SwipeStateLambda implements Function1<Integer, Object> {
    public final int kind;
    public final BatchEditFragment fragment;

    public SwipeStateLambda(int kind, BatchEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Integer position) {
        PickAdapter adapter = fragment.adapter;
        // A missing adapter or a position outside the list, such as -1 for an unbound holder,
        // changes nothing.
        if (adapter == null || position < 0 || position >= adapter.items.size()) {
            return Unit.INSTANCE;
        }
        // The removed PickList supplies the temp name that removePick uses to identify the same
        // pick in the view model.
        PickList pick = (PickList) adapter.items.remove((int) position);
        adapter.notifyItemRemoved(position);
        fragment.getViewModel().removePick(pick.getTempName());
        return Unit.INSTANCE;
    }
}
