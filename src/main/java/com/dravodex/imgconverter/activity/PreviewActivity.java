/*
 * Sets up an image preview screen that inflates ImageListBinding, shows its root, and hands a
 * PreviewLoader and the lifecycle scope to x_2.q. It attaches PreviewClickListener in mode 0 to
 * the header icon and in mode 1 to the action icon. It registers an ImagePickContract whose
 * results go to PickResultCallback in mode 2, and adds a BackCallback in mode 5.
 */
package com.dravodex.imgconverter.activity;

import adapter.PreviewAdapter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import back.BackCallback;

import callbacks.PickResultCallback;

import com.google.android.gms.internal.play_billing.x_2;

import common.BaseAdActivity;
import common.ListCallback;
import common.PreviewClickListener;
import common.PreviewLoader;
import common.ResizeOptions;
import common.ShareHandler;

import compat.CompatSetup;
import compat.HeaderBinding;

import contracts.ImagePickContract;

import handlers.ActivityCallback;

import holders.SharedHolder;

import java.util.ArrayList;

import layouts.ImageListBinding;

import pager.ItemHandler;

import result.ResultLauncher;

import util.Scopes;

public final class PreviewActivity extends BaseAdActivity {
    public static final int DEFAULT_STATE;
    public ImageListBinding binding;
    public final ArrayList imageList = new ArrayList();
    public int pageIndex;
    public ResultLauncher pickImageLauncher;
    public final ActivityCallback clickHandler = new ActivityCallback(this, 2);
    public ResizeOptions resizeOptions;
    /**
     * This and the neighbouring helpers are built with this activity when the instance is
     * constructed, so they exist before onCreate has inflated or bound any views.
     */
    public final ItemHandler itemHandler = new ItemHandler(this, 2);
    public final PreviewAdapter adapter = new PreviewAdapter(this);
    public final SharedHolder resultHandler = new SharedHolder(this, 3);
    public final ShareHandler shareHandler = new ShareHandler(this);
    public final ListCallback sizeCache = new ListCallback(1);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatSetup.apply();
        binding = ImageListBinding.inflate(getLayoutInflater());
        // The binding is set before any listener is attached, because the header and action icons
        // are read through it.
        setContentView((ConstraintLayout) binding.root);

        x_2.q(Scopes.lifecycleScope(this), null, new PreviewLoader(this, null), 3);

        HeaderBinding icBackContainer = (HeaderBinding) binding.header;
        ((AppCompatImageView) icBackContainer.iconView).setOnClickListener(new PreviewClickListener(this, 0));
        ((ImageView) binding.actionIcon).setOnClickListener(new PreviewClickListener(this, 1));

        ImagePickContract pickMultipleContract = new ImagePickContract();
        // The launcher is registered during onCreate and kept in pickImageLauncher; its callback
        // is built in mode 2, where the resize screen uses mode 1.
        pickImageLauncher = registerForResult(new PickResultCallback(2, this), pickMultipleContract);

        getBackDispatcher().addCallback(this, new BackCallback(this, 5));
    }
}
