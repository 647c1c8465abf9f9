package com.dravodex.imgconverter.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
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
}
