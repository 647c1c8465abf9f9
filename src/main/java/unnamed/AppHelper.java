package unnamed;

/** An app-wide singleton injected into MainActivity; nothing in the program reads a member of it. */
public final class AppHelper {
}
