package unnamed;

/**
 * Holds the sub-bindings of the fragment_single layout. SingleFragment.onCreateView fills every
 * field after all lookups succeeded; the fields are read back with casts.
 */
public final class NativeAdViews {
    public Object layoutProgress;
    public Object tagCompress;
    public Object tagConvertFormat;
    public Object tagExif;
    public Object tagFooter;
    public Object tagHolder;
    public Object tagPdfPass;
    public Object tagPng;
    public Object tagResize;
    public Object tagToolbar;
}
