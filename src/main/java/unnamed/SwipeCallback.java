package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The edit list's ItemTouchHelper callback: an item swiped left or right is handed to onSwiped by
 * its position; a drag (none is enabled) goes to onMoved.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Function1<Integer, Object> onSwiped;
    public final Function2<Integer, Integer, Boolean> onMoved;

    public SwipeCallback(Function1<Integer, Object> onSwiped, Function2<Integer, Integer, Boolean> onMoved) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.onSwiped = onSwiped;
        this.onMoved = onMoved;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return onMoved.invoke(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwiped.invoke(viewHolder.getBindingAdapterPosition());
    }
}
