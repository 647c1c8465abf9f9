/*
 * A protobuf-lite style message with two byte-string fields, an optional counter config and an int
 * flags field. One DEFAULT_INSTANCE is registered with MessageBase when the class loads. Parsing,
 * builders and the parser are all reached through that instance. dynamicMethod maps an operation
 * index to an initialization marker, layout info, a fresh instance, a builder, the default
 * instance or the lazily created shared parser.
 */
package unnamed;

public final class ProtoSettingsMessage extends MessageBase {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    public static ProtoSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile MessageParser PARSER;
    private int bitField0_;
    /**
     * Both byte fields start as ImmutableBytes.EMPTY, and the setters reject null, so the getters
     * never return null.
     */
    private ImmutableBytes firstBytes_ = ImmutableBytes.EMPTY;
    private ImmutableBytes secondBytes_ = ImmutableBytes.EMPTY;
    private CounterMessage config_;
    private int flags_;

    static {
        ProtoSettingsMessage protoServiceMessage = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = protoServiceMessage;
        MessageBase.registerDefaultInstance(ProtoSettingsMessage.class, protoServiceMessage);
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final ImmutableBytes getFirstBytes() {
        return this.firstBytes_;
    }

    public final ImmutableBytes getSecondBytes() {
        return this.secondBytes_;
    }

    public final CounterMessage getConfig() {
        CounterMessage serviceMessage = this.config_;
        // An unset config reads as CounterMessage's default instance instead of null.
        return serviceMessage == null ? CounterMessage.getDefaultInstance() : serviceMessage;
    }

    /**
     * The argument is ignored; flags always becomes 0.
     */
    public final void clearFlags(int value) {
        this.flags_ = 0;
    }

    public final void setConfig(CounterMessage serviceMessage) {
        this.config_ = serviceMessage;
        // Bit 0 marks config as present, even when the value set is null.
        this.bitField0_ = this.bitField0_ | 1;
    }

    public final void setFirstBytes(ArrayImmutableBytes bytes) {
        // Throws NullPointerException on null before the field changes, which keeps the field
        // non-null.
        bytes.getClass();
        this.firstBytes_ = bytes;
    }

    public final void setSecondBytes(ArrayImmutableBytes bytes) {
        bytes.getClass();
        this.secondBytes_ = bytes;
    }

    @Override
    public final Object dynamicMethod(int index, MessageBase generatedMessageLite) {
        switch (CommonUtils.methodIndex(index)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new ProtoSettingsMessage();
            }
            case 4: {
                return new LiteMessageWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: PARSER is volatile and rechecked under the class lock,
                // so concurrent first calls share one DefaultMessageParser.
                MessageParser PARSER = ProtoSettingsMessage.PARSER;
                if (PARSER == null) {
                    Class<ProtoSettingsMessage> clazz = ProtoSettingsMessage.class;
                    synchronized (clazz) {
                        MessageParser PARSER2 = ProtoSettingsMessage.PARSER;
                        if (PARSER2 == null) {
                            PARSER2 = new DefaultMessageParser(DEFAULT_INSTANCE);
                            ProtoSettingsMessage.PARSER = PARSER2;
                        }
                        return PARSER2;
                    }
                }
                return PARSER;
            }
            default: {
                // Indexes without a case, including 1, raise NullPointerException.
                throw null;
            }
        }
    }

    public static ProtoSettingsMessage parseFrom(ImmutableBytes bytes, ParseRegistry registry) {
        return (ProtoSettingsMessage)MessageBase.parseMessage(ProtoSettingsMessage.DEFAULT_INSTANCE, bytes, registry);
    }

    public static MessageParser getParser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    public static LiteMessageWrapper newBuilder() {
        return (LiteMessageWrapper)DEFAULT_INSTANCE.createBuilder();
    }
}
