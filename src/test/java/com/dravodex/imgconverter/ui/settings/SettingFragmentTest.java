package com.dravodex.imgconverter.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import com.dravodex.imgconverter.ui.result.ResultFragmentRTest;

import unnamed.ConvertViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {
    private MainActivity activity;

    // Glide and FileProvider keep one app's instance and folders for the whole process.
    @org.junit.After
    public void tearDownProcessState() throws Exception {
        com.dravodex.imgconverter.ui.single.SingleConvertTest.resetProcessState();
    }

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

    /** Home -> single or batch -> files, answered with one made image, `times` times over. */
    private File pick(int entry, int times) throws Exception {
        shadowOf(activity).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        tap(entry);
        while (shadowOf(activity).getNextStartedActivityForResult() != null) { }
        tap(R.id.files_picker);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 80; y++) {
                bitmap.setPixel(x, y, 0xff000000 | (x * 2 << 16) | (y * 3 << 8) | ((x * y) & 0xff));
            }
        }
        File jpeg = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent result = new Intent().setData(Uri.fromFile(jpeg));
        if (times > 1) {
            result.setClipData(android.content.ClipData.newRawUri("", Uri.fromFile(jpeg)));
            for (int i = 1; i < times; i++) {
                // The same image again, as another document (the picker's answer holds each URI once).
                File copy = new File(activity.getCacheDir(), "photo" + i + ".jpg");
                Files.copy(jpeg.toPath(), copy.toPath());
                result.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(copy)));
            }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        waitFor(entry == R.id.single_action ? R.id.singleFragment : R.id.multipleFragment);
        return jpeg;
    }

    private void waitFor(int destination) throws InterruptedException {
        for (int i = 0; i < 100 && destination() != destination; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    // A default of WEBP at quality 40 saved on the configuration screen: the next single
    // conversion opens with it and writes WEBP at that quality.
    @Test
    public void defaultConfigurationUsedByTheNextConversion() throws Exception {
        openSettings();
        tap(R.id.action_save_configuration);
        assertEquals(R.id.configurationFragment, destination());
        tap(R.id.radio_webp);
        ((SeekBar) activity.findViewById(R.id.percentage_seekbar)).setProgress(40);
        tap(R.id.action_save);
        assertEquals(R.id.settingFragment, destination());
        tap(R.id.action_exit);
        File picked = pick(R.id.single_action, 1);
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_webp)).isChecked());
        tap(R.id.done_Img);
        waitFor(R.id.singleDoneFragment);
        ConvertViewModel model = new ViewModelProvider(activity).get(ConvertViewModel.class);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        BitmapFactory.decodeFile(picked.getPath()).compress(Bitmap.CompressFormat.WEBP_LOSSY, 40, expected);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(model.getPdfTaskFile().getPath()).toPath()));
    }

    // Prevent duplicates turned off is stored, and the same image picked twice in batch is kept twice.
    @Test
    public void preventDuplicatesOffLetsTheSameImageTwice() throws Exception {
        openSettings();
        tap(R.id.action_duplicate);
        tap(R.id.checkbox);
        tap(R.id.okay_button);
        assertFalse(activity.getSharedPreferences("duplicate", 0).getBoolean("duplicate_key", true));
        tap(R.id.action_exit);
        pick(R.id.multiple_action, 2);
        assertEquals(R.id.multipleFragment, destination());
        assertEquals(2, new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue().size());
    }

    // Reset export lists the saved folders; a tapped one is removed, then clear all empties it.
    @Test
    public void resetExportRemovesAndClears() throws Exception {
        // Folders the user once picked for exports
        Robolectric.setupContentProvider(ResultFragmentRTest.Folders.class, "folders");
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
