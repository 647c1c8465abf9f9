/*
 * Routes clicks from many views through one handler, picked by an integer kind that is fixed at
 * construction together with a target object and an optional payload. onClick casts target and
 * payload to the types its branch expects and passes the work on to adapters, dialogs, view models
 * or fragments. That work can be reporting a selection, opening an output file, dismissing a
 * dialog, asking for permissions, or navigating and deleting from the batch result screen. If the
 * kind and the objects given don't match, a ClassCastException is thrown at click time. Kinds with
 * no matching case do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.CustomNameAndResolution;
import com.dravodex.imgconverter.helper.model.FileNamAndSize;
import com.dravodex.imgconverter.helper.model.SavedStorageList;
import com.dravodex.imgconverter.helper.model.done.DoneFile;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;
import com.dravodex.imgconverter.ui.dialog.export.ExportResultDialog;
import com.dravodex.imgconverter.ui.dialog.export.ExportSettingsDialog;
import com.dravodex.imgconverter.ui.home.HomeFragment;
import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; kinds 0 to 6 and 8 to 10 have branches.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This form leaves payload null, so it fits the kinds whose branch reads target alone: 5, and
     * 8 to 10 after the shift. For example, kind 1 with a MultipleDoneFragment becomes 9 (exit),
     * while kind 1 with any other target stays 1.
     */
    public ActionClickListener(Object target, int kind) {
        // The batch result's own buttons (0 premium, 1 exit, 2 delete) follow the kinds below.
        this(target instanceof MultipleDoneFragment ? kind + 8 : kind, target, null);
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ResolutionAdapter resolutionAdapter = (ResolutionAdapter) target;
                CustomNameAndResolution item = (CustomNameAndResolution) payload;
                ((Function1) resolutionAdapter.onSelected).invoke(item.getResolution());
                return;
            case 1:
                MultiFileAdapter fileAdapter = (MultiFileAdapter) target;
                DoneFile file = (DoneFile) payload;
                MultipleDoneFragment multipleDoneFragment = (MultipleDoneFragment) fileAdapter.fragment;
                String uri = file.getUri();
                boolean isPdf = file.isPdf();
                // The stored URI string is parsed back into a Uri and handed to openFile along
                // with the file's pdf flag.
                multipleDoneFragment.getBaseUtil().openFile(Uri.parse(uri), isPdf);
                return;
            case 2:
                ResolutionAdapter settingsAdapter = (ResolutionAdapter) target;
                SavedStorageList list = (SavedStorageList) payload;
                ((ExportSettingsDialog) settingsAdapter.owner).onSavedListSelected(list);
                return;
            case 3:
                ImageListViewModel listViewModel = (ImageListViewModel) target;
                ExportResultDialog dialog = (ExportResultDialog) payload;
                // Order matters: the event reaches the view model first, collection restarts next,
                // and only then does the dialog navigate back.
                listViewModel.handleEvent(ImageListEvent.INSTANCE);
                listViewModel.startCollecting();
                dialog.navigateBackSafely();
                return;
            case 4:
                ResolutionAdapter sizeAdapter = (ResolutionAdapter) target;
                FileNamAndSize size = (FileNamAndSize) payload;
                ((Function1) sizeAdapter.onSelected).invoke(size.getFileSize());
                return;
            case 5:
                ((Dialog) target).dismiss();
                return;
            case 6:
                AlertDialog appDialog = (AlertDialog) target;
                HomeFragment homeFragment = (HomeFragment) payload;
                // The dialog closes before any permission request starts. The hasMediaPermission
                // flag picks the media set on the multi-permission launcher; otherwise the storage
                // set goes to the single launcher.
                appDialog.dismiss();
                if (PermissionUtils.hasMediaPermission) {
                    homeFragment.multiplePermissionLauncher.launch(PermissionUtils.mediaPermissions, null);
                    return;
                } else {
                    homeFragment.permissionLauncher.launch(PermissionUtils.storagePermissions(), null);
                    return;
                }
            case 8:
                NavHostFragment.findNavController((MultipleDoneFragment) target).navigate(R.id.premiumFragment);
                return;
            case 9:
                // Exit leaves the batch flow; the home screen stays on the stack.
                NavHostFragment.findNavController((MultipleDoneFragment) target).popBackStack(R.id.homeFragment, false);
                return;
            case 10: {
                // Delete removes every output of the batch and goes back to the batch screen.
                MultipleDoneFragment done = (MultipleDoneFragment) target;
                MultipleViewModel model = done.getViewModel();
                // The list is read before it is cleared below; clearing first would leave nothing
                // to delete.
                for (Object output : model.fileListState.getValue()) {
                    FileUtils.deleteFile(((DoneFile) output).getPath(), false);
                }
                // Afterwards the state is emptied so it no longer lists the removed files, and
                // observeResults is called again before the message and the navigation.
                model.fileListState.setValue(java.util.Collections.emptyList());
                model.observeResults();
                done.getBaseUtil().showMessage(R.string.deleted);
                NavHostFragment.findNavController(done).navigateUp();
                return;
            }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 7:
                StorageListAdapter storageListAdapter = (StorageListAdapter) target;
                SavedStorageList list2 = (SavedStorageList) payload;
                ((StorageListListener) storageListAdapter.listener).onSavedListSelected(list2);
                return;
            default:
                TaskFileAdapter taskFileAdapter = (TaskFileAdapter) target;
                TaskFile task = (TaskFile) payload;
                taskFileAdapter.viewModel.onPathSelected(task.getPath());
                return;
*/
        }
    }
}
