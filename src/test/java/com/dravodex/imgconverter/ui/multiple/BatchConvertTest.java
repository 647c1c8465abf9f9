package com.dravodex.imgconverter.ui.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The batch screen (job 6): view, edit, compare, full screen and Done's name check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchConvertTest {
    /**
     * Home -> batch convert -> gallery: three made images (40, 41 and 42 by 30), served as another
     * app's files, are picked into the batch.
     */
    static MainActivity openBatch() throws Exception {
        forgetFileProviderRoots();
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.multiple_action).performClick();
        settle();
        activity.findViewById(R.id.gallery_picker).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = null;
        for (int i = 0; i < 3; i++) {
            Uri uri = madeImage(activity, i);
            if (clip == null) {
                clip = ClipData.newRawUri(null, uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        settle();
        assertEquals("multipleFragment", destination(activity));
        return activity;
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives a test's data
     * directory: forgotten before a batch is opened and after each test, for the tests that follow.
     */
    static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void forgetRoots() throws Exception {
        forgetFileProviderRoots();
    }

    /** A PNG made under the cache (40 + i by 30), served through the FileProvider as another app's file. */
    static Uri madeImage(MainActivity activity, int i) throws Exception {
        File file = new File(activity.getCacheDir(), "made/img" + i + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40 * i, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(activity, "com.dravodex.imgconverter.provider", file);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** Lets the picking jobs (on background threads and on the main looper's clock) finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static MultipleViewModel model(MainActivity activity) {
        return new ViewModelProvider(activity).get(MultipleViewModel.class);
    }

    static NavController controller(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static String destination(MainActivity activity) {
        return activity.getResources().getResourceEntryName(controller(activity).getCurrentDestination().getId());
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work on other threads may take a while). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the view with this id on the dialog shown, or else on the screen. */
    static void tap(MainActivity activity, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        (view != null ? view : activity.findViewById(id)).performClick();
        idle();
    }

    /** PDF chosen, and named in the rename dialog. */
    static void pdfNamed(MainActivity activity, String name) {
        tap(activity, R.id.radio_pdf);
        tap(activity, R.id.action_rename);
        tap(activity, R.id.radio_custom);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_input)).setText(name);
        tap(activity, R.id.okay_button);
    }

    // Three images: the view lists three, one opens full screen; edit removes one by swipe and
    // saves; compare shows two pairs (original, output); an output opens full screen by its path.
    @Test
    public void viewEditCompareAndFullScreen() throws Exception {
        MainActivity activity = openBatch();
        tap(activity, R.id.first_item);
        assertEquals("viewFragment", destination(activity));
        RecyclerView queue = activity.findViewById(R.id.recyclerView);
        waitFor(() -> queue.getAdapter().getItemCount() == 3);
        queue.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(model(activity).picks.getValue().get(2).getSourceFile().getPath(), shown(activity).getArguments().getString("path"));
        controller(activity).navigateUp();
        idle();
        tap(activity, R.id.action_close);

        tap(activity, R.id.add_photo_action);
        BatchEditFragment edit = (BatchEditFragment) shown(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        edit.swipeCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle();
        tap(activity, R.id.action_save);
        assertEquals(2, model(activity).picks.getValue().size());

        tap(activity, R.id.action_compare);
        RecyclerView pairs = activity.findViewById(R.id.recyclerView);
        waitFor(() -> pairs.getAdapter() != null && pairs.getAdapter().getItemCount() == 2);
        String output = model(activity).completedTasks.getValue().get(0).getCompressFile().getPath();
        assertTrue(new File(output).length() > 0);
        pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.compare_output).performClick();
        idle();
        assertEquals("fullScreenViewFragment", destination(activity));
        assertEquals(output, shown(activity).getArguments().getString("path"));
        android.widget.ImageView image = (android.widget.ImageView) shown(activity).getView();
        waitFor(() -> image.getDrawable() != null);
    }

    // Edit adds images through the system's picker; save keeps them in the batch.
    @Test
    public void editAddsThroughThePicker() throws Exception {
        MainActivity activity = openBatch();
        tap(activity, R.id.add_photo_action);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The last tile adds images
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(madeImage(activity, 3)));
        BatchEditFragment edit = (BatchEditFragment) shown(activity);
        waitFor(() -> ((List<?>) edit.getViewModel().pickLists.getValue()).size() == 4);
        tap(activity, R.id.action_save);
        assertEquals(4, model(activity).picks.getValue().size());
        assertEquals(new com.dravodex.imgconverter.helper.model.Resolution(43, 30), model(activity).picks.getValue().get(3).getSourceFile().getResolution());
    }

    // A PDF named "a/b" is refused: the name dialog shows again with enter_valid_file_name and
    // Done does not go on.
    @Test
    public void pdfWithInvalidNameIsRefused() throws Exception {
        MainActivity activity = openBatch();
        pdfNamed(activity, "a/b");
        tap(activity, R.id.done_Img);
        assertEquals(activity.getString(R.string.enter_valid_file_name), ShadowToast.getTextOfLatestToast());
        assertEquals("multipleFragment", destination(activity));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txt_input));
    }
}
