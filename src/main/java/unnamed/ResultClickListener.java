package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.result.ResultFragmentR;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The clicks, activity results, menu clicks and back-stack results of ResultFragmentR; kind picks
 * the action, target and payload are what it acts on.
 */
public final class ResultClickListener implements View.OnClickListener, ActivityResultCallback, PopupMenu.OnMenuItemClickListener, Observer {
    /** The back-stack key a screen sets on the results entry when it changed the saved files. */
    public static final String REFRESH_KEY = "refresh";

    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController((ResultFragmentR) target).navigateUp();
                return;
            case 1:
                // The images radio lists every saved image; the PDF radio the saved PDFs.
                ((ImageListViewModel) target).selectFormat(null);
                return;
            case 2:
                ((ImageListViewModel) target).selectFormat(ImageFormat.PDF);
                return;
            case 3:
                ((ImageListViewModel) target).selectAll(true);
                return;
            case 4:
                ((ImageListViewModel) target).selectAll(false);
                return;
            case 5:
                ((ResultFragmentR) target).shareSelectedFiles();
                return;
            case 6:
                deleteSelected((ResultFragmentR) target, false);
                return;
            case 7: {
                // ExportResultDialog picks the folder to list: the default path or a saved folder.
                ImageFormat selected = (ImageFormat) ((ImageListViewModel) target).getSelectedFlow().getValue();
                Bundle args = new Bundle();
                args.putBoolean("isPdf", selected != null && selected.extension.equals("pdf"));
                try {
                    NavHostFragment.findNavController((ResultFragmentR) payload).navigate(R.id.exportResultDialog, args);
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
                return;
            }
            default:
                ((ResultFragmentR) target).showSortMenu(view);
        }
    }

    /**
     * With selectAll the files are already gone (the user allowed MediaStore's delete request), so
     * they only leave the list.
     */
    public static void deleteSelected(ResultFragmentR fragment, boolean selectAll) {
        ImageListViewModel viewModel = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(FileUtils2.logger), kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultDeleteCoroutine(viewModel, selectAll));
    }

    @Override
    public final void onActivityResult(Object result) {
        ResultFragmentR fragment = (ResultFragmentR) target;
        if (kind == 9) {
            // The MediaStore delete request: RESULT_OK means the files were deleted.
            if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                deleteSelected(fragment, true);
            }
        } else if (Boolean.TRUE.equals(result)) {
            fragment.getViewModel().startCollecting();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ImageListViewModel viewModel = ((ResultFragmentR) target).getViewModel();
        // The sort menu lists the saved images of one format, or of all with item_all.
        viewModel.selectFormat(ImageActions.formatOfMenuItem(item.getItemId()));
        return true;
    }

    @Override
    public final void onChanged(Object value) {
        // A back-stack result: load the list again.
        if (Boolean.TRUE.equals(value)) {
            ((ImageListViewModel) payload).startCollecting();
        }
    }
}
