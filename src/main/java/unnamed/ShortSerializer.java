/*
 * Serializes Kotlin Short values. Encoding narrows any Number to a short, decoding goes through
 * the decoder's decodeShort, and the type is described by a primitive descriptor named
 * kotlin.Short.
 */
package unnamed;

public final class ShortSerializer implements JsonCodec {
    /**
     * Single shared instance; the class holds no per-instance state.
     */
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveTypeDescriptor SHORT_DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Short", PrimitiveTypeKind.SHORT);

    @Override
    public final void encodeTo(kotlinx.serialization.json.internal.b encoder, Object obj) {
        // shortValue keeps only the low 16 bits of wider numbers, so 70000 is encoded as 4464.
        encoder.q(((Number) obj).shortValue());
    }

    @Override
    public final Object decode(ValueDecoder decoder) {
        return decoder.decodeShort();
    }

    @Override
    public final TypeDescriptor serializersModule() {
        return SHORT_DESCRIPTOR;
    }
}
