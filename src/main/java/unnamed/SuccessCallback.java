package unnamed;

import com.dravodex.imgconverter.activity.MainActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Kind 5: the consent information was updated; the consent form is shown when one is required,
 * and once it is closed without error, ads start when consent allows them.
 */
public final class SuccessCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final MainActivity activity;
    public final ConsentInformation consentInformation;

    public SuccessCallback(int kind, MainActivity activity, ConsentInformation consentInformation) {
        this.kind = kind;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = this.activity;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(mainActivity, formError -> {
            if (formError != null) {
                FileUtils2.reportError(new Exception(formError.getErrorCode() + ": " + formError.getMessage()));
                return;
            }
            if (this.consentInformation.canRequestAds()) {
                mainActivity.checkPremium();
            }
        });
    }
}
