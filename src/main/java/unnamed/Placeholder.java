package unnamed;

public final class Placeholder extends TaggedBase {
    public Placeholder() {
        super(7);
        // Instances are never meant to be created.
        throw null;
    }
}
