/*
 * Adapter base that keeps hostContext and a LayoutInflater built from it once, for subclasses to
 * inflate views with.
 */
package unnamed;

import android.view.LayoutInflater;

public abstract class InflaterBase extends ItemAdapter {
    public final HostContext host;
    public final LayoutInflater inflater;

    public InflaterBase(HostContext hostContext) {
        this.host = hostContext;
        LayoutInflater layoutInflater = LayoutInflater.from(hostContext);
        this.inflater = layoutInflater;
    }
}
