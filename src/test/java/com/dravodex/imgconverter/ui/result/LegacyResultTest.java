package com.dravodex.imgconverter.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyResultTest {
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
        int sdk = Build.VERSION.SDK_INT;
        // PermissionUtils reads the SDK once, as its class loads: it loads on SDK 35 here, so the
        // other tests of this sandbox still see SDK 35's permissions.
        assertTrue(PermissionUtils.hasMediaPermission);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            File folder = new File(FileUtils.PICTURES_DIR, MediaSaver.FOLDER_NAME);
            folder.mkdirs();
            File first = new File(folder, "first.png");
            try (FileOutputStream out = new FileOutputStream(first)) {
                out.write(ResultFragmentRTest.image(40, 30, Bitmap.CompressFormat.PNG));
            }
            first.setLastModified(1000);
            try (FileOutputStream out = new FileOutputStream(new File(folder, "second.jpg"))) {
                out.write(ResultFragmentRTest.image(60, 20, Bitmap.CompressFormat.JPEG));
            }
            MainActivity activity = (MainActivity) StartApp.launch();
            shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            activity.findViewById(R.id.result_action).performClick();
            ResultFragmentRTest.settle();
            assertEquals(R.id.resultFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
            List<String> listed = listed(activity);
            assertEquals(2, listed.size());
            assertTrue(listed.get(0).startsWith("second.jpg ") && listed.get(1).startsWith("first.png "));
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            list.getChildAt(1).findViewById(R.id.view_bg).performClick();
            ResultFragmentRTest.settle();
            activity.findViewById(R.id.action_delete).performClick();
            ResultFragmentRTest.settle();
            assertEquals(1, listed(activity).size());
            assertTrue(listed(activity).get(0).startsWith("second.jpg "));
            assertFalse(first.exists());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
