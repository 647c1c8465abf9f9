package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultCallback;

import com.dravodex.imgconverter.helper.model.SavedStorageList;
import com.dravodex.imgconverter.ui.dialog.export.ExportDoneDialog;

/**
 * Kind 10: the folder picked in the system picker (OpenDocumentTree) of ExportDoneDialog is kept
 * (read/write permission taken, saved in SavedStorageManager) and then used as the export folder.
 */
public final class StorageSelectionCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final Object target;

    public StorageSelectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // null when the user backs out of the picker.
        if (uri == null) {
            return;
        }
        ExportDoneDialog dialog = (ExportDoneDialog) target;
        try {
            dialog.requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
        String documentId = DocumentsContract.getTreeDocumentId(uri);
        SavedStorageList storage = new SavedStorageList(uri.toString(), documentId.substring(documentId.indexOf(':') + 1));
        dialog.sharedRepository.add(storage);
        dialog.onStorageSelected(storage);
    }
}
