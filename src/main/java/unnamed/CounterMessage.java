/*
 * Message holding two status codes, stored as their numbers, and a count. A single default
 * instance is built and registered with ProtoMessage when the class loads. newBuilder and
 * getDefaultInstance start from that instance, and dynamicMethod answers framework requests by
 * index.
 */
package unnamed;

public final class CounterMessage extends ProtoMessage {
    private static volatile MessageParser parser;
    private static final CounterMessage defaultInstance;

    static {
        final CounterMessage counterMessage = new CounterMessage();
        defaultInstance = counterMessage;
        ProtoMessage.registerDefaultInstance(CounterMessage.class, defaultInstance);
    }

    private int stateCode;
    private int resultCode;
    private int count;

    public static CounterMessageBuilder newBuilder() {
        return (CounterMessageBuilder) defaultInstance.createBuilder();
    }

    public static CounterMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Only the number is kept, so getStateCode maps it back, and a number with no matching
     * StatusCode reads as UNRECOGNIZED.
     */
    public final void setStateCode(final StatusCode value) {
        this.stateCode = value.getNumber();
    }

    public final void setResultCode(final StatusCode value) {
        this.resultCode = value.getNumber();
    }

    public final void setCount(final int count) {
        this.count = count;
    }


    @Override
    public final Object dynamicMethod(final int method, final ProtoMessage arg) {
        // Index 0 returns the byte 1, 2 a schema, 3 a new empty message, 4 a builder, 5 the
        // default instance and 6 the parser. Any other index, including 1, reaches throw null and
        // raises a NullPointerException.
        switch (MethodIndexes.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", "", ""};
                return new RawMessageSchema(defaultInstance, "", objects);
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock and, if
                // null, checked again under the class lock, so only one parser is ever stored.
                final MessageParser current = parser;
                if (current != null) {
                    return current;
                } else {
                    synchronized (CounterMessage.class) {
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

    public final StatusCode getStateCode() {
        final StatusCode code = StatusCode.forNumber(stateCode);
        return code == null ? StatusCode.UNRECOGNIZED : code;
    }

    public final StatusCode getResultCode() {
        final StatusCode code = StatusCode.forNumber(resultCode);
        return code == null ? StatusCode.UNRECOGNIZED : code;
    }
}
