package com.dravodex.imgconverter.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.helper.model.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageFormat;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private MainActivity activity;

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void tap(int id) throws InterruptedException {
        View view = activity.findViewById(id);
        if (view == null) {
            view = ShadowDialog.getLatestDialog().findViewById(id);
        }
        view.performClick();
        settle();
    }

    /** From the start, the home menu's settings item. */
    private void openSettings() throws InterruptedException {
        activity = (MainActivity) StartApp.launch();
        tap(R.id.action_popup_menu);
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_settings));
        settle();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private Intent started(int row) throws InterruptedException {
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
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent report = started(R.id.action_report_bugs);
        Intent mail = report.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertFalse(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Premium"));
        assertEquals("mailto:", started(R.id.action_contact_us).getDataString());
        assertEquals(activity.getString(R.string.feature_app_url), started(R.id.action_try).getDataString());
        assertEquals("market://details?id=" + activity.getPackageName(), started(R.id.action_rate_us).getDataString());
        assertEquals(activity.getString(R.string.more_apps_url), started(R.id.action_more_apps).getDataString());
        assertEquals(activity.getString(R.string.privacy_policy_url), started(R.id.action_privacy_policy).getDataString());
        tap(R.id.action_exit);
        assertEquals(R.id.homeFragment, destination());
    }

    // Fast compress is premium only: a free user gets premium_no_user and nothing is stored.
    @Test
    public void fastCompressAsFreeUserStoresNothing() throws Exception {
        openSettings();
        tap(R.id.action_fast);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.fast_seekbar)).setProgress(4);
        tap(R.id.okay_button);
        assertEquals(activity.getString(R.string.premium_no_user), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getSharedPreferences("fast", 0).contains("fast_key"));
    }

    // A default of WEBP at quality 40 saved on the configuration screen is what the conversion
    // settings load.
    @Test
    public void defaultConfigurationSavedAndLoaded() throws Exception {
        openSettings();
        tap(R.id.action_save_configuration);
        assertEquals(R.id.configurationFragment, destination());
        tap(R.id.radio_webp);
        ((SeekBar) activity.findViewById(R.id.percentage_seekbar)).setProgress(40);
        tap(R.id.action_save);
        assertEquals(R.id.settingFragment, destination());
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        store.load();
        while (!store.loaded.getValue()) {
            settle();
        }
        Settings loaded = store.state.getValue();
        assertEquals(ImageFormat.WEBP, loaded.getConvert());
        assertEquals(40, loaded.getPercentage());
    }

    // Prevent duplicates unchecked is stored off.
    @Test
    public void preventDuplicatesOffIsStored() throws Exception {
        openSettings();
        tap(R.id.action_duplicate);
        tap(R.id.checkbox);
        tap(R.id.okay_button);
        assertFalse(activity.getSharedPreferences("duplicate", 0).getBoolean("duplicate_key", true));
    }

    /** A document tree the user once picked for exports: every document in it is a readable folder. */
    public static class Folders extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = projection[i].equals("mime_type") ? "vnd.android.document/directory" : uri.getLastPathSegment();
            }
            cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    // Reset export lists the saved folders; a tapped one is removed, then clear all empties it.
    @Test
    public void resetExportRemovesAndClears() throws Exception {
        Robolectric.setupContentProvider(Folders.class, "folders");
        RuntimeEnvironment.getApplication().getSharedPreferences("export", 0).edit().putString("export_key",
                "[{\"uriPath\":\"content://folders/tree/A\",\"folderPath\":\"A\"},"
                        + "{\"uriPath\":\"content://folders/tree/B\",\"folderPath\":\"B\"}]").commit();
        openSettings();
        tap(R.id.action_reset_export);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(activity.getSharedPreferences("export", 0).getString("export_key", "").contains("tree/A"));
        tap(R.id.btn_clear_all);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // Saved location shows where images and PDFs are saved.
    @Test
    public void savedLocationShowsThePaths() throws Exception {
        openSettings();
        tap(R.id.action_saved_location);
        assertTrue(StartApp.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Picture Studio"));
    }
}
