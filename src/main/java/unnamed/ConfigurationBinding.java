package unnamed;

/**
 * Holds the views of fragment_configuration (kind 0): the exit and save buttons, the progress bar
 * and the bindings of its option sections; set one by one by ConfigurationFragment.
 */
public final class ConfigurationBinding extends SettingsPanel {
    public final int kind;
    public Object root;
    public Object actionExit;
    public Object actionSave;
    public Object progress;
    public Object tagCompress;
    public Object tagConvertFormat;
    public Object tagExif;
    public Object tagPdfPass;
    public Object tagPdfType;
    public Object tagPng;
    public Object tagRename;
    public Object tagResize;

    public ConfigurationBinding(int kind) {
        this.kind = kind;
    }
}
