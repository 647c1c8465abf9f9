package unnamed;

import android.view.View;

import com.dravodex.imgconverter.helper.model.result.ScopedList;

/** Clicks on a row of the results list: the check box and the row toggle the selection, the picture opens the file. */
public final class SelectionClickListener implements View.OnClickListener {

    public final ImageListViewModel viewModel;
    public final ScopedList item;
    public final int kind;

    public SelectionClickListener(ImageListViewModel viewModel, ScopedList item, ResultItemBinding binding) {
        this.viewModel = viewModel;
        this.item = item;
        this.kind = 1;
    }

    public SelectionClickListener(ImageListViewModel viewModel, MultiFileAdapter adapter, ScopedList item, int kind) {
        this.viewModel = viewModel;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            ImageFormat format = (ImageFormat) viewModel.getSelectedFlow().getValue();
            new ImageActions(v.getContext()).openFile(item.getUriPath(), format != null && format.extension.equals("pdf"));
        } else {
            viewModel.toggleSelection(item);
        }
    }
}
