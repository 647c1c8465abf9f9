package unnamed;

import com.dravodex.imgconverter.helper.model.SavedStorageList;

/** ExportResultDialog and ExportSettingsDialog: a saved folder was picked. */
public interface OnSavedListSelectedListener {
    void onSavedListSelected(SavedStorageList listItem);
}
