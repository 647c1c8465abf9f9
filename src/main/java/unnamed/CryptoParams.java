/*
 * Builds a fixed set of signature, RSA and EC key templates once, in the static initializer, and
 * exposes them as constants. Each template comes from a fresh builder whose fields are set and
 * then built inside its own try block. Any failure goes to ErrorHelper.rethrow, so class
 * initialization fails rather than leaving a constant unset. Curve and exponent values captured in
 * earlier blocks are reused by later ones, which ties the blocks to their current order.
 */
package unnamed;

import java.math.BigInteger;

public abstract class CryptoParams {
    public static final SignatureTemplate SIG_TEMPLATE_A;
    public static final SignatureTemplate SIG_TEMPLATE_B;
    public static final SignatureTemplate SIG_TEMPLATE_C;
    public static final SignatureTemplate SIG_TEMPLATE_D;
    public static final SignatureTemplate SIG_TEMPLATE_E;
    public static final SignatureTemplate SIG_TEMPLATE_F;
    public static final SignatureTemplate SIG_TEMPLATE_G;
    public static final RsaKey RSA_KEY_TEMPLATE_3072;
    public static final RsaKey RSA_KEY_TEMPLATE_3072_ALT;
    public static final RsaKey RSA_KEY_TEMPLATE_4096;
    public static final EcKey EC_KEY_TEMPLATE_A;
    public static final EcKey EC_KEY_TEMPLATE_B;

