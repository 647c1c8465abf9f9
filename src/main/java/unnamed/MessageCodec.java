/*
 * A singleton KeyCodec that reports OutputKeyType as both its message type and its default type.
 * When the context's attributes hold no BytesEscaper entry, parseMessage resolves the key data
 * through the resolver and returns a new ParsedKeyResult. When that entry is present, it logs
 * through AppLog and returns null.
 */
package unnamed;

import java.util.HashMap;

public final class MessageCodec implements KeyCodec {

    public static final MessageCodec INSTANCE = new MessageCodec();
    public static final CodecDescriptor descriptor = new CodecDescriptor(InputKeyType.class, OutputKeyType.class, ConverterKind.STANDARD);

    @Override
    public final Class getMessageType() {
        return OutputKeyType.class;
    }

    @Override
    public final Class getDefaultType() {
        return OutputKeyType.class;
    }

    @Override
    public final Object parseMessage(ParseContext context, KeyResolver resolver) {
        // attributes must be a HashMap, or the cast throws ClassCastException.
        if (((HashMap) context.attributes).get(BytesEscaper.class) == null) {
            OutputKeyType symbol = (OutputKeyType) resolver.resolve(context.keyData());
            context.keyData();
            return new ParsedKeyResult();
        }
        AppLog.logMissing();
        return null;
    }
}
