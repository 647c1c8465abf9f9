/*
 * Shows BatchEditFragment's picked images plus one trailing add row. View type 0 is an image row
 * and type 1 the add row, each with its own layout. Image rows load the source file through
 * GlideUtil and show its name; the add row launches the fragment's picker. ListUpdateTask replaces
 * items with a whole new list and then redraws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.multiple.PickList;
import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

import java.util.ArrayList;

/** The edit screen's list: each picked image with its name; the last row adds more images. */
public final class PickAdapter extends RecyclerView.Adapter<PickAdapter.Holder> {
    public final GlideUtil glideUtil;
    public final BatchEditFragment fragment;
    public ArrayList items = new ArrayList();

    public PickAdapter(GlideUtil glideUtil, BatchEditFragment fragment) {
        this.glideUtil = glideUtil;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // Example: 3 picked images give 4 rows, with positions 0 to 2 as images and position 3 as
        // the add row; with no images, only the add row shows.
        return items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.item_pick : R.layout.item_pick_add, parent, false);
        return new Holder(view);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        if (position >= items.size()) {
            // The click listener is set again on each bind of the add row, and the picker is
            // launched with null input.
            holder.itemView.setOnClickListener(v -> fragment.pickerLauncher.launch(null));
            return;
        }
        // items is a raw list, so any entry that is not a PickList fails this cast.
        PickList pick = (PickList) items.get(position);
        glideUtil.load(pick.getSourceFile().getPath(), holder.imageView);
        holder.nameView.setText(pick.getFileName());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;

        public Holder(View view) {
            super(view);
            // Both lookups also run for the add row's layout, but onBindViewHolder never reads
            // these fields for that row.
            imageView = view.findViewById(R.id.imageView);
            nameView = view.findViewById(R.id.nameView);
        }
    }
}
