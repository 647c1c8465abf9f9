// Stand-in for bin.ghost.gho (not available), which MyApplication calls as it loads: it records the
// flag and does nothing else.
package bin.ghost;

public final class gho {
    private static boolean enabled;

    private gho() {
    }

    public static void z(boolean value) {
        enabled = value;
    }
}
