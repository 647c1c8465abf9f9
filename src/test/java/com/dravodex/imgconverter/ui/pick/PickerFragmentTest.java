package com.dravodex.imgconverter.ui.pick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.multiple.PickList;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.imagePicker.ui.imagepicker.ImagePickerActivity;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConvertViewModel;

@RunWith(RobolectricTestRunner.class)
public class PickerFragmentTest {
    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, which outlives a test's data directory
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Robolectric.setupContentProvider(DeviceImages.class, "media");
    }

    /** A JPEG of the given size, made outside the app (whose setup empties its own folders). */
    static File madeJpeg(String name, int width, int height) throws Exception {
        File file = new File(Files.createTempDirectory("made").toFile(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Lets the picking jobs (on real background threads and on the main looper's clock) finish. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    public static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    // Single convert, files: the document picker's image is copied into the cache and reaches
    // the single screen's (activity-scoped) view model with its name and resolution.
    @Test
    public void filesPickLandsInSingleConvert() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.single_action).performClick();
        settle();
        // The in-app picker opened on its own (left unanswered); the user chooses files instead
        activity.findViewById(R.id.files_picker).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.getAction());
        Uri image = deviceImage(activity, "holiday.jpg", 40, 30);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(image));
        settle();

        assertEquals(R.id.singleFragment, nav(activity).getCurrentDestination().getId());
        ConvertViewModel model = new ViewModelProvider(activity).get(ConvertViewModel.class);
        TaskFile source = model.getSourceTaskFile();
        assertTrue(source.getPath().startsWith(activity.getCacheDir().getPath()));
        assertArrayEquals(readAll(activity.getContentResolver().openInputStream(image)), Files.readAllBytes(new File(source.getPath()).toPath()));
        assertEquals(new Resolution(40, 30), source.getResolution());
        assertEquals("holiday", model.getFileName());
        assertEquals(image.toString(), model.getPickedUri());
    }

    // Batch convert, in-app picker: three images of the device's MediaStore, picked in the app's
    // own picker, arrive in batch convert in the order picked.
    @Test
    public void inAppPickerBatchLandsInMultipleConvert() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        for (int i = 0; i < 3; i++) {
            deviceImage(activity, "photo" + i + ".jpg", 10 + i, 10);
        }
        activity.findViewById(R.id.multiple_action).performClick();
        settle();
        // The picker opens the in-app picker on its own
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.imagepicker_recycler);
        for (int i = 0; i < 3; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        picker.toolbar.doneText.performClick();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();

        assertEquals(R.id.multipleFragment, nav(activity).getCurrentDestination().getId());
        MultipleViewModel model = new ViewModelProvider(activity).get(MultipleViewModel.class);
        List<PickList> picked = model.pendingFiles.getValue();
        // Newest first, as the device lists them and the user tapped them
        assertEquals(Arrays.asList("photo2", "photo1", "photo0"), names(picked));
        assertEquals(new Resolution(12, 10), picked.get(0).getSourceFile().getResolution());
        byte[] copy = Files.readAllBytes(new File(picked.get(0).getSourceFile().getPath()).toPath());
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(copy))),
                picked.get(0).getHashName());
    }

    // openPicker opens the in-app picker once: the screen made again (the device turned) does
    // not open it a second time.
    @Test
    public void pickerOpensTheInAppPickerOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        controller.get().findViewById(R.id.multiple_action).performClick();
        settle();
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        controller.recreate();
        settle();
        assertEquals(R.id.pickerFragment, nav(controller.get()).getCurrentDestination().getId());
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    // Batch convert, gallery: a free user's pick of twelve keeps the first ten.
    @Test
    public void galleryPickOfAFreeUserStopsAtTen() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.multiple_action).performClick();
        settle();
        activity.findViewById(R.id.gallery_picker).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = null;
        for (int i = 0; i < 12; i++) {
            Uri image = deviceImage(activity, "g" + i + ".jpg", 8 + i, 8);
            if (clip == null) {
                clip = ClipData.newRawUri(null, image);
            } else {
                clip.addItem(new ClipData.Item(image));
            }
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        settle();

        assertEquals(R.id.multipleFragment, nav(activity).getCurrentDestination().getId());
        List<PickList> picked = new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue();
        assertEquals(10, picked.size());
        assertEquals("g9", picked.get(9).getFileName());
    }

    // Batch convert, files: while prevent-duplicates is on (the default) a second copy of an
    // image is skipped, and another image of the same name becomes name(1).
    @Test
    public void batchSkipsDuplicatesAndNumbersRepeatedNames() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.multiple_action).performClick();
        settle();
        activity.findViewById(R.id.files_picker).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri(null, deviceImage(activity, "a.jpg", 10, 10));
        clip.addItem(new ClipData.Item(deviceImage(activity, "copy.jpg", 10, 10)));
        clip.addItem(new ClipData.Item(deviceImage(activity, "a.jpg", 12, 10)));
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        settle();

        List<PickList> picked = new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue();
        assertEquals(Arrays.asList("a", "a(1)"), names(picked));
        assertEquals(new Resolution(12, 10), picked.get(1).getSourceFile().getResolution());
    }

    // Single convert, camera: without a camera app the user is told so; with one, the photo it
    // writes to the temp file under the cache's "Camera" folder reaches single convert.
    @Test
    public void cameraPhotoLandsInSingleConvert() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.single_action).performClick();
        settle();
        activity.findViewById(R.id.camera_picker).performClick();
        settle();
        assertEquals(activity.getString(R.string.open_failed), ShadowToast.getTextOfLatestToast());

        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        activity.findViewById(R.id.camera_picker).performClick();
        settle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // A file of a cache's "Camera" folder, served through the app's FileProvider
        assertTrue(output.toString().matches("content://com.dravodex.imgconverter.provider/(external_)?cache/\\w+/Camera/.+"));
        // The camera app writes its photo there
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        settle();

        assertEquals(R.id.singleFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(new Resolution(64, 48),
                new ViewModelProvider(activity).get(ConvertViewModel.class).getSourceTaskFile().getResolution());
    }

    static byte[] readAll(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    static List<String> names(List<PickList> picked) {
        List<String> names = new ArrayList<>();
        for (PickList pick : picked) {
            names.add(pick.getFileName());
        }
        return names;
    }

    /**
     * An image of the device, of another app: a row of the MediaStore (DeviceImages) and its JPEG
     * bytes, which the resolver hands out as a stream.
     */
    public static Uri deviceImage(Context context, String name, int width, int height) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file = madeJpeg(uri.getLastPathSegment() + ".jpg", width, height);
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** The device's MediaStore: the images inserted with their names, listed newest first. */
    public static class DeviceImages extends ContentProvider {
        final List<String> names = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            names.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return ContentUris.withAppendedId(uri, names.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME});
            for (int i = names.size(); i > 0; i--) {
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || ContentUris.parseId(uri) == i) {
                    cursor.addRow(new Object[]{i, names.get(i - 1)});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
