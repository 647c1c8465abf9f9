/*
 * Holds shared helpers and tests for the batch convert screen. openBatch builds the whole route
 * from home through the gallery picker, using images made in the fake media provider; the tests
 * here and in BatchResultTest start from the screen it returns. model, controller and shown read
 * the activity-scoped view model, the nav controller and the fragment on screen. The tests walk
 * the view, edit, compare and full-screen screens and the name check that Done applies to a named
 * PDF.
 */
package com.dravodex.imgconverter.ui.multiple;

import static com.dravodex.imgconverter.TestDevice.destination;
import static com.dravodex.imgconverter.TestDevice.deviceImage;
import static com.dravodex.imgconverter.TestDevice.idle;
import static com.dravodex.imgconverter.TestDevice.openPicker;
import static com.dravodex.imgconverter.TestDevice.pickFrom;
import static com.dravodex.imgconverter.TestDevice.tap;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.TestDevice;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The batch screen (job 6): view, edit, compare, full screen and Done's name check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchConvertTest {
    /**
     * Home -> batch convert -> gallery: three images of the device (40, 41 and 42 by 30) are picked
     * into the batch.
     */
    static MainActivity openBatch() {
        return openBatch(new int[][]{{40, 30}, {41, 30}, {42, 30}});
    }

    /** The same with images of these sizes (width, height), named img0.png, img1.png, ... */
    static MainActivity openBatch(int[][] sizes) {
        MainActivity activity = (MainActivity) StartApp.launch();
        // The provider is registered after launch but before the images are made, so deviceImage
        // inserts them into it and the gallery picker lists them.
        Robolectric.setupContentProvider(TestDevice.Media.class, "media");
        openPicker(activity, R.id.multiple_action);
        Uri[] images = new Uri[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            images[i] = deviceImage(activity, "img" + i + ".png", sizes[i][0], sizes[i][1]);
        }
        // The URIs come back as the gallery's result; the wait covers the time until the batch
        // screen is reached.
        pickFrom(activity, R.id.gallery_picker, images);
        waitFor(() -> destination(activity) == R.id.multipleFragment);
        return activity;
    }

    static MultipleViewModel model(MainActivity activity) {
        // The provider is scoped to the activity, so every call for the same activity returns the
        // same view model that the screens fill.
        return new ViewModelProvider(activity).get(MultipleViewModel.class);
    }

    static NavController controller(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static Fragment shown(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the destination fragment
        // on screen, so tests can read its arguments and fields.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** PDF chosen, and named in the rename dialog. */
    static void pdfNamed(MainActivity activity, String name) {
        // Each tap acts on the views on screen at that moment, so the name is typed into the
        // dialog that the custom choice opened and then confirmed with OK.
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
        assertEquals(R.id.viewFragment, destination(activity));
        RecyclerView queue = activity.findViewById(R.id.recyclerView);
        waitFor(() -> queue.getAdapter().getItemCount() == 3);
        // Position 2 is the third picked image; its full-screen fragment must get that pick's
        // source path as its "path" argument.
        queue.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(model(activity).picks.getValue().get(2).getSourceFile().getPath(), shown(activity).getArguments().getString("path"));
        // Up returns to the view list, and closing it returns to the batch screen before edit is
        // opened.
        controller(activity).navigateUp();
        idle();
        tap(activity, R.id.action_close);

        tap(activity, R.id.add_photo_action);
        BatchEditFragment edit = (BatchEditFragment) shown(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The swipe callback is called directly for position 0 instead of simulating a drag;
        // saving then leaves two of the three picks.
        edit.swipeCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle();
        tap(activity, R.id.action_save);
        assertEquals(2, model(activity).picks.getValue().size());

        tap(activity, R.id.action_compare);
        RecyclerView pairs = activity.findViewById(R.id.recyclerView);
        // The adapter is set only once outputs exist, hence the null check; two pairs match the
        // two picks left after the edit.
        waitFor(() -> pairs.getAdapter() != null && pairs.getAdapter().getItemCount() == 2);
        String output = model(activity).completedTasks.getValue().get(0).getCompressFile().getPath();
        assertTrue(new File(output).length() > 0);
        pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.compare_output).performClick();
        idle();
        assertEquals(R.id.fullScreenViewFragment, destination(activity));
        assertEquals(output, shown(activity).getArguments().getString("path"));
        // The full-screen fragment's root view is the image view itself, and its drawable arrives
        // later, so the test waits for it.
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
        // The helper expects an activity started with GET_CONTENT, and receiveResult answers it
        // with one new 43 by 30 image.
        Intent asked = TestDevice.startedForResult(activity, Intent.ACTION_GET_CONTENT);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(deviceImage(activity, "img3.png", 43, 30)));
        BatchEditFragment edit = (BatchEditFragment) shown(activity);
        // The edit screen's list grows from three to four only once that result has been handled.
        waitFor(() -> ((List<?>) edit.getViewModel().pickLists.getValue()).size() == 4);
        tap(activity, R.id.action_save);
        assertEquals(4, model(activity).picks.getValue().size());
        // The new image is last and measures 43 by 30, so it was appended rather than put in place
        // of a pick.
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
        assertEquals(R.id.multipleFragment, destination(activity));
        // The name dialog's text field is found again, which shows that the dialog reopened after
        // the refusal.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txt_input));
    }

    // The name check's dialog, given a valid name, closes on the batch screen; Done then goes on and
    // save all saves the PDF under that name.
    @Test
    public void nameCheckDialogKeepsTheBatch() throws Exception {
        MainActivity activity = openBatch();
        pdfNamed(activity, "march/april");
        tap(activity, R.id.done_Img);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_input)).setText("march");
        // "march" replaces the refused "march/april", and confirming it leaves the batch screen
        // showing.
        tap(activity, R.id.okay_button);
        assertEquals(R.id.multipleFragment, destination(activity));
        tap(activity, R.id.done_Img);
        // A non-empty output list means the second Done ran the conversion; save all only comes
        // after it.
        waitFor(() -> !model(activity).fileListState.getValue().isEmpty());
        tap(activity, R.id.save);
        waitFor(() -> activity.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // Rows 1 to 3 are the device images, so row 4 is the saved PDF, and it carries the
        // corrected name.
        assertEquals("march", TestDevice.Media.rows.get(4L).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }
}
