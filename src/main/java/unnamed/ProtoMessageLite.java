/*
 * Message type with an optional header, an integer revision and a byte payload. A default instance
 * registered at class load backs parser(), newBuilder() and parseFrom. dispatchMethod answers
 * framework requests and creates the shared parser lazily the first time it is requested.
 */
package unnamed;

public final class ProtoMessageLite extends MessageBase {
    private static final ProtoMessageLite defaultInstance;
    private static volatile Parser parserInstance;
    private Header header;
    private int revision;
    private ByteString payload;
    private int bitField0;

    public static Parser parser() {
        return defaultInstance.getParserInstance();
    }

    public ProtoMessageLite() {
        payload = ByteString.EMPTY;
    }

    public static ProtoMessageLite parseFrom(ByteString data,
                                             ExtensionRegistryLite extensionRegistry)  {
        return (ProtoMessageLite) MessageBase.parseHelper(
                defaultInstance, data, extensionRegistry);
    }


    public final int getRevision() {
        return revision;
    }


    public final Header getHeader() {
        // An unset header reads as Header's default instance rather than null; setHeader also sets
        // bit 0 of bitField0.
        return header == null ? Header.getDefaultInstance() : header;
    }


    /**
     * @return The payload.
     */
    public final ByteString getPayload() {
        return payload;
    }
    public final void setPayload(ByteString value) {
        // Rejects null with NullPointerException before storing; payload starts as
        // ByteString.EMPTY.
        value.getClass();

        this.payload = value;
    }

    public static ProtoMessageLiteBuilder newBuilder() {
        return (ProtoMessageLiteBuilder) defaultInstance.newBuilderInstance();
    }

    public final void setHeader(Header value) {
        header = value;
        bitField0 |= 0x00000001;
    }

    @Override
    public final Object dispatchMethod(
            int arg,
            MessageBase param) {
        // The raw argument is mapped by ProtoUtil.typeOf. Mapped codes 0, 2, 3, 4, 5 and 6 are
        // handled; any other code falls to throw null, which raises NullPointerException.
        switch (ProtoUtil.typeOf(arg)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new ProtoInfo(
                        defaultInstance,
                        "",
                        objects);
            }
            case 3: {
                return new ProtoMessageLite();
            }
            case 4: {
                return new ProtoMessageLiteBuilder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second read under the lock stops two threads from each creating a
                // LazyParser.
                Parser parser = parserInstance;
                if (parser == null) {
                    synchronized (ProtoMessageLite.class) {
                        parser = parserInstance;
                        if (parser == null) {
                            parser
                                    = new LazyParser(
                                    defaultInstance);
                            parserInstance = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    static {
        // Registered at class load so parseFrom and newBuilder can rely on the default instance.
        ProtoMessageLite instance = new ProtoMessageLite();
        defaultInstance = instance;
        MessageBase.registerDefaultInstance(
                ProtoMessageLite.class, instance);
    }

}
