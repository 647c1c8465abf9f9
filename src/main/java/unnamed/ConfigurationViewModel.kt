package unnamed

/**
 * The default configuration screen's model (other versions: ui/settings/configuration/ConfigurationModel):
 * the converter settings loaded from the stored configuration, which it keeps its own reference to.
 */
class ConfigurationViewModel(@JvmField val configuration: SettingsStore) : ConverterSettingsViewModel(configuration),
    ImageSettingsHolder, SettingsEditor {
    override fun setLevel(level: Int) = setQuality(level)

    override fun setSize(size: Int) = setWidth(size)

    override fun setFirstOption(checked: Boolean) = setPng(checked)

    override fun setSecondOption(checked: Boolean) = setExif(checked)
}
