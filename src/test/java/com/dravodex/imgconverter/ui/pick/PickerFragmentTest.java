package com.dravodex.imgconverter.ui.pick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;
import com.dravodex.imgconverter.activity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConvertViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerFragmentTest {
    /** A JPEG of the given size made under the app's cache, served through its FileProvider. */
    static Uri madeJpeg(Activity activity, String name, int width, int height) throws Exception {
        File dir = new File(activity.getCacheDir(), "made");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = FileProvider.getUriForFile(activity, "com.dravodex.imgconverter.provider", file);
        // Its bytes through a stream (a provider's file descriptors need java.io opened to Robolectric)
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static NavController nav(Activity activity) {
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
        Uri image = madeJpeg(activity, "holiday.jpg", 40, 30);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(image));
        settle();

        assertEquals(R.id.singleFragment, nav(activity).getCurrentDestination().getId());
        ConvertViewModel model = new ViewModelProvider(activity).get(ConvertViewModel.class);
        TaskFile source = model.getSourceTaskFile();
        assertTrue(source.getPath().startsWith(activity.getCacheDir().getPath()));
        assertArrayEquals(Files.readAllBytes(new File(activity.getCacheDir(), "made/holiday.jpg").toPath()),
                Files.readAllBytes(new File(source.getPath()).toPath()));
        assertEquals(new Resolution(40, 30), source.getResolution());
        assertEquals("holiday.jpg", model.getFileName());
        assertEquals(image.toString(), model.getPickedUri());
    }
}
