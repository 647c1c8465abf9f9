/*
 * Message type whose shared default instance is created and registered with MessageBase when the
 * class loads. dynamicMethod then serves that instance, fresh instances, a builder, a field
 * description and a lazily made parser, according to the kind requested.
 */
package unnamed;

public final class MessageConfig extends MessageBase {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    private int bitField;
    /**
     * Every new instance starts with a limit of 1000, the default instance included.
     */
    private int limit = 1000;
    private InstanceField payload;

    private static final MessageConfig DEFAULT_INSTANCE;

    static {
        MessageConfig instance = new MessageConfig();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(MessageConfig.class, instance);
    }

    // Dispatches on the kind of operation requested by MessageBase.
    @Override
    public final Object dynamicMethod(int mode, MessageBase arg1) {
        // Kind 0 answers with the byte 1, kind 2 describes the fields through a zy5 built on the
        // default instance, kind 3 makes a new message, kind 4 a builder and kind 5 returns the
        // default. Any other kind reaches throw null, which throws a NullPointerException.
        switch (MessageKinds.kindOf(mode)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = new Object[]{"", "", ValueVerifier.INSTANCE, ""};
                MessageConfig defaultInstance = DEFAULT_INSTANCE;
                return new zy5(defaultInstance, "", objs);
            case 3:
                return new MessageConfig();
            case 4:
                return new InstanceBuilder(MessageConfig.DEFAULT_INSTANCE);
            case 5:
                return MessageConfig.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field makes a published parser visible to
                // other threads, and the second read under the lock keeps two threads from each
                // creating one.
                vy5 dumyBasedIns = MessageConfig.parser;
                if (dumyBasedIns == null) {
                    synchronized (MessageConfig.class) {
                        dumyBasedIns = MessageConfig.parser;
                        if (dumyBasedIns == null) {
                            dumyBasedIns = new ReflectionParser(MessageConfig.DEFAULT_INSTANCE);
                            MessageConfig.parser = dumyBasedIns;
                        }
                    }
                }
                return dumyBasedIns;
            default:
                break;
        }

        throw null;
    }

    private static volatile vy5 parser;
}
