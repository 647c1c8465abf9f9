package unnamed;

/**
 * The controls of the default configuration that follow the view model (CheckStateUpdater):
 * the PNG transparency row, the EXIF row and the PDF type radio pair.
 */
public abstract class SettingsPanel {
    public Object firstToggle;
    public Object secondToggle;
    public Object choiceGroup;
}
