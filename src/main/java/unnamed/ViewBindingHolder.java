package unnamed;

/** A dialog binding whose value text follows a seek bar (SeekBarListener2 kind 2). */
public abstract class ViewBindingHolder {
    public final Object valueView;

    protected ViewBindingHolder(Object valueView) {
        this.valueView = valueView;
    }
}
