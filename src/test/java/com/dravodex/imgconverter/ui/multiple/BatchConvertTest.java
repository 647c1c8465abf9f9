package com.dravodex.imgconverter.ui.multiple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.multiple.PickList;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchConvertTest {
    /** Home -> batch convert; three made images placed in the batch as the picker places them. */
    static MainActivity openBatch() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.multiple_action).performClick();
        idle();
        List<PickList> picks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(activity.getCacheDir(), "img" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 40 * i, 90));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            TaskFile source = new TaskFile(file.getPath(), file.length() + " B", new Resolution(40 + i, 30), "png");
            picks.add(new PickList(source, "img" + i, Uri.fromFile(file).toString(), "IMG_" + i, "hash" + i));
        }
        MultipleViewModel model = new ViewModelProvider(activity).get(MultipleViewModel.class);
        model.pendingFiles.setValue(picks);
        controller(activity).navigate(R.id.action_pickerFragment_to_multipleFragment);
        idle();
        return activity;
    }

    /** Taps the view with this id on the dialog shown, or else on the screen. */
    static void tap(MainActivity activity, int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        (view != null ? view : activity.findViewById(id)).performClick();
        idle();
    }

    static NavController controller(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity activity = openBatch();
        for (int id : new int[]{R.id.action_rename, R.id.cancel_button, R.id.add_photo_action, R.id.action_close, R.id.crop_action, R.id.action_save, R.id.done_Img}) {
            System.out.println("CLICK " + activity.getResources().getResourceName(id));
            tap(activity, id);
            idle();
            Thread.sleep(1500);
            idle();
            System.out.println("DEST " + activity.getResources().getResourceName(controller(activity).getCurrentDestination().getId()));
            System.out.println("TEXT " + StartApp.visibleText(activity.getWindow().getDecorView()));
        }
    }
}
