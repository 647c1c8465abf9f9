package com.dravodex.imgconverter.ui.single;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleConvertTest {
    static void settle(Activity activity, java.util.function.BooleanSupplier until) throws Exception {
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static int destination(Activity activity) {
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        return controller.getCurrentDestination().getId();
    }

    /** Home -> single convert -> files, answered with a made 1200x800 JPEG. */
    static Activity openSingle() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity activity = StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.single_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivityForResult() != null) { }
        activity.findViewById(R.id.files_picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        Bitmap bitmap = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 90));
        File jpeg = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        settle(activity, () -> destination(activity) == R.id.singleFragment);
        return activity;
    }

    @Test
    public void explore() throws Exception {
        Activity activity = openSingle();
        System.out.println("DEST " + activity.getResources().getResourceName(destination(activity)));
        System.out.println("TEXT " + StartApp.visibleText(activity.getWindow().getDecorView()));
        activity.findViewById(R.id.radio_png).performClick();
        activity.findViewById(R.id.done_Img).performClick();
        settle(activity, () -> destination(activity) == R.id.singleDoneFragment);
        System.out.println("DEST " + activity.getResources().getResourceName(destination(activity)));
        System.out.println("TEXT " + StartApp.visibleText(activity.getWindow().getDecorView()));
    }
}
