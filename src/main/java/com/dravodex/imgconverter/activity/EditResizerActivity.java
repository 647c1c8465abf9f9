/*
 * Sets up an image-list screen that inflates ImageListBinding, shows its root, and hands an
 * EditResizerLoader and the lifecycle scope to x_2.q. It attaches EditResizerClickListener in mode
 * 0 to the action icon and in mode 1 to the header's icon. It then registers an ImagePickContract
 * whose results go to PickResultCallback in mode 1, and adds a BackCallback in mode 3 to the back
 * dispatcher.
 */
package com.dravodex.imgconverter.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import back.BackCallback;

import callbacks.PickResultCallback;

import com.google.android.gms.internal.play_billing.x_2;

import common.BaseAdActivity;
import common.EditResizerClickListener;
import common.EditResizerLoader;
import common.ListCallback;
import common.ResizeOptions;

import compat.CompatSetup;
import compat.HeaderBinding;

import contracts.ImagePickContract;

import handlers.ActivityCallback;

import java.util.ArrayList;

import layouts.ImageListBinding;

import result.ResultLauncher;

import util.Scopes;

public final class EditResizerActivity extends BaseAdActivity {
    public static final int DEFAULT_STATE;
    public ImageListBinding binding;
    public ResultLauncher pickImageLauncher;
    /**
     * Built with this activity while the instance is constructed, before onCreate has inflated any
     * views.
     */
    public final ActivityCallback clickHandler = new ActivityCallback(this, 2);
    public ResizeOptions resizeOptions;
    public int selectedIndex;
    public final ArrayList selectedImages = new ArrayList();
    public final ListCallback resultCallback = new ListCallback(0);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatSetup.apply();
        binding = ImageListBinding.inflate(getLayoutInflater());
        // The binding is assigned before any listener is attached, because the listeners are set
        // on views read through it.
        setContentView((ConstraintLayout) binding.root);

        x_2.q(Scopes.lifecycleScope(this), null, new EditResizerLoader(this, null), 3);

        ((ImageView) binding.actionIcon).setOnClickListener(new EditResizerClickListener(this, 0));
        HeaderBinding bSelectedItem = (HeaderBinding) binding.header;
        ((AppCompatImageView) bSelectedItem.iconView).setOnClickListener(new EditResizerClickListener(this, 1));

        ImagePickContract pickMultipleContract = new ImagePickContract();
        // The launcher is registered while onCreate runs and is stored in pickImageLauncher so
        // other code holding this activity can reach it.
        pickImageLauncher = registerForResult(new PickResultCallback(1, this), pickMultipleContract);

        getBackDispatcher().addCallback(this, new BackCallback(this, 3));
    }
}
