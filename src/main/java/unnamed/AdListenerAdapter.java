/*
 * Builder-style loader that keeps only the general ad event listener and ignores every other
 * option and listener set on it. build hands this object, with whatever callback was stored, to a
 * new AdLoaderProxy.
 */
package unnamed;

public final class AdListenerAdapter extends AdLoaderBase {

    /**
     * Null until setAdListener is called, and public so the proxy built from this object can reach
     * it.
     */
    public AdEventListener callback;
    @Override
    public final void setLoaderOptions(LoaderOptions loaderOptions) {
    }

    @Override
    public final void setSizedAdListener(SizedAdListener listener, AdSizeSpec sizeSpec) {
    }

    @Override
    public final void setViewOptions(ViewOptions viewOptions) {
    }

    @Override
    public final void setFormatListener(FormatListener listener) {
    }

    @Override
    public final void setAdListener(AdEventListener listener) {
        // Overwrites any earlier listener, so the last call wins.
        this.callback = listener;
    }

    @Override
    public final void setUnifiedListener(UnifiedAdListener listener) {
    }

    @Override
    public final void setCustomListener(CustomAdListener listener) {
    }

    @Override
    public final AdLoaderHandle build() {
        // Builds a new proxy on each call, all sharing this one adapter and its current callback.
        return new AdLoaderProxy(this);
    }

    @Override
    public final void addCustomFormat(String key, CustomFormatListener listener, CustomClickListener clickListener) {
    }

    @Override
    public final void setContentListener(ContentAdListener listener) {
    }

    @Override
    public final void setPublisherConfig(PublisherConfig config) {
    }

    @Override
    public final void setInstallListener(InstallAdListener listener) {
    }

    @Override
    public final void setMediaOptions(MediaOptions options) {
    }

}
