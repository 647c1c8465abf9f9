/*
 * Shows one image full screen: the inflated layout is itself a TouchImageView, which becomes the
 * content view and is filled through BaseAdActivity.loadImage using the path from the intent extra
 * full_view_path.
 */
package com.dravodex.imgconverter.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravodex.imgconverter.more.extra.TouchImageView;

import common.BaseAdActivity;

import compat.CompatSetup;

import holders.SharedHolder;

public final class FullScreenActivity extends BaseAdActivity {
    public SharedHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatSetup.apply();
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // A null inflation result is rejected with a NullPointerException before the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TouchImageView imageView = (TouchImageView) view;
        binding = new SharedHolder(imageView, imageView, 5);
        setContentView(imageView);
        Context context = getApplicationContext();
        // getStringExtra returns null when the extra is absent, and that null is passed straight
        // on to loadImage.
        String filepath = getIntent().getStringExtra("full_view_path");
        BaseAdActivity.loadImage(context, (TouchImageView) binding.mainView, filepath);
    }
}
