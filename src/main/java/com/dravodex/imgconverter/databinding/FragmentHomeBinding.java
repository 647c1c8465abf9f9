/*
 * Typed holder for the home screen's views: a scroll root, two image buttons, an ad area made of a
 * placeholder layout, a banner frame and its text, and three action layouts. There is no inflate
 * here; the constructor takes every view already found, and all fields are final, so a binding
 * never changes which view it points to.
 */
package com.dravodex.imgconverter.databinding;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the fragment_home layout that HomeFragment uses; HomeFragment.onCreateView
 * looks them up.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ScrollView rootView;
    public final AppCompatImageButton actionPopupMenu;
    public final AppCompatImageButton actionPremium;
    public final ConstraintLayout adPlaceHolder;
    public final FrameLayout mainAd;
    /**
     * AdLoadListener sets this to GONE once a banner loads; a failed load leaves it as it was.
     */
    public final AppCompatTextView mainAdText;
    public final ConstraintLayout multipleAction;
    public final ConstraintLayout resultAction;
    public final ConstraintLayout singleAction;

    public FragmentHomeBinding(ScrollView rootView, AppCompatImageButton actionPopupMenu, AppCompatImageButton actionPremium, ConstraintLayout adPlaceHolder, FrameLayout mainAd, AppCompatTextView mainAdText, ConstraintLayout multipleAction, ConstraintLayout resultAction, ConstraintLayout singleAction) {
        this.rootView = rootView;
        this.actionPopupMenu = actionPopupMenu;
        this.actionPremium = actionPremium;
        this.adPlaceHolder = adPlaceHolder;
        this.mainAd = mainAd;
        this.mainAdText = mainAdText;
        this.multipleAction = multipleAction;
        this.resultAction = resultAction;
        this.singleAction = singleAction;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers get the scroll root without
     * a cast.
     */
    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }
}
