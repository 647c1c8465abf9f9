package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Kind 13: the consent information could not be updated; the error is reported.
 */
public final class FailureCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        FileUtils2.reportError(new Exception(formError.getErrorCode() + ": " + formError.getMessage()));
    }
}
