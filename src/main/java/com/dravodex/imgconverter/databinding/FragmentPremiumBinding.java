package com.dravodex.imgconverter.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the fragment_premium layout that callers use. Views that are only checked for
 * presence are not kept.
 */
public final class FragmentPremiumBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton actionExit;
    public final AppCompatButton getPremium;

    public FragmentPremiumBinding(ConstraintLayout root, AppCompatImageButton actionExit, AppCompatButton getPremium) {
        this.root = root;
        this.actionExit = actionExit;
        this.getPremium = getPremium;
    }
}
