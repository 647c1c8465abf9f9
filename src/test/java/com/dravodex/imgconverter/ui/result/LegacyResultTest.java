/*
 * Checks the legacy results screen used below Android 11 by setting Build.VERSION.SDK_INT to 29
 * for one test and restoring it in finally. Two images are written straight into the public
 * Pictures folder. The app then runs with the external storage permissions granted, and the
 * results entry must list the images newest first and delete the selected one from disk.
 */
package com.dravodex.imgconverter.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.TestDevice;
import com.dravodex.imgconverter.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import unnamed.FileUtils;
import unnamed.MediaSaver;
import unnamed.PermissionUtils;

/**
 * Native graphics makes Bitmap.compress write real PNG and JPEG files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyResultTest {
    /**
     * Joins each laid-out row's visible texts with spaces; only child rows are seen, which covers
     * two short items.
     */
    private static List<String> listed(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(String.join(" ", StartApp.visibleText(list.getChildAt(i))));
        }
        return texts;
    }

    // Below Android 11 the results entry opens the legacy screen, which lists the images saved in
    // the public Pictures folder; one selected and deleted is gone.
    @Test
    public void listsAndDeletesSavedImagesBelowAndroid11() throws Exception {
        // SDK_INT is a static field the whole sandbox sees, so the real value is kept for
        // restoring.
        int sdk = Build.VERSION.SDK_INT;
        // PermissionUtils reads the SDK once, as its class loads: it loads on SDK 35 here, so the
        // other tests of this sandbox still see SDK 35's permissions.
        assertTrue(PermissionUtils.hasMediaPermission);
        // From here the app sees SDK 29 and takes the legacy results path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            File folder = new File(FileUtils.PICTURES_DIR, MediaSaver.FOLDER_NAME);
            folder.mkdirs();
            File first = TestDevice.image(new File(folder, "first.png"), 40, 30, 0xff3366cc, Bitmap.CompressFormat.PNG);
            // A modification time of 1000 ms after the epoch makes first.png older than
            // second.jpg, so second.jpg must list first.
            first.setLastModified(1000);
            TestDevice.image(new File(folder, "second.jpg"), 60, 20, 0xff3366cc, Bitmap.CompressFormat.JPEG);
            MainActivity activity = (MainActivity) StartApp.launch();
            // The storage permissions are granted after launch and before the results entry is
            // tapped.
            shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            TestDevice.tap(activity.findViewById(R.id.result_action));
            assertEquals(R.id.resultFragment, TestDevice.destination(activity));
            TestDevice.waitFor(() -> listed(activity).size() == 2);
            List<String> listed = listed(activity);
            // Each row text begins with the file name and a space, so startsWith checks the order
            // without depending on the size text that follows.
            assertTrue(listed.get(0).startsWith("second.jpg ") && listed.get(1).startsWith("first.png "));
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // Row 1 is first.png; tapping its background selects it.
            TestDevice.tap(list.getChildAt(1).findViewById(R.id.view_bg));
            TestDevice.tap(activity.findViewById(R.id.action_delete));
            TestDevice.waitFor(() -> listed(activity).size() == 1);
            assertTrue(listed(activity).get(0).startsWith("second.jpg "));
            // The file itself must be gone from disk, not only from the list.
            assertFalse(first.exists());
        } finally {
            // Restored even when an assertion fails, so later tests in the same sandbox see the
            // real SDK.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
