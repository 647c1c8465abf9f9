/*
 * Message class holding a settings submessage and a version number, with one default instance
 * built at class load. The builder, new instances, the message schema and the parser are all
 * obtained through u, keyed by a MethodKind ordinal.
 */
package unnamed;

public final class ConfigProto extends sx5 {
    private static final ConfigProto DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in u makes the parser visible to other threads
     * once it is assigned.
     */
    private static volatile vy5 PARSER;
    /**
     * Bit 0 is set by setSettings to record that settings_ was assigned.
     */
    private int bitField0_;
    private SettingsMessage settings_;
    private int version_;

    // Returns the marker byte, the message info, a new instance, a builder,
    // the default instance or the shared parser, depending on the requested operation.
    @Override
    public final Object u(int i, sx5 messageLite) {
        // Ordinal 1 and any ordinal above 6 pass every test and reach throw null, which raises
        // NullPointerException.
        int ordinal = MethodKind.ordinalOf(i);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ConfigProto();
            }
            if (ordinal != 4) {
                if (ordinal != 5) {
                    if (ordinal != 6) {
                        throw null;
                    }
                    vy5 currentParser = PARSER;
                    if (currentParser == null) {
                        synchronized (ConfigProto.class) {
                            // The second read under the lock stops two threads that both saw null
                            // from each creating a parser.
                            currentParser = PARSER;
                            if (currentParser == null) {
                                currentParser = new rx5(DEFAULT_INSTANCE);
                                PARSER = currentParser;
                            }
                        }
                    }
                    return currentParser;
                }
                return DEFAULT_INSTANCE;
            }
            return new ConfigBuilder(DEFAULT_INSTANCE);
        }
        Object[] fieldInfo = {"", "", ""};
        ConfigProto newMessageInfo = DEFAULT_INSTANCE;
        return new zy5(newMessageInfo, "", fieldInfo);
    }

    public final int getVersion() {
        return version_;
    }

    public final SettingsMessage getSettings() {
        SettingsMessage messageLite = this.settings_;
        // An unset settings_ reads as SettingsMessage.getDefaultInstance() rather than null.
        return messageLite == null ? SettingsMessage.getDefaultInstance() : messageLite;
    }

    public final void setSettings(SettingsMessage messageLite) {
        this.settings_ = messageLite;
        this.bitField0_ |= 1;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.p();
    }

    public static ConfigProto parseFrom(ex5 input, kx5 registry) {
        return (ConfigProto) sx5.l(DEFAULT_INSTANCE, input, registry);
    }

    static {
        // The default instance must exist before newBuilder, parseFrom or u runs, since each of
        // them starts from it; it is then handed to sx5.s with the class.
        ConfigProto instance = new ConfigProto();
        DEFAULT_INSTANCE = instance;
        sx5.s(ConfigProto.class, instance);
    }
}
