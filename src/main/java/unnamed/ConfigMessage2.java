/*
 * Message type whose dynamicMethod supplies the runtime's objects for each operation, all built
 * around one default instance that the static initializer creates and registers with ProtoMessage3
 * when the class loads.
 */
package unnamed;

public final class ConfigMessage2 extends ProtoMessage3 {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int status;
    private int version;
    private String label;

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one, so 1 yields the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default; any other value throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.verifier, ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ConfigMessage2 configMessage3 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage3;
        ProtoMessage3.registerDefault(ConfigMessage2.class, configMessage3);
    }

    public ConfigMessage2() {
        String str = "";
        this.label = str;
    }
}
