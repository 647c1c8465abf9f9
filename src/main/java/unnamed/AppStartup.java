package unnamed;

/**
 * The start-up hook MyApplication runs after its component is ready; the recovered program holds
 * no start-up work for it beyond the call itself.
 */
public final class AppStartup {
    private AppStartup() {
    }

    public static void start() {
    }
}
