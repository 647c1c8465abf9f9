package com.dravodex.imgconverter.imagePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.imagePicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ImagePickerConfig;
import unnamed.ImagePickerResultCallback;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    // A free user's pick stops at the limit: of three images tapped, the first two come back.
    @Test
    public void multiplePickStopsAtTheLimit() throws Exception {
        Robolectric.setupContentProvider(DeviceImages.class, "media");
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<Uri> made = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            // The image's bytes go to a file of its own (a provider's file descriptors need
            // java.io opened to Robolectric).
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment() + ".png");
            shadowOf(resolver).registerOutputStreamSupplier(uri, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(PNG);
            }
            made.add(uri);
        }

        // The intent PickerFragment.launchImagePicker makes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", new ImagePickerConfig(2, 523743, true));
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup();
        ImagePickerActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.imagepicker_recycler);
        for (int i = 0; i < 3; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.toolbar.doneText.performClick();

        assertTrue(activity.isFinishing());
        List<Uri> picked = new ArrayList<>();
        new ImagePickerResultCallback(12, uris -> picked.addAll(uris))
                .onActivityResult(new ActivityResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()));
        // Newest first, as the device lists them
        assertEquals(Arrays.asList(made.get(2), made.get(1)), picked);
    }

    /** The device's MediaStore: the images inserted, listed newest first. */
    public static class DeviceImages extends ContentProvider {
        final List<Long> ids = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ids.add((long) ids.size() + 1);
            return ContentUris.withAppendedId(uri, ids.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            for (int i = ids.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[]{ids.get(i)});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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
