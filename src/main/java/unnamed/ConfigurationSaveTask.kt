package unnamed

import androidx.navigation.fragment.findNavController
import com.dravodex.imgconverter.ui.settings.configuration.ConfigurationFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The save button of the default configuration (ClickHandler case 0): stores the options shown on
 * the screen as the default Settings, then leaves the screen.
 */
class ConfigurationSaveTask(private val fragment: ConfigurationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel.value as ConfigurationViewModel
        model.configuration.save(model.currentSettings())
        fragment.findNavController().popBackStack()
    }
}
