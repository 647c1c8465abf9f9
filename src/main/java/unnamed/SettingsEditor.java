package unnamed;

/** The option checkboxes of the default configuration (ClickHandler cases 1 and 2). */
public interface SettingsEditor {
    /** PNG transparency. */
    void setFirstOption(boolean checked);

    /** Keep the EXIF data. */
    void setSecondOption(boolean checked);
}
