/*
 * Shows the saved result files in grid cells. items starts empty, so the grid has no cells until a
 * handler assigns a list and calls notifyDataSetChanged. Each bind reads the current selection
 * from the fragment's view model. A change of selection therefore shows only after the adapter is
 * told to rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.result.ScopedList;
import com.dravodex.imgconverter.ui.result.below30.ResultFragment;

import java.util.Collections;
import java.util.List;

/**
 * The legacy results screen's grid of saved files: each cell shows the picture (a PDF sign for a
 * PDF), the name and size, and a check when selected; a tap on the cell toggles its selection, a
 * tap on the picture opens the file.
 */
public final class ResultGridAdapter extends RecyclerView.Adapter<ResultGridAdapter.Holder> {
    public final ResultFragment fragment;
    /**
     * Replaced whole rather than edited; whoever sets it must call notifyDataSetChanged
     * afterwards.
     */
    public List<ScopedList> items = Collections.emptyList();

    public ResultGridAdapter(ResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Looks up each cell view once, when the cell is created, so binds do not search the tree
     * again.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final View viewBg;
        public final ImageView holderImg;
        public final TextView name;
        public final TextView size;
        public final View selected;

        public Holder(View view) {
            super(view);
            viewBg = view.findViewById(R.id.view_bg);
            holderImg = view.findViewById(R.id.holder_img);
            name = view.findViewById(R.id.text_file_name);
            size = view.findViewById(R.id.text_size);
            selected = view.findViewById(R.id.image_selected);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScopedList item = items.get(position);
        holder.name.setText(item.getName());
        holder.size.setText(item.getSize());
        // Lowercasing with Locale.ROOT makes the check case-blind in every locale, so "Scan.PDF"
        // also gets the PDF sign.
        if (item.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".pdf")) {
            fragment.glideUtil.load(R.drawable.ic_picture_as_pdf_black, holder.holderImg);
        } else {
            fragment.glideUtil.load(item.getUriPath(), holder.holderImg);
        }
        // The list is taken raw from the state flow, and contains relies on ScopedList equality to
        // match this item.
        List selection = (List) fragment.getViewModel().stateFlow.getValue();
        holder.selected.setVisibility(selection.contains(item) ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind, so a recycled cell always acts on the item it now
        // shows.
        holder.viewBg.setOnClickListener(v -> fragment.getViewModel().toggleSelection(item));
        holder.holderImg.setOnClickListener(v -> fragment.openFile(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
