package com.dravodex.imgconverter.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dravodex.imgconverter.TestDevice.settle;
import static com.dravodex.imgconverter.TestDevice.tap;
import static com.dravodex.imgconverter.TestDevice.waitFor;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumFragmentTest {
    @After
    public void unpaid() {
        BillingClient.setPurchaseForTest(null);
    }

    // The home banner is the ads gate: shown to a free user, gone for premium.
    private static int bannerAfterExit(MainActivity activity) {
        tap(activity, R.id.action_exit);
        return activity.findViewById(R.id.ad_place_holder).getVisibility();
    }

    private static boolean storedPremium(MainActivity activity) {
        return activity.getSharedPreferences("premium", 0).getBoolean("premium_key", false);
    }

    // Billing answers unpaid: the user stays free.
    @Test
    public void unpaidPurchaseLeavesTheUserFree() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        tap(activity, R.id.action_premium);
        // The buy button is enabled once billing has listed the product; a user can tap it only then.
        waitFor(() -> activity.findViewById(R.id.get_premium).isEnabled());
        tap(activity, R.id.get_premium);
        // The billing answers hop between the main looper and the IO threads.
        settle();
        assertFalse(storedPremium(activity));
        assertFalse(activity.premiumDB.isPremium().getValue());
        assertEquals(View.VISIBLE, bannerAfterExit(activity));
    }

    // A "lifetime" purchase stores premium and shows the success dialog; on the next visit the
    // restored purchase shows already_member; the banner is gone.
    @Test
    public void lifetimePurchaseStoresPremium() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        tap(activity, R.id.action_premium);
        BillingClient.setPurchaseForTest("lifetime");
        // The buy button is enabled once billing has listed the product; a user can tap it only then.
        waitFor(() -> activity.findViewById(R.id.get_premium).isEnabled());
        tap(activity, R.id.get_premium);
        waitFor(() -> storedPremium(activity));
        assertTrue(activity.premiumDB.isPremium().getValue());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, bannerAfterExit(activity));
        tap(activity, R.id.action_premium);
        waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.already_member)));
    }
}
