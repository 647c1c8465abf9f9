package com.dravodex.imgconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dravodex.imgconverter.activity.MainActivity;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // From the launcher the splash gives way to the home screen with its entries, and a free user's
    // start work (consent, then ads) runs: home shows the banner with an ad asked for (premium
    // hides it: PremiumFragmentTest.lifetimePurchaseStoresPremium).
    @Test
    public void startsOnHomeScreen() {
        MainActivity activity = (MainActivity) StartApp.launch();
        List<String> texts = StartApp.visibleText(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.home_single_title)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.home_multiple_title)));
        assertTrue(activity.getPremiumCheckStarted().get());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_place_holder).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.main_ad)).getChildAt(0) instanceof AdView);
    }

    // With the premium flag stored on, no ad set-up runs.
    @Test
    public void premiumSkipsAdSetup() {
        RuntimeEnvironment.getApplication().getSharedPreferences("premium", 0).edit().putBoolean("premium_key", true).commit();
        MainActivity activity = (MainActivity) StartApp.launch();
        assertFalse(activity.getPremiumCheckStarted().get());
    }
}
