/*
 * Tests the settings screen reached from the home popup menu: rows that start outside intents, the
 * premium gate on fast compress, and the saved default configuration and duplicate setting as
 * later picks use them. It also covers the reset-export and saved-location dialogs. openSettings
 * launches the app and opens settings; tests then tap views by id and read SharedPreferences or
 * view models. pick goes from home to a convert screen with made JPEGs answered through the files
 * source, so a setting can be checked against a real conversion.
 */
package com.dravodex.imgconverter.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import java.io.File;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.TestDevice;
import com.dravodex.imgconverter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import com.dravodex.imgconverter.ui.single.SingleConvertTest;

import unnamed.ConvertViewModel;

/**
 * Native graphics is needed so the converted PNG's real bounds can be decoded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {
    private MainActivity activity;

    private void tap(int id) {
        TestDevice.tap(activity, id);
    }

    /** From the start, the home menu's settings item. */
    private void openSettings() {
        activity = (MainActivity) StartApp.launch();
        tap(R.id.action_popup_menu);
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the settings item, as tapping that
        // entry would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_settings));
        waitFor(() -> destination() == R.id.settingFragment);
    }

    private int destination() {
        return TestDevice.destination(activity);
    }

    /**
     * Taps a row and returns, consuming it, the next intent it started.
     */
    private Intent started(int row) {
        tap(row);
        return shadowOf(activity).getNextStartedActivity();
    }

    // Share, report bugs, contact, the other app's try, rate, more apps and privacy start their
    // intents; exit goes back home.
    @Test
    public void intentRowsAndExit() throws Exception {
        openSettings();
        assertEquals(R.id.settingFragment, destination());
        Intent share = started(R.id.action_share_app);
        // Share wraps ACTION_SEND in a chooser, which carries it in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent report = started(R.id.action_report_bugs);
        Intent mail = report.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a free user the report subject must not end in "Premium".
        assertFalse(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Premium"));
        assertEquals("mailto:", started(R.id.action_contact_us).getDataString());
        assertEquals(activity.getString(R.string.feature_app_url), started(R.id.action_try).getDataString());
        // Rate first tries the store app's market link for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), started(R.id.action_rate_us).getDataString());
        assertEquals(activity.getString(R.string.more_apps_url), started(R.id.action_more_apps).getDataString());
        assertEquals(activity.getString(R.string.privacy_policy_url), started(R.id.action_privacy_policy).getDataString());
        tap(R.id.action_exit);
        assertEquals(R.id.homeFragment, destination());
    }

    // On a device with no app for the store's link, rate opens the store's web page instead.
    @Test
    public void rateWithoutAStoreAppOpensTheWebPage() {
        openSettings();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravodex.imgconverter"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only the web URL resolves, and checkActivities(true) makes startActivity throw for an
        // intent no activity resolves, so the market link fails and the app falls back to the web
        // page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getData(), started(R.id.action_rate_us).getData());
    }

    // Fast compress is premium only: a free user gets premium_no_user and nothing is stored.
    @Test
    public void fastCompressAsFreeUserStoresNothing() throws Exception {
        openSettings();
        tap(R.id.action_fast);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.fast_seekbar)).setProgress(4);
        // Pressing okay as a free user shows the premium toast instead of storing the level.
        tap(R.id.okay_button);
        assertEquals(activity.getString(R.string.premium_no_user), ShadowToast.getTextOfLatestToast());
        // contains shows the key was never written, not merely stored as false.
        assertFalse(activity.getSharedPreferences("fast", 0).contains("fast_key"));
    }

    /** Home -> single or batch -> files, answered with one made image, `times` times over (as other documents). */
    private File pick(int entry, int times) {
        TestDevice.openPicker(activity, entry);
        File jpeg = null;
        Uri[] images = new Uri[times];
        for (int i = 0; i < times; i++) {
            // Each image is a 120 x 80 JPEG of one fill colour named photo.jpg; the last one made
            // is returned.
            jpeg = TestDevice.image("photo.jpg", 120, 80, 0xff3366cc, Bitmap.CompressFormat.JPEG);
            images[i] = Uri.fromFile(jpeg);
        }
        TestDevice.pickFrom(activity, R.id.files_picker, images);
        // The screen to wait for follows the entry: singleFragment for single_action and
        // multipleFragment for any other.
        int destination = entry == R.id.single_action ? R.id.singleFragment : R.id.multipleFragment;
        waitFor(() -> destination() == destination);
        return jpeg;
    }

    // A default of PNG with transparency at a custom 50 % resize saved on the configuration
    // screen: the next single conversion opens with it and writes a PNG at half the picked size.
    @Test
    public void defaultConfigurationUsedByTheNextConversion() throws Exception {
        openSettings();
        tap(R.id.action_save_configuration);
        assertEquals(R.id.configurationFragment, destination());
        tap(R.id.radio_png);
        tap(R.id.png_checkbox);
        tap(R.id.tag_resize);
        // The resize dialog is looked up through SingleConvertTest's helper and set to a custom 50
        // percent resize.
        View resize = SingleConvertTest.dialog(activity);
        TestDevice.tap(resize.findViewById(R.id.radio_custom));
        TestDevice.tap(resize.findViewById(R.id.radio_percentage));
        ((EditText) resize.findViewById(R.id.percentage_edit_text)).setText("50");
        TestDevice.tap(resize.findViewById(R.id.okay_button));
        // Saving the configuration returns to settings, and exit goes home for the pick.
        tap(R.id.action_save);
        assertEquals(R.id.settingFragment, destination());
        tap(R.id.action_exit);
        pick(R.id.single_action, 1);
        // The saved default preselects PNG on the single screen.
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_png)).isChecked());
        tap(R.id.done_Img);
        waitFor(() -> destination() == R.id.singleDoneFragment);
        ConvertViewModel model = new ViewModelProvider(activity).get(ConvertViewModel.class);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the bounds are decoded: 120 x 80 at 50 percent gives 60 x 40, and outMimeType must
        // report image/png. The output path comes from getPdfTaskFile.
        BitmapFactory.decodeFile(model.getPdfTaskFile().getPath(), bounds);
        assertEquals("image/png 60x40", bounds.outMimeType + " " + bounds.outWidth + "x" + bounds.outHeight);
    }

    // Prevent duplicates turned off is stored, and the same image picked twice in batch is kept twice.
    @Test
    public void preventDuplicatesOffLetsTheSameImageTwice() throws Exception {
        openSettings();
        tap(R.id.action_duplicate);
        tap(R.id.checkbox);
        tap(R.id.okay_button);
        // Reading with a default of true shows that false was actually written.
        assertFalse(activity.getSharedPreferences("duplicate", 0).getBoolean("duplicate_key", true));
        tap(R.id.action_exit);
        // Two picks of the same content must stay as two pending files.
        pick(R.id.multiple_action, 2);
        assertEquals(R.id.multipleFragment, destination());
        assertEquals(2, new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue().size());
    }

    // Reset export lists the saved folders; a tapped one is removed, then clear all empties it.
    @Test
    public void resetExportRemovesAndClears() throws Exception {
        // Folders the user once picked for exports
        Robolectric.setupContentProvider(TestDevice.Folder.class, "folders");
        // Folders A and B are stored as JSON before launch, so the dialog lists two entries.
        RuntimeEnvironment.getApplication().getSharedPreferences("export", 0).edit().putString("export_key",
                "[{\"uriPath\":\"content://folders/tree/A\",\"folderPath\":\"A\"},"
                        + "{\"uriPath\":\"content://folders/tree/B\",\"folderPath\":\"B\"}]").commit();
        openSettings();
        tap(R.id.action_reset_export);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping entry 0 removes folder A from the dialog and from the stored JSON.
        TestDevice.tap(list.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(activity.getSharedPreferences("export", 0).getString("export_key", "").contains("tree/A"));
        // Clear all must empty the adapter.
        tap(R.id.btn_clear_all);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    // Saved location shows where images and PDFs are saved.
    @Test
    public void savedLocationShowsThePaths() throws Exception {
        openSettings();
        tap(R.id.action_saved_location);
        // The dialog's visible text must contain the app's saved folder name.
        assertTrue(StartApp.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Picture Studio"));
    }
}
