package unnamed;

import com.dravodex.imgconverter.helper.model.SavedStorageList;

/** ExportDoneDialog: a saved folder was picked. */
public interface StorageSelectionListener {
    void onStorageSelected(SavedStorageList storage);
}
