/*
 * onCreate inflates the layout and looks up an image, a progress bar, a recycler and a linear
 * layout by ID. It wraps them with the root in a ViewScreenBinding, sets the content view,
 * launches ViewLoadJob and attaches ClickHandler code 2 to the icon. A null lookup ends in a
 * NullPointerException naming the missing view's resource.
 */
package com.dravodex.imgconverter.activity;

import helpers.LifecycleScopes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.x_2;

import compat.ThemeDelegate;

import java.util.ArrayList;

import bindings.ViewScreenBinding;

import ui.ViewLoadJob;
import ui.BaseAdActivity;
import ui.ClickHandler;

public final class ViewActivity extends BaseAdActivity {
    public static final int defaultValue;
    public ViewScreenBinding binding;
    /**
     * Starts empty; onCreate does not touch it.
     */
    public final ArrayList items = new ArrayList<>();

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDelegate.apply();
        View inflate = getLayoutInflater().inflate(2131558440, null, false);
        // i2 holds the ID of the lookup in progress, so the error names whichever view came back
        // null. For example, if the recycler lookup fails, i2 is 2131362280.
        int i2 = 2131361984;
        ImageView imageView = (ImageView) com.bumptech.glide.f_2.d(inflate, 2131361984);
        if (imageView != null) {
            i2 = 2131362242;
            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.f_2.d(inflate, 2131362242);
            if (progressBar != null) {
                i2 = 2131362280;
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.f_2.d(inflate, 2131362280);
                if (recyclerView != null) {
                    i2 = 2131362466;
                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.f_2.d(inflate, 2131362466);
                    if (linearLayout != null) {
                        ConstraintLayout rootLayout;
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one.
                        ConstraintLayout contentLayout = rootLayout = (ConstraintLayout) inflate;
                        binding = new ViewScreenBinding(rootLayout, imageView, progressBar, recyclerView, linearLayout, 2);
                        switch (2) {
                            default:
                                {
                                    setContentView(contentLayout);
                                    // ViewLoadJob is launched before the icon listener is set.
                                    // Both happen inside onCreate on the main thread, so the
                                    // listener exists before any tap can arrive.
                                    x_2.q(LifecycleScopes.scopeOf(this), null, new ViewLoadJob(this, null), 3);
                                    ViewScreenBinding iconBinding = binding;
                                    if (iconBinding == null) {
                                        x_2.v("binding");
                                        throw null;
                                    }
                                    ((ImageView) iconBinding.iconView).setOnClickListener(new ClickHandler(this, 2));
                                    return;
                                }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup. getResourceName throws NotFoundException if the ID
        // has no resource.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(message);
    }
}
