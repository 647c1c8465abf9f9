/*
 * Builds the settings screen by hand. It inflates the layout and looks up one image view and seven
 * linear layouts by ID. It then stores them, with the root, in a ScreenHelper held in binding and
 * gives each a SettingsClickHandler with its own code from 0 to 6. If any lookup returns null,
 * construction stops and a NullPointerException names that view's resource.
 */
package com.dravodex.imgconverter.activity;

import support.ScreenHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sharing.ShareHelper;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.play_billing.x_2;

import compat.CompatActivity;
import compat.ThemeDelegate;

import ui.SettingsClickHandler;

public final class SettingsActivity extends CompatActivity {
    public static final int defaultValue;
    /**
     * Holds the root and the eight looked-up views. It stays null if any lookup fails, because the
     * throw comes before assignment.
     */
    public ScreenHelper binding;
    public final ShareHelper exporter = new ShareHelper(this, 2);

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDelegate.apply();
        // Inflated with no parent and without attaching. It becomes the content view only after
        // every lookup has succeeded.
        View inflate = getLayoutInflater().inflate(2131558438, null, false);
        // i2 holds the ID of the lookup in progress and is set before each call, so when a null
        // ends the chain the error names that ID. For example, if the third lookup fails, i2 is
        // 2131361861.
        int i2 = 2131361849;
        ImageView imageView = (ImageView) f_2.d(inflate, 2131361849);
        if (imageView != null) {
            i2 = 2131361850;
            LinearLayout linearLayout = (LinearLayout) f_2.d(inflate, 2131361850);
            if (linearLayout != null) {
                i2 = 2131361861;
                LinearLayout linearLayout2 = (LinearLayout) f_2.d(inflate, 2131361861);
                if (linearLayout2 != null) {
                    i2 = 2131361864;
                    LinearLayout linearLayout3 = (LinearLayout) f_2.d(inflate, 2131361864);
                    if (linearLayout3 != null) {
                        i2 = 2131361865;
                        LinearLayout linearLayout4 = (LinearLayout) f_2.d(inflate, 2131361865);
                        if (linearLayout4 != null) {
                            i2 = 2131361867;
                            LinearLayout linearLayout5 = (LinearLayout) f_2.d(inflate, 2131361867);
                            if (linearLayout5 != null) {
                                i2 = 2131361868;
                                LinearLayout linearLayout6 = (LinearLayout) f_2.d(inflate, 2131361868);
                                if (linearLayout6 != null) {
                                    i2 = 2131362466;
                                    LinearLayout linearLayout7 = (LinearLayout) f_2.d(inflate, 2131362466);
                                    if (linearLayout7 != null) {
                                        LinearLayout rootLayout;
                                        // The root is cast to LinearLayout, so the inflated
                                        // layout's root must be one.
                                        LinearLayout contentLayout = rootLayout = (LinearLayout) inflate;
                                        binding = new ScreenHelper(rootLayout, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                                                linearLayout6, linearLayout7);
                                        setContentView(contentLayout);
                                        ScreenHelper firstHolder = binding;
                                        if (firstHolder == null) {
                                            x_2.v("binding");
                                            throw null;
                                        }
                                        ((ImageView) firstHolder.firstView).setOnClickListener(new SettingsClickHandler(this, 0));
                                        ScreenHelper fifthHolder = binding;
                                        if (fifthHolder == null) {
                                            x_2.v("binding");
                                            throw null;
                                        }
                                        ((LinearLayout) fifthHolder.fifthView).setOnClickListener(new SettingsClickHandler(this, 1));
                                        ScreenHelper thirdHolder = binding;
                                        if (thirdHolder == null) {
                                            x_2.v("binding");
                                            throw null;
                                        }
                                        ((LinearLayout) thirdHolder.thirdView).setOnClickListener(new SettingsClickHandler(this, 2));
                                        ScreenHelper sixthHolder = binding;
                                        if (sixthHolder == null) {
                                            x_2.v("binding");
                                            throw null;
                                        }
                                        ((LinearLayout) sixthHolder.sixthView).setOnClickListener(new SettingsClickHandler(this, 3));
                                        ScreenHelper fourthHolder = binding;
                                        if (fourthHolder == null) {
                                            x_2.v("binding");
                                            throw null;
                                        }
                                        ((LinearLayout) fourthHolder.fourthView).setOnClickListener(new SettingsClickHandler(this, 4));
                                        ScreenHelper seventhHolder = binding;
                                        if (seventhHolder == null) {
                                            x_2.v("binding");
                                            throw null;
                                        }
                                        ((LinearLayout) seventhHolder.seventhView).setOnClickListener(new SettingsClickHandler(this, 5));
                                        ScreenHelper secondHolder = binding;
                                        if (secondHolder == null) {
                                            x_2.v("binding");
                                            throw null;
                                        }
                                        ((LinearLayout) secondHolder.secondView).setOnClickListener(new SettingsClickHandler(this, 6));
                                        // Returning here skips the throw below, which is reached
                                        // only through a failed lookup.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the message. It throws
        // NotFoundException if the ID has no resource.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(message);
    }
}
