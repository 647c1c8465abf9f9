/*
 * A protobuf-lite style message holding an optional config entry and an int flags field. One
 * DEFAULT_INSTANCE is created and registered with MessageBase when the class loads. Parsing,
 * builder creation and parser lookup all go through that instance. dynamicMethod maps an operation
 * index to an initialization marker, layout info, a fresh instance, a builder, the default
 * instance or the shared parser.
 */
package unnamed;

public final class ProtoConfigMessage extends MessageBase {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 0 is set by setConfig to mark the config field as present.
     */
    private int bitField0_;
    private ConfigEntryMessage config_;
    private int flags_;

    static {
        ProtoConfigMessage protoBoardMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoBoardMessage;
        MessageBase.registerDefaultInstance(ProtoConfigMessage.class, protoBoardMessage);
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final ConfigEntryMessage getConfig() {
        ConfigEntryMessage boardMessage = this.config_;
        // An unset config reads as ConfigEntryMessage's default instance, so callers never get
        // null.
        return (boardMessage == null)?ConfigEntryMessage.getDefaultInstance():boardMessage;
    }

    public final void setConfig(ConfigEntryMessage boardMessage) {
        this.config_ = boardMessage;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase generatedMessageLite) {
        switch (CommonUtils.methodIndex(i)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new ProtoConfigMessage();
            }
            case 4: {
                return new RawMessageWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the class object; because PARSER is volatile, at most
                // one DefaultMessageParser is created and every thread sees it fully built.
                MessageParser PARSER = ProtoConfigMessage.PARSER;
                if (PARSER == null) {
                    Class<ProtoConfigMessage> clazz = ProtoConfigMessage.class;
                    synchronized (clazz) {
                        MessageParser PARSER2 = ProtoConfigMessage.PARSER;
                        if (PARSER2 == null) {
                            PARSER2 = new DefaultMessageParser(DEFAULT_INSTANCE);
                            ProtoConfigMessage.PARSER = PARSER2;
                        }
                        return PARSER2;
                    }
                }
                return PARSER;
            }
            default: {
                // Any index without a case here, such as 1, raises NullPointerException.
                throw null;
            }
        }
    }

    public static ProtoConfigMessage parseFrom(ImmutableBytes bytes, ParseRegistry registry) {
        return (ProtoConfigMessage) MessageBase.parseMessage(ProtoConfigMessage.DEFAULT_INSTANCE, bytes, registry);
    }

    public static RawMessageWrapper newBuilder() {
        return (RawMessageWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser getParser() {
        return DEFAULT_INSTANCE.parserForType();
    }
}
