package unnamed;

public final class ProtoMessage2 extends gi6 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 protoMessage = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage;
        gi6.k(ProtoMessage2.class, protoMessage);
    }

    @Override // unnamed.gi6
    public final Object f(int methodId) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new lk6(DEFAULT_INSTANCE, "\u0004\0", null);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new j86(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
