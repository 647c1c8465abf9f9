/*
 * Encodes a value into a kg1 output by casting it to ed and writing its a field under
 * privacyContext, then the fixed jr.EVENT_OVERRIDE under productIdOrigin; one shared INSTANCE
 * serves all calls.
 */
package unnamed;

public final class PrivacyContextEncoder implements jg1 {
    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
    public static final nf0 privacyContextDescriptor = nf0.a("privacyContext");
    public static final nf0 productIdOriginDescriptor = nf0.a("productIdOrigin");

    @Override // unnamed.jg1
    public final void a(Object value, Object target) {
        kr data = (kr) value;
        kg1 output = (kg1) target;
        af privacyContext = ((ed) data).a;
        output.a(privacyContextDescriptor, privacyContext);
        output.a(productIdOriginDescriptor, jr.EVENT_OVERRIDE);
    }
}
