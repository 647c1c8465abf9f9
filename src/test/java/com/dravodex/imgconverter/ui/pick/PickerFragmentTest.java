/*
 * Drives the picker screen of MainActivity under Robolectric through each image source (document
 * picker, in-app picker, gallery and camera) and checks what arrives in the single or batch
 * convert view model. Each test launches the app, opens the picker from a home entry with
 * openPicker and answers the started intent with images made by deviceImage. It then polls with
 * waitFor until navigation reaches the convert screen, and reads the activity-scoped view model.
 * The provider registered in setUp before each test serves the "media" authority, where MediaStore
 * content URIs resolve.
 */
package com.dravodex.imgconverter.ui.pick;

import static com.dravodex.imgconverter.TestDevice.destination;
import static com.dravodex.imgconverter.TestDevice.deviceImage;
import static com.dravodex.imgconverter.TestDevice.openPicker;
import static com.dravodex.imgconverter.TestDevice.pickFrom;
import static com.dravodex.imgconverter.TestDevice.settle;
import static com.dravodex.imgconverter.TestDevice.tap;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.TestDevice;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.multiple.PickList;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.imagePicker.ui.imagepicker.ImagePickerActivity;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConvertViewModel;

@RunWith(RobolectricTestRunner.class)
public class PickerFragmentTest {
    /**
     * Robolectric gives each test a fresh application with no providers registered, so
     * TestDevice.Media is registered again before every test.
     */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(TestDevice.Media.class, "media");
    }

    // Single convert, files: the document picker's image is copied into the cache and reaches
    // the single screen's (activity-scoped) view model with its name and resolution.
    @Test
    public void filesPickLandsInSingleConvert() throws Exception {
        // The cast relies on launch returning the started MainActivity.
        MainActivity activity = (MainActivity) StartApp.launch();
        // single_action takes the single convert route, so the pick must end up in
        // ConvertViewModel and not in MultipleViewModel.
        openPicker(activity, R.id.single_action);
        // The in-app picker opened on its own (left unanswered); the user chooses files instead
        Uri image = deviceImage(activity, "holiday.jpg", 40, 30);
        // The intent pickFrom returns is the one the files source started; its action must be
        // ACTION_OPEN_DOCUMENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickFrom(activity, R.id.files_picker, image).getAction());
        // The copy and the navigation finish asynchronously, so the test polls for singleFragment
        // before reading the model.
        waitFor(() -> destination(activity) == R.id.singleFragment);
        // Keyed on the activity, ViewModelProvider returns the same activity-scoped instance the
        // single screen uses, so no fragment lookup is needed.
        ConvertViewModel model = new ViewModelProvider(activity).get(ConvertViewModel.class);
        TaskFile source = model.getSourceTaskFile();
        // The source must be a copy under getCacheDir and not the content URI itself.
        assertTrue(source.getPath().startsWith(activity.getCacheDir().getPath()));
        // Byte-for-byte equality with the provider's stream shows the copy is exact and was not
        // re-encoded.
        assertArrayEquals(readAll(activity.getContentResolver().openInputStream(image)), Files.readAllBytes(new File(source.getPath()).toPath()));
        assertEquals(new Resolution(40, 30), source.getResolution());
        // The stored name drops the extension: "holiday.jpg" becomes "holiday".
        assertEquals("holiday", model.getFileName());
        // The original content URI is kept as a string beside the cached copy.
        assertEquals(image.toString(), model.getPickedUri());
    }

    // Batch convert, in-app picker: three images of the device's MediaStore, picked in the app's
    // own picker, arrive in batch convert in the order picked.
    @Test
    public void inAppPickerBatchLandsInMultipleConvert() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        // Widths 10, 11 and 12 make the three images distinct; photo2 is the 12 x 10 one checked
        // at the end.
        for (int i = 0; i < 3; i++) {
            deviceImage(activity, "photo" + i + ".jpg", 10 + i, 10);
        }
        // The batch entry starts ImagePickerActivity for a result without any source tap.
        openPicker(activity, R.id.multiple_action);
        // The picker opens the in-app picker on its own
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // setup runs create, start and resume, so the grid is laid out and its view holders exist
        // to be clicked.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.imagepicker_recycler);
        for (int i = 0; i < 3; i++) {
            // Each click is followed by idling the main looper, so the selection is handled before
            // the next click.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tapping done finishes the picker with its result code and data set on it.
        picker.toolbar.doneText.performClick();
        // The picker's result is handed to MainActivity as if the picker had returned, and is
        // matched to the original request through its intent.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> destination(activity) == R.id.multipleFragment);
        MultipleViewModel model = new ViewModelProvider(activity).get(MultipleViewModel.class);
        // pendingFiles holds the batch as PickList entries in the order they were picked.
        List<PickList> picked = model.pendingFiles.getValue();
        // Newest first, as the device lists them and the user tapped them
        assertEquals(Arrays.asList("photo2", "photo1", "photo0"), names(picked));
        // Index 0 is photo2, which was made at 12 x 10.
        assertEquals(new Resolution(12, 10), picked.get(0).getSourceFile().getResolution());
        byte[] copy = Files.readAllBytes(new File(picked.get(0).getSourceFile().getPath()).toPath());
        // The hash name is the MD5 of the copied bytes written as 32 lowercase hex digits.
        // BigInteger(1, ...) keeps the value positive, and %032x zero-pads it, so a digest that
        // starts with a 0x00 byte still gives 32 characters.
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(copy))),
                picked.get(0).getHashName());
    }

    // openPicker opens the in-app picker once: the screen made again (the device turned) does
    // not open it a second time.
    @Test
    public void pickerOpensTheInAppPickerOnce() throws Exception {
        StartApp.forgetEarlierApps();
        Context context = RuntimeEnvironment.getApplication();
        // The activity is built through an ActivityController rather than StartApp.launch, because
        // the controller can recreate it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        // The media permission is granted before the tap, so the picker opens with it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        tap(controller.get().findViewById(R.id.multiple_action));
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // recreate destroys and rebuilds the activity as a rotation would. The picker fragment
        // restored from saved state must not start the in-app picker a second time.
        controller.recreate();
        settle();
        assertEquals(R.id.pickerFragment, destination(controller.get()));
        // getNextStartedActivityForResult consumes each start it returns, so null here means
        // nothing new was started after the rebuild.
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    // Batch convert, gallery: a free user's pick of twelve keeps the first ten.
    @Test
    public void galleryPickOfAFreeUserStopsAtTen() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        openPicker(activity, R.id.multiple_action);
        // Twelve images g0 to g11 are offered, two more than the free limit, so the cut is
        // visible.
        Uri[] images = new Uri[12];
        for (int i = 0; i < 12; i++) {
            images[i] = deviceImage(activity, "g" + i + ".jpg", 8 + i, 8);
        }
        // The gallery source is answered with all twelve URIs at once.
        pickFrom(activity, R.id.gallery_picker, images);
        waitFor(() -> destination(activity) == R.id.multipleFragment);
        List<PickList> picked = new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue();
        assertEquals(10, picked.size());
        // The tenth kept entry is g9, so the first ten in offered order survive and g10 and g11
        // are dropped.
        assertEquals("g9", picked.get(9).getFileName());
    }

    // Batch convert, files: while prevent-duplicates is on (the default) a second copy of an
    // image is skipped, and another image of the same name becomes name(1).
    @Test
    public void batchSkipsDuplicatesAndNumbersRepeatedNames() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        openPicker(activity, R.id.multiple_action);
        // copy.jpg has the same 10 x 10 size as the first a.jpg and is the one expected to be
        // skipped. The second a.jpg is 12 x 10, so it is kept under a new name.
        pickFrom(activity, R.id.files_picker, deviceImage(activity, "a.jpg", 10, 10),
                deviceImage(activity, "copy.jpg", 10, 10), deviceImage(activity, "a.jpg", 12, 10));
        waitFor(() -> destination(activity) == R.id.multipleFragment);

        List<PickList> picked = new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue();
        assertEquals(Arrays.asList("a", "a(1)"), names(picked));
        // Entry 1 is a(1) and carries the 12 x 10 source, which shows the rename went to the later
        // a.jpg and not the first.
        assertEquals(new Resolution(12, 10), picked.get(1).getSourceFile().getResolution());
    }

    // Single convert, camera: without a camera app the user is told so; with one, the photo it
    // writes to the temp file under the cache's "Camera" folder reaches single convert.
    @Test
    public void cameraPhotoLandsInSingleConvert() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        openPicker(activity, R.id.single_action);
        // No activity resolves ACTION_IMAGE_CAPTURE yet, so this tap must end in the open_failed
        // toast.
        tap(activity.findViewById(R.id.camera_picker));
        waitFor(() -> activity.getString(R.string.open_failed).equals(ShadowToast.getTextOfLatestToast()));

        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // With a ResolveInfo registered for the capture action, the shadow package manager reports
        // a camera app, and the second tap starts the capture.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        tap(activity.findViewById(R.id.camera_picker));
        Intent asked = TestDevice.startedForResult(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT is the URI the app asks the camera to write to.
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // A file of a cache's "Camera" folder, served through the app's FileProvider
        assertTrue(output.toString().matches("content://com.dravodex.imgconverter.provider/(external_)?cache/\\w+/Camera/.+"));
        // The camera app writes its photo there
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // Writes a 64 x 48 JPEG into the output URI; this is the size checked after the result
            // comes back.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null, so the app must read the photo from the URI it supplied and not
        // from the returned intent.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> destination(activity) == R.id.singleFragment);
        assertEquals(new Resolution(64, 48),
                new ViewModelProvider(activity).get(ConvertViewModel.class).getSourceTaskFile().getResolution());
    }

    /**
     * try-with-resources closes the stream whether reading succeeds or throws.
     */
    static byte[] readAll(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * Maps the picks to their file names in list order, so order assertions can compare plain
     * lists.
     */
    static List<String> names(List<PickList> picked) {
        List<String> names = new ArrayList<>();
        for (PickList pick : picked) {
            names.add(pick.getFileName());
        }
        return names;
    }
}
