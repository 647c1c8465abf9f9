package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The picker's setup: the default configuration ([settings]) is loaded before the single or batch
 * screen reads it, for the mode the picker was opened in.
 */
class SettingsViewModel(val settings: SettingsStore) : ViewModel() {

    var isMultiple = false

    suspend fun loadSettings() {
        settings.load()
    }

    /** Reads the stored configuration again once it was loaded, so one saved since is used. */
    fun refresh() {
        if (settings.loaded.value) {
            viewModelScope.launch(Dispatchers.IO) {
                loadSettings()
            }
        }
    }
}
