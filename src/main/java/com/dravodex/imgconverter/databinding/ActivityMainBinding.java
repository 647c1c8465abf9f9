/*
 * Wraps the inflated activity_main layout so callers reach its root frame and its navigation host
 * as typed, final fields. inflate builds the view tree, finds the nav_host_fragment child and
 * returns a binding, or throws when that child is absent; getRoot hands back the same frame that
 * inflate cast from the layout's root.
 */
package com.dravodex.imgconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/**
 * Holds the views of the activity_main layout: the root and the navigation host.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView navHostFragment;

    public ActivityMainBinding(FrameLayout rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated with no parent and is not attached, so the caller must place the
     * returned root. The cast assumes the layout's root element is a FrameLayout.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (navHostFragment != null) {
            return new ActivityMainBinding((FrameLayout) view, navHostFragment);
        }
        // A layout without the navigation host fails here, with the id's full resource name in the
        // message, instead of returning a binding that holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_fragment)));
    }
}
