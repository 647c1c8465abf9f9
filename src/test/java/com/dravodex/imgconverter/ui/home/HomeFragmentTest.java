/*
 * Checks how a launched MainActivity routes from home. Each entry navigates to its screen. Images
 * shared by other apps land in single or batch convert, with their URIs loaded into the activity's
 * view models. A denied media permission leads either to the app's settings page or to the app's
 * rationale dialog. Permission replies are simulated by dispatching a result under the framework's
 * permission request key, so the activity handles them as it would a real system answer.
 */
package com.dravodex.imgconverter.ui.home;

import static com.dravodex.imgconverter.TestDevice.destination;
import static com.dravodex.imgconverter.TestDevice.deviceImage;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.TestDevice;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.multiple.PickList;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConvertViewModel;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Launches a fresh activity for each entry and grants the media permission first, so entries
     * that need it navigate at once instead of asking.
     */
    private void tapAndCheck(int entry, int destination) {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(entry).performClick();
        // Navigation runs from posted work, so the main looper is idled before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Resource names are compared instead of raw ids, so a failure prints readable destination
        // names.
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

    private MainActivity share(Intent intent, int destination) {
        StartApp.forgetEarlierApps();
        // Setting the class makes the implicit share intent start MainActivity directly. The wait
        // below covers navigation that happens after setup returns.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> destination(activity) == destination);
        return activity;
    }

    // Images shared to the app: SEND with one image and VIEW open single convert with it,
    // SEND_MULTIPLE opens batch convert with all.
    @Test
    public void sharedImagesOpenTheirFlow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(TestDevice.Media.class, "media");
        Uri one = deviceImage(context, "sent.jpg", 20, 10);
        MainActivity activity = share(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, one), R.id.singleFragment);
        ConvertViewModel single = new ViewModelProvider(activity).get(ConvertViewModel.class);
        assertEquals(one.toString(), single.getPickedUri());
        // 20 by 10 is the size the image was made with, so this shows the file was opened and
        // measured, not only its URI stored.
        assertEquals(new Resolution(20, 10), single.getSourceTaskFile().getResolution());

        Uri viewed = deviceImage(context, "viewed.jpg", 30, 10);
        activity = share(new Intent(Intent.ACTION_VIEW).setDataAndType(viewed, "image/jpeg"), R.id.singleFragment);
        assertEquals(viewed.toString(), new ViewModelProvider(activity).get(ConvertViewModel.class).getPickedUri());

        // putParcelableArrayListExtra takes an ArrayList, hence the copy of the fixed-size list.
        ArrayList<Uri> two = new ArrayList<>(Arrays.asList(one, deviceImage(context, "other.jpg", 10, 40)));
        Intent sendTwo = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, two);
        // Android copies the streams into the intent's clip data as it starts the activity
        ClipData clip = ClipData.newRawUri(null, two.get(0));
        clip.addItem(new ClipData.Item(two.get(1)));
        sendTwo.setClipData(clip);
        activity = share(sendTwo, R.id.multipleFragment);
        List<PickList> picked = new ViewModelProvider(activity).get(MultipleViewModel.class).pendingFiles.getValue();
        assertEquals(2, picked.size());
        // The second pick holds the second shared URI, so the batch keeps the order of the shared
        // streams.
        assertEquals(two.get(1).toString(), picked.get(1).getPickedUri());
    }

    /** The system's answer to a permission request, as Android delivers it. */
    private static void answer(MainActivity activity, ShadowActivity.PermissionsRequest asked, int result) {
        // The results array has one entry, so this reply fits single-permission requests, as both
        // requests in this file are.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The request code and the framework's permission key route this reply into the activity's
        // permission handling rather than to an ordinary activity result.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Media permission: denied for good, the way to the app's settings is offered; denied while
    // Android asks for a rationale, the app's dialog explains and its OK asks again; granted
    // then, the picker opens.
    @Test
    public void deniedPermissionShowsTheRationaleWhoseOkAsksAgain() {
        MainActivity activity = (MainActivity) StartApp.launch();
        String media = "android.permission.READ_MEDIA_IMAGES";
        activity.findViewById(R.id.single_action).performClick();
        // With no rationale flag set, the denial is treated as final, so the dialog shown offers
        // the way to the app's settings page.
        answer(activity, shadowOf(activity).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With the rationale flag on, the next denial shows the app's own explanation dialog
        // instead of the settings offer.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(media, true);
        activity.findViewById(R.id.single_action).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(media), Arrays.asList(asked.requestedPermissions));
        answer(activity, asked, PackageManager.PERMISSION_DENIED);

        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.findViewById(R.id.btn_okay).performClick();
        // Java evaluates arguments left to right. The first argument is the old request and the
        // second is the one read after OK, so two different objects prove that OK asked again.
        assertNotSame(asked, asked = shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList(media), Arrays.asList(asked.requestedPermissions));
        // The grant is set on the shadow before the reply, so any check the activity makes
        // afterwards also sees the permission granted.
        shadowOf(activity.getApplication()).grantPermissions(media);
        answer(activity, asked, PackageManager.PERMISSION_GRANTED);
        assertEquals(R.id.pickerFragment, destination(activity));
    }
}
