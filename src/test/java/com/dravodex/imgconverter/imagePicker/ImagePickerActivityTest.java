/*
 * Exercises the image picker activity on its own. Three images are put into the fake media
 * provider, and the activity is started with a picker config. All three grid tiles are tapped and
 * Done is pressed. The result the activity finishes with is then fed through the app's result
 * callback, so the test checks the list of URIs the app would receive rather than the raw result
 * intent.
 */
package com.dravodex.imgconverter.imagePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.TestDevice;
import com.dravodex.imgconverter.imagePicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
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
    // A free user's pick stops at the limit: of three images tapped, the first two come back.
    @Test
    public void multiplePickStopsAtTheLimit() throws Exception {
        StartApp.forgetEarlierApps();
        // Registering the fake provider under the "media" authority makes the picker's MediaStore
        // queries read the images made just below.
        Robolectric.setupContentProvider(TestDevice.Media.class, "media");
        List<Uri> made = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            made.add(TestDevice.deviceImage(RuntimeEnvironment.getApplication(), i + ".jpg", 1, 1));
        }

        // The intent PickerFragment.launchImagePicker makes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", new ImagePickerConfig(2, 523743, true));
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup();
        ImagePickerActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.imagepicker_recycler);
        for (int i = 0; i < 3; i++) {
            // The grid lists the newest first, so positions 0, 1 and 2 hold made[2], made[1] and
            // made[0]; the third tap lands after the limit is reached.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Idling between taps lets each selection be handled before the next click arrives.
            TestDevice.idle();
        }
        activity.toolbar.doneText.performClick();

        assertTrue(activity.isFinishing());
        List<Uri> picked = new ArrayList<>();
        // The result code and intent are read from the shadow after finish, as the system would
        // hand them to the launcher's callback.
        new ImagePickerResultCallback(12, uris -> picked.addAll(uris))
                .onActivityResult(new ActivityResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()));
        // Newest first, as the device lists them
        assertEquals(Arrays.asList(made.get(2), made.get(1)), picked);
    }
}
