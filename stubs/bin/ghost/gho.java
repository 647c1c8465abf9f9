// Stand-in for bin.ghost.gho (not served): the library's switch that MyApplication flips while it loads; here it does nothing.
package bin.ghost;

public final class gho {
    private gho() {
    }

    public static void z(boolean enabled) {
    }
}
