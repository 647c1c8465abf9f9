/*
 * Abstract adapter: subclasses create and bind item holders and report the item count.
 * notifyDataChanged tells observers through the adapter's DataObservable.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;

public abstract class ItemAdapter {
    /**
     * One observable is created with each adapter and never replaced.
     */
    public final DataObservable helper = new DataObservable();

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract int getItemCount();

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    // Payloads are ignored by default.
    public void bindViewHolderWithPayloads(ItemViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    public final void notifyDataChanged() {
        helper.notifyChanged();
    }

}