    // ErrorHelper.rethrow never returns normally; the extra throw keeps the
    // static finals definitely assigned.
    static {
        // Shared option values are read once so every template below uses the same instances; only
        // padding, digest, curve and encoding vary between the signature templates.
        HashSpec spec = HashSpec.DEFAULT;
        Symbol withQuestionMark = Symbol.DEFAULT;
        KeyType keyType = KeyType.STANDARD;
        DigestAlg digestAlg = DigestAlg.DEFAULT;
        SignPadding padding = SignPadding.SMALL;
        DigestAlg altDigestAlg = DigestAlg.ALTERNATE;
        SignPadding altPadding = SignPadding.LARGE;
        Encoding compact = Encoding.COMPACT;

        // n256, n384 and n521 are assigned inside the first three try blocks and read by later
        // ones; this compiles only because each catch always ends in a throw.
        Curve n256;
        try {
            // Template A: small padding, default digest, curve N256 and compact encoding.
            SigBuilder sigBuilder = new SigBuilder(6);
            sigBuilder.padding = padding;
            n256 = Curve.N256;
            sigBuilder.curve = n256;
            sigBuilder.digestAlg = digestAlg;
            sigBuilder.encoding = compact;
            SIG_TEMPLATE_A = sigBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        Curve n384;
        try {
            // Template B: like A, but with large padding and curve N384.
            SigBuilder sigBuilder = new SigBuilder(6);
            sigBuilder.padding = altPadding;
            n384 = Curve.N384;
            sigBuilder.curve = n384;
            sigBuilder.digestAlg = digestAlg;
            sigBuilder.encoding = compact;
            SIG_TEMPLATE_B = sigBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        Curve n521;
        try {
            // Template C: large padding with curve N521 and the default digest.
            SigBuilder sigBuilder = new SigBuilder(6);
            sigBuilder.padding = altPadding;
            n521 = Curve.N521;
            sigBuilder.curve = n521;
            sigBuilder.digestAlg = digestAlg;
            sigBuilder.encoding = compact;
            SIG_TEMPLATE_C = sigBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        try {
            // Template D keeps A's curve and padding but switches to the alternate digest.
            SigBuilder sigBuilder = new SigBuilder(6);
            sigBuilder.digestAlg = altDigestAlg;
            sigBuilder.curve = n256;
            sigBuilder.padding = padding;
            sigBuilder.encoding = compact;
            SIG_TEMPLATE_D = sigBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        try {
            // Template E: alternate digest, N384, large padding and compact encoding.
            SigBuilder sigBuilder = new SigBuilder(6);
            sigBuilder.digestAlg = altDigestAlg;
            sigBuilder.curve = n384;
            sigBuilder.padding = altPadding;
            sigBuilder.encoding = compact;
            SIG_TEMPLATE_E = sigBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        try {
            // Template F equals D except for expanded encoding, the only signature template here
            // that is not compact.
            SigBuilder sigBuilder = new SigBuilder(6);
            sigBuilder.digestAlg = altDigestAlg;
            sigBuilder.curve = n256;
            sigBuilder.padding = padding;
            sigBuilder.encoding = Encoding.EXPANDED;
            SIG_TEMPLATE_F = sigBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        try {
            // Template G: alternate digest with N521 and large padding.
            SigBuilder sigBuilder = new SigBuilder(6);
            sigBuilder.padding = altPadding;
            sigBuilder.curve = n521;
            sigBuilder.digestAlg = altDigestAlg;
            sigBuilder.encoding = compact;
            SIG_TEMPLATE_G = sigBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        BigInteger exponent;
        try {
            // exponent is kept after this block so all three RSA templates share the same public
            // exponent.
            exponent = RsaKey.DEFAULT_EXPONENT;
            RsaKeyBuilder rsaBuilder = new RsaKeyBuilder();
            rsaBuilder.keyType = keyType;
            // 3072-bit RSA template with the standard key type and the default symbol.
            rsaBuilder.setBits(3072);
            exponent = RsaKey.DEFAULT_EXPONENT;
            rsaBuilder.publicExponent = exponent;
            rsaBuilder.symbol = withQuestionMark;
            RSA_KEY_TEMPLATE_3072 = rsaBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        try {
            RsaKeyBuilder rsaBuilder = new RsaKeyBuilder();
            rsaBuilder.keyType = keyType;
            rsaBuilder.setBits(3072);
            rsaBuilder.publicExponent = exponent;
            // Differs from the previous template only in using the alternate symbol.
            rsaBuilder.symbol = Symbol.ALTERNATE;
            RSA_KEY_TEMPLATE_3072_ALT = rsaBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        try {
            RsaKeyBuilder rsaBuilder = new RsaKeyBuilder();
            // The 4096-bit template pairs the larger size with the STRONG key type.
            rsaBuilder.keyType = KeyType.STRONG;
            rsaBuilder.setBits(4096);
            rsaBuilder.publicExponent = exponent;
            rsaBuilder.symbol = withQuestionMark;
            RSA_KEY_TEMPLATE_4096 = rsaBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        BigInteger ecExponent;
        try {
            ecExponent = EcKey.DEFAULT_EXPONENT;
            EcKeyBuilder ecBuilder = new EcKeyBuilder();
            // curve and auxCurve get the same EcCurve through one chained assignment.
            ecBuilder.auxCurve = ecBuilder.curve = EcCurve.STANDARD;
            // Template A uses 32 key bits with a 3072-bit modulus; template B below uses 64 and
            // 4096.
            ecBuilder.setKeyBits(32);
            ecBuilder.setModulusBits(3072);
            ecExponent = ecBuilder.exponent = EcKey.DEFAULT_EXPONENT;
            ecBuilder.hashSpec = spec;
            EC_KEY_TEMPLATE_A = ecBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }

        try {
            EcKeyBuilder ecBuilder = new EcKeyBuilder();
            // Template B: STRONG curve, with the same exponent and hash spec as template A.
            ecBuilder.auxCurve = ecBuilder.curve = EcCurve.STRONG;
            ecBuilder.setKeyBits(64);
            ecBuilder.setModulusBits(4096);
            ecBuilder.exponent = ecExponent;
            ecBuilder.hashSpec = spec;
            EC_KEY_TEMPLATE_B = ecBuilder.build();
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            throw new IllegalStateException(e);
        }
    }
}
