/*
 * All work runs in a static initializer, after defaultValue is set to 0: it builds an artificial
 * stack frame named after CoroutineFrameMarker and looks up two class names, falling back to fixed
 * strings when a lookup throws.
 */
package unnamed;

public abstract class CoroutineDebug {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Throwable t = new Exception();
        String baseClassFqName = CoroutineFrameMarker.class.getSimpleName();
        // Element 0 of a freshly created exception is the frame of this initializer, so the
        // artificial frame copies that file name and line number.
        StackTraceElement exceptionTraceElement = (StackTraceElement) t.getStackTrace()[0];
        StackTraceElement artificialFrame = new StackTraceElement("_COROUTINE." + baseClassFqName, "_",
                exceptionTraceElement.getFileName(), exceptionTraceElement.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = ContinuationImplBase.class.getCanonicalName();
        } catch (Throwable th) {
            canonicalName = new ResultFailure(th);
        }
        // A failed lookup is captured as a ResultFailure instead of propagating, and
        // exceptionOrNull detects it so the hard-coded name takes its place; the second lookup
        // below repeats this pattern.
        if (ResultSupport.exceptionOrNull(canonicalName) != null) {
            canonicalName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        String baseContinuationImplClassName = (String) canonicalName;

        Object canonicalName2;
        try {
            canonicalName2 = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable th2) {
            canonicalName2 = new ResultFailure(th2);
        }
        if (ResultSupport.exceptionOrNull(canonicalName2) != null) {
            canonicalName2 = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        String stackTraceRecoveryClassName = (String) canonicalName2;
    }
}
