package com.dravodex.imgconverter.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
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
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import com.dravodex.imgconverter.ui.pick.PickerFragmentTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ConvertViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {
    private void tapAndCheck(int entry, int destination) {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(activity.getResources().getResourceName(destination),
                activity.getResources().getResourceName(controller.getCurrentDestination().getId()));
    }

    @Test
    public void entriesLeadToTheirScreens() {
        tapAndCheck(R.id.single_action, R.id.pickerFragment);
        tapAndCheck(R.id.multiple_action, R.id.pickerFragment);
        tapAndCheck(R.id.result_action, R.id.resultFragmentR);
        tapAndCheck(R.id.action_premium, R.id.premiumFragment);
    }

    private MainActivity share(Intent intent) throws InterruptedException {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        PickerFragmentTest.settle();
        return activity;
    }

    // Images shared to the app: SEND with one image and VIEW open single convert with it,
    // SEND_MULTIPLE opens batch convert with all.
    @Test
    public void sharedImagesOpenTheirFlow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PickerFragmentTest.DeviceImages.class, "media");
        Uri one = PickerFragmentTest.deviceImage(context, "sent.jpg", 20, 10);
        MainActivity activity = share(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, one));
        assertEquals(R.id.singleFragment, PickerFragmentTest.nav(activity).getCurrentDestination().getId());
        ConvertViewModel single = new ViewModelProvider(activity).get(ConvertViewModel.class);
        assertEquals(one.toString(), single.getPickedUri());
        assertEquals(new Resolution(20, 10), single.getSourceTaskFile().getResolution());

        Uri viewed = PickerFragmentTest.deviceImage(context, "viewed.jpg", 30, 10);
        activity = share(new Intent(Intent.ACTION_VIEW).setDataAndType(viewed, "image/jpeg"));
        assertEquals(R.id.singleFragment, PickerFragmentTest.nav(activity).getCurrentDestination().getId());
        assertEquals(viewed.toString(), new ViewModelProvider(activity).get(ConvertViewModel.class).getPickedUri());

        ArrayList<Uri> two = new ArrayList<>(Arrays.asList(one, PickerFragmentTest.deviceImage(context, "other.jpg", 10, 40)));
        Intent sendTwo = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, two);
        // Android copies the streams into the intent's clip data as it starts the activity
        ClipData clip = ClipData.newRawUri(null, two.get(0));
        clip.addItem(new ClipData.Item(two.get(1)));
        sendTwo.setClipData(clip);
        activity = share(sendTwo);
        assertEquals(R.id.multipleFragment, PickerFragmentTest.nav(activity).getCurrentDestination().getId());
        List<PickList> picked = new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue();
        assertEquals(2, picked.size());
        assertEquals(two.get(1).toString(), picked.get(1).getPickedUri());
    }
}
