/*
 * Holds the settings screen's views as public final fields, set once by the constructor. Most
 * actions are LinearLayout rows, while exit is an image button. The featured-app block is held as
 * its own nested ErrorDialogBinding.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of the fragment_setting layout that callers use. Views that are only checked for
 * presence are not kept.
 */
public final class SettingBinding {
    /**
     * The screen's top view is a ScrollView, so the rows scroll as one column.
     */
    public final ScrollView root;
    public final LinearLayout actionContactUs;
    public final LinearLayout actionDuplicate;
    /**
     * The only action held as an image button; the other actions are whole LinearLayout rows.
     */
    public final AppCompatImageButton actionExit;
    public final LinearLayout actionFast;
    public final LinearLayout actionMoreApps;
    public final LinearLayout actionPrivacyPolicy;
    public final LinearLayout actionRateUs;
    public final LinearLayout actionReportBugs;
    public final LinearLayout actionResetExport;
    public final LinearLayout actionSaveConfiguration;
    public final LinearLayout actionSavedLocation;
    public final LinearLayout actionShareApp;
    /**
     * A nested binding, so its inner views are reached through this field instead of being
     * separate fields here.
     */
    public final ErrorDialogBinding featureApp;
    public final AppCompatTextView tempFeatureTitle;

    /**
     * Stores every view exactly as given; nothing here checks for null.
     */
    public SettingBinding(ScrollView root, LinearLayout actionContactUs, LinearLayout actionDuplicate, AppCompatImageButton actionExit,
            LinearLayout actionFast, LinearLayout actionMoreApps, LinearLayout actionPrivacyPolicy, LinearLayout actionRateUs,
            LinearLayout actionReportBugs, LinearLayout actionResetExport, LinearLayout actionSaveConfiguration,
            LinearLayout actionSavedLocation, LinearLayout actionShareApp, ErrorDialogBinding featureApp, AppCompatTextView tempFeatureTitle) {
        this.root = root;
        this.actionContactUs = actionContactUs;
        this.actionDuplicate = actionDuplicate;
        this.actionExit = actionExit;
        this.actionFast = actionFast;
        this.actionMoreApps = actionMoreApps;
        this.actionPrivacyPolicy = actionPrivacyPolicy;
        this.actionRateUs = actionRateUs;
        this.actionReportBugs = actionReportBugs;
        this.actionResetExport = actionResetExport;
        this.actionSaveConfiguration = actionSaveConfiguration;
        this.actionSavedLocation = actionSavedLocation;
        this.actionShareApp = actionShareApp;
        this.featureApp = featureApp;
        this.tempFeatureTitle = tempFeatureTitle;
    }
}
