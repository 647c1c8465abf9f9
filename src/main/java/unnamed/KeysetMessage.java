/*
 * Message holding a version, a nested ConfigMessage and two byte fields for a key header and body.
 * parseFrom parses using the registered default instance as its template, and newBuilder starts
 * building from that same instance. dynamicMethod answers framework requests by numeric index.
 */
package unnamed;

public final class KeysetMessage extends ProtoMessage {
    private static volatile MessageParser parser;
    private static final KeysetMessage defaultInstance;

    static {
        KeysetMessage keysetMessage = new KeysetMessage();
        defaultInstance = keysetMessage;
        ProtoMessage.registerDefaultInstance(KeysetMessage.class, keysetMessage);
    }

    /**
     * Bit 0 records that config was set; the other fields have no presence bit.
     */
    private int bitField0;
    private int version;
    private ConfigMessage config;
    /**
     * Both byte fields start as ProtoBytes.EMPTY and their setters reject null, so these getters
     * never return null.
     */
    private ProtoBytes keyHeader = ProtoBytes.EMPTY;
    private ProtoBytes keyBody= ProtoBytes.EMPTY;

    public static KeysetMessage parseFrom(final ProtoBytes data, final ProtoExtensionRegistry extensionRegistry) {
        return (KeysetMessage) ProtoMessage.parseMessage(defaultInstance, data, extensionRegistry);
    }

    public static KeysetMessageBuilder newBuilder() {
        return (KeysetMessageBuilder) defaultInstance.createBuilder();
    }

    public static KeysetMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static MessageParser parser() {
        return defaultInstance.getParserForType();
    }

    public final int getVersion() {
        return version;
    }

    public final ConfigMessage getConfig() {
        // An unset config reads as ConfigMessage's default instance, so getConfig alone cannot
        // show whether config was set; bit 0 of bitField0 records that.
        return (config == null) ? ConfigMessage.getDefaultInstance() : config;
    }

    public final ProtoBytes getKeyHeader() {
        return keyHeader;
    }

    public final ProtoBytes getKeyBody() {
        return keyBody;
    }

    public final void setConfig(final ConfigMessage config) {
        this.config = config;
        this.bitField0 |= 0x1;
    }

    public final void setKeyHeader(final ProtoBytes value) {
        java.util.Objects.requireNonNull(value);
        keyHeader = value;
    }

    public final void setKeyBody(final LiteralBytes value) {
        java.util.Objects.requireNonNull(value);
        keyBody = value;
    }


    @Override
    public final Object dynamicMethod(final int method, final ProtoMessage arg) {
        // Index 0 returns the byte 1, 2 a schema, 3 a new message, 4 a builder, 5 the default
        // instance and 6 the lazily built parser. Any other index throws a NullPointerException.
        switch (MethodIndexes.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", "", "", "", ""};
                return new RawMessageSchema(defaultInstance, "", objects);
            case 3:
                return new KeysetMessage();
            case 4:
                return new KeysetMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field ensures one parser is stored.
                final MessageParser current = parser;
                if (current != null) {
                    return current;
                } else {
                    synchronized (KeysetMessage.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
                        }
                        return parser;
                    }
                }
            default:
                throw null;
        }
    }
}
