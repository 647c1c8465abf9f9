package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Verifies the signature of program code, first with a primary verifier and then with a fallback
 * verifier.
 */
public final class ProgramVerifier {

  public final AtomicBoolean initialized = new AtomicBoolean(false);

  public SignatureVerifier primaryVerifier = null;
  public SignatureVerifier fallbackVerifier = null;

  /**
   * Verifies that the code of the program is signed.
   *
   * @param program the program containing the code and its signature
   * @return true if one of the verifiers accepts the signature, false otherwise.
   */
  public final synchronized boolean verify(SignedProgram program) {
    byte[] code = program
        .getPayload()
        .getProgram()
        .getCode()
        .toBytes();
    byte[] signature = program
        .getPayload()
        .getSignature()
        .toBytes();

    try {
      if (!initialized.getAndSet(true)) {
        try {
          SignatureSetup.register();

          KeyHandle handle = ResultHolder.parseHandle(new String(NullChecks.decode("", false)));
          primaryVerifier = (SignatureVerifier) handle.obtainPrimitive(StreamUtils.DEFAULT_CONFIG, SignatureVerifier.class);

          KeyHandle fallbackHandle = ResultHolder.parseHandle(new String(NullChecks.decode("", false)));
          fallbackVerifier = (SignatureVerifier) fallbackHandle.obtainPrimitive(StreamUtils.DEFAULT_CONFIG, SignatureVerifier.class);
        } catch (Exception e) {
          throw new GeneralSecurityException("Failed to verify program", e);
        }
      }

      if (primaryVerifier == null) {
        throw new GeneralSecurityException();
      }

      primaryVerifier.verify(code, signature);
      return true;
    } catch (GeneralSecurityException e) {
      // Ignore, try fallback verifier next.
    }
    try {
      if (fallbackVerifier != null) {
        fallbackVerifier.verify(code, signature);
        return true;
      }
    } catch (GeneralSecurityException e) {
      // Ignore
    }
    return false;
  }
}
