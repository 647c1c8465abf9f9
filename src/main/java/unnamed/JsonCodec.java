/*
 * Contract to encode a value through a JSON encoder, decode one from an l30, and expose its v02.
 */
package unnamed;

public interface JsonCodec {
    void encodeTo(kotlinx.serialization.json.internal.b encoder, Object value);
    Object decode(l30 decoder);
    v02 serializersModule();
}
