/*
 * Shows a preset list as plain text rows built in code: each row is a padded text view showing the
 * item's name, and binding it attaches a click listener for that item. kind decides how items are
 * read: 0 as resolutions, any other value as file sizes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.helper.model.CustomNameAndResolution;
import com.dravodex.imgconverter.helper.model.FileNamAndSize;

import java.util.List;

/**
 * The preset lists of the size dialogs, one label per item: kind 0 resolutions
 * (CustomNameAndResolution), kind 2 file sizes (FileNamAndSize). A tap hands the item's value to
 * onSelected through ActionClickListener (kind 0, resp. 4).
 */
public final class ResolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Object onSelected;
    public final Object owner;
    public final int kind;

    public ResolutionAdapter(List items, kotlin.jvm.functions.Function1 onSelected, int kind) {
        this.items = items;
        this.onSelected = onSelected;
        // This constructor never sets owner, so it stays null.
        this.owner = null;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatTextView label = new AppCompatTextView(parent.getContext());
        // 12 dp in pixels, truncated: at density 2.0 this is 24 px, and at 2.625 it is 31.5, so
        // 31.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and the row needs
        // no extra fields.
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        AppCompatTextView label = (AppCompatTextView) holder.itemView;
        if (kind == 0) {
            label.setText(((CustomNameAndResolution) item).getName());
            // The listener is replaced on every bind, so a recycled row never acts on the item it
            // showed before.
            label.setOnClickListener(new ActionClickListener(0, this, item));
        } else {
            label.setText(((FileNamAndSize) item).getName());
            label.setOnClickListener(new ActionClickListener(4, this, item));
        }
    }
}
