package unnamed;

/**
 * What the result screen's ad slot shows: whether the user is premium (loaded: no ad is shown)
 * and the native ad loaded so far, if any. AdViewModel.nativeAdFlow emits it.
 */
public final class ResolutionPreset {
    public final Object loaded;
    public final Object nativeAd;
    // The same pair read as a file-size preset (FileSizeDialog): label and size in KB.
    public final Object label;
    public final Object value;
    // And as a size preset of the custom dimension dialog (ImageActions): label and resolution.
    public final Object resolution;

    public ResolutionPreset(Object loaded, Object nativeAd) {
        this.loaded = loaded;
        this.nativeAd = nativeAd;
        this.label = loaded;
        this.value = nativeAd;
        this.resolution = nativeAd;
    }
}
