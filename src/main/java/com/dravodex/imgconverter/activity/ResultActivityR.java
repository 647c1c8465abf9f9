/*
 * Shows a grid of result images and runs actions on them from the options menu. onCreate binds the
 * layout, sets a three-column grid over imagePaths and calls loadFiles, which shows the progress
 * overlay and starts ResultRLoadJob. It also registers folderLauncher and pickLauncher, with
 * LauncherCallback codes 0 and 1. refreshResults chooses the grid or the empty image by the size
 * of imagePaths, hides the overlay and sets the count subtitle. Menu items act on selectedPaths
 * and selectedFiles. Opening the folder builds a path from useExternalStorage and hands it
 * straight to folderOpener, with no background job.
 */
package com.dravodex.imgconverter.activity;

import helpers.LifecycleScopes;

import support.ScreenHelper;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sharing.ShareHelper;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.play_billing.x_2;

import launchers.ActivityLauncher;

import contracts.LaunchContract;
import contracts.AltLaunchContract;

import callbacks.BackCallback;

import compat.BarController;
import compat.ThemeDelegate;

import java.io.File;
import java.util.ArrayList;

import toolbar.ToolbarWrapper;

import ui.BaseAdActivity;
import ui.ModeChangeListener;
import ui.ClickHandler;
import ui.ResultAdapter;
import ui.LauncherCallback;
import ui.ResultRLoadJob;
import ui.BulkActionRJob;
import ui.AllResultsRJob;

import functions.SuspendBlock;

import databinding.ResultBinding;

import assist.ActivityAssistant;

public final class ResultActivityR extends BaseAdActivity {
    public static final int defaultMode;
    /**
     * Null until onCreate inflates the layout. Each read below throws while it is still unset, so
     * every method here depends on onCreate having run.
     */
    public ResultBinding binding;
    public ResultAdapter adapter;
    public ActivityLauncher pickLauncher;
    /**
     * Registered in onCreate with AltLaunchContract and LauncherCallback code 0. No menu item in
     * this class launches it.
     */
    public ActivityLauncher folderLauncher;
    /**
     * Picks the base directory for the "Picture Exports" folder in the open-folder item: false
     * uses documentsDir and true uses downloadsDir. It starts false, and nothing in this class
     * sets it.
     */
    public boolean useExternalStorage;
    public final ShareHelper exporter = new ShareHelper(this, 2);
    public final ScreenHelper folderOpener = new ScreenHelper(this);
    public final ActivityAssistant assistant = new ActivityAssistant(this, 0);
    /**
     * Its size guards the bulk, pick and share items, and its first element's ".pdf" suffix sets
     * the share flag.
     */
    public final ArrayList selectedPaths = new ArrayList<>();
    /**
     * Passed to shareFiles as is. The share guard checks selectedPaths, not this list.
     */
    public final ArrayList selectedFiles = new ArrayList<>();
    /**
     * The grid's list. Its size picks the empty state, feeds the subtitle count and gates the
     * show-all item.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    public int mode = 1;

    static {
        defaultMode = 0;
    }

    /**
     * With 0 items the grid becomes INVISIBLE (4) and the empty image VISIBLE (0); otherwise the
     * grid is VISIBLE and the empty image GONE (8). In both cases the overlay is hidden and the
     * subtitle count rewritten.
     */
    public static final void refreshResults(ResultActivityR activity) {
        ArrayList list = activity.imagePaths;
        if (list.size() == 0) {
            ResultBinding recyclerBinding = activity.binding;
            if (recyclerBinding == null) {
                x_2.v("binding");
                throw null;
            }
            ((RecyclerView) recyclerBinding.recycler).setVisibility(4);
            ResultBinding emptyBinding = activity.binding;
            if (emptyBinding == null) {
                x_2.v("binding");
                throw null;
            }
            ((AppCompatImageView) emptyBinding.emptyImage).setVisibility(0);
        } else {
            ResultBinding recyclerBinding = activity.binding;
            if (recyclerBinding == null) {
                x_2.v("binding");
                throw null;
            }
            ((RecyclerView) recyclerBinding.recycler).setVisibility(0);
            ResultBinding emptyBinding = activity.binding;
            if (emptyBinding == null) {
                x_2.v("binding");
                throw null;
            }
            ((AppCompatImageView) emptyBinding.emptyImage).setVisibility(8);
        }
        ResultBinding progressBinding = activity.binding;
        if (progressBinding == null) {
            x_2.v("binding");
            throw null;
        }
        View loadingConstraint = (ConstraintLayout) ((overlays.ProgressBinding) progressBinding.progressLayout).container;
        x_2.h(loadingConstraint, "progress");
        // In this class, only this line hides the overlay that loadFiles and the bulk item show.
        loadingConstraint.setVisibility(8);
        BarController actionBar = activity.supportBar();
        if (actionBar != null) {
            // The count, then a space, then the string resource. For 5 paths it reads "5 "
            // followed by that text.
            String subtitle = list.size() + " " + activity.getResources().getString(2131820690);
            ToolbarWrapper wrapper = (ToolbarWrapper) actionBar.decor;
            wrapper.subtitle = subtitle;
            // Only push the subtitle to the toolbar when the subtitle display option is set
            if ((wrapper.displayOptions & 8) != 0) {
                wrapper.toolbar.setSubtitle(subtitle);
            }
        }
    }

    /**
     * binding is assigned before any line reads it, and the adapter is attached before loadFiles
     * launches the first load job.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarController actionBar = supportBar();
        if (actionBar != null) {
            actionBar.showHomeAsUp(true);
        }
        ThemeDelegate.apply();
        setContentView((binding = ResultBinding.inflate(getLayoutInflater())).root());
        ResultBinding listBinding = binding;
        if (listBinding == null) {
            x_2.v("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) listBinding.recycler;
        getApplicationContext();
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        ArrayList list = imagePaths;
        ResultAdapter resultAdapter = adapter = new ResultAdapter(this, list);
        ResultBinding adapterBinding = binding;
        if (adapterBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((RecyclerView) adapterBinding.recycler).setAdapter(resultAdapter);
        // First load, with a null path. The overlay stays up until refreshResults hides it.
        loadFiles(null);
        ResultBinding radioBinding = binding;
        if (radioBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((RadioGroup) radioBinding.radioGroup).setOnCheckedChangeListener(new ModeChangeListener(1, this));
        ResultBinding buttonBinding = binding;
        if (buttonBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((AppCompatImageView) buttonBinding.actionButton).setOnClickListener(new ClickHandler(this, 1));
        AltLaunchContract folderContract = new AltLaunchContract();
        // Both launchers are registered during onCreate, folderLauncher first. Each
        // LauncherCallback gets its own code, so one callback type serves both.
        folderLauncher = registerLauncher(new LauncherCallback(this, 0), folderContract);
        LaunchContract contract = new LaunchContract();
        pickLauncher = registerLauncher(new LauncherCallback(this, 1), contract);
        // BackCallback code 8. The home item's pressBack goes through this same dispatcher.
        backDispatcher().add(this, new BackCallback(this, 8));
    }

    /**
     * Branches on the item ID inside block l1. Branches that finish break l1 and skip the message.
     * Branches that set string and break only the switch fall through to showMessage. Every path
     * returns super.onOptionsItemSelected(item).
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        x_2.i(item, "item");
        int itemId = item.getItemId();
        ArrayList list = selectedPaths;
        ShareHelper supportBasePackage = exporter;
        l1: {
            String string;
            r_2 scope;
            SuspendBlock block;
            switch (itemId) {
                case android.R.id.home:
                    backDispatcher().pressBack();
                    break l1;
                // This branch has no try/catch, so an exception from the overlay setup or the job
                // launch propagates out of the menu handler. An empty selection shows the shared
                // empty-selection string.
                case 2131362003:
                    if (list.size() != 0) {
                        ResultBinding progressBinding = binding;
                        if (progressBinding == null) {
                            x_2.v("binding");
                            throw null;
                        }
                        View loadingConstraint = (ConstraintLayout) ((overlays.ProgressBinding) progressBinding.progressLayout).container;
                        x_2.h(loadingConstraint, "progress");
                        BaseAdActivity.prepareOverlay(this, loadingConstraint);
                        loadingConstraint.setVisibility(0);
                        scope = LifecycleScopes.scopeOf(this);
                        block = new BulkActionRJob(this, null);
                        x_2.q(scope, null, block, 3);
                        break l1;
                    }
                    string = getResources().getString(2131820731);
                    break;
                case 2131362300:
                    if (list.size() != 0) {
                        try {
                            // A null launcher does nothing and still breaks l1, so no message
                            // appears. An exception from launching shows a separate string.
                            e_2 launcher = this.pickLauncher;
                            if (launcher != null) {
                                supportBasePackage.getClass();
                                launcher.k(ShareHelper.pickerInput());
                            }
                            break l1;
                        } catch (Exception e1) {
                            string = getResources().getString(2131820749);
                            break;
                        }
                    }
                    string = getResources().getString(2131820731);
                    break;
                case 2131362303:
                    {
                        // Open the output folder in documents, or in downloads when external storage is used
                        File file = !useExternalStorage ? new File(BaseAdActivity.documentsDir, "Picture Exports")
                                : new File(BaseAdActivity.downloadsDir, "Picture Exports");
                        // For example, with useExternalStorage false, the absolute path of
                        // documentsDir joined with "Picture Exports" is passed on. Nothing here
                        // checks that the folder exists, and no selection is needed.
                        folderOpener.openFolder(file.getAbsolutePath());
                        break l1;
                    }
                case 2131362321:
                    // Gated on imagePaths, not the selection. With no results it breaks l1
                    // silently.
                    if (imagePaths.size() != 0) {
                        scope = LifecycleScopes.scopeOf(this);
                        block = new AllResultsRJob(this, null);
                        x_2.q(scope, null, block, 3);
                    }
                    break l1;
                case 2131362325:
                    if (list.size() != 0) {
                        ArrayList files = selectedFiles;
                        Object firstPath = list.get(0);
                        x_2.h(firstPath, "get(...)");
                        // Only the first selected path sets the flag: ["x.pdf", "y.jpg"] passes
                        // true, while ["y.jpg", "x.pdf"] passes false.
                        supportBasePackage.shareFiles(files, ((String) firstPath).endsWith(".pdf"));
                        break l1;
                    }
                    string = getResources().getString(2131820731);
                    break;
                default:
                    break l1;
            }
            supportBasePackage.showMessage(string);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress overlay, then launches ResultRLoadJob with path; onCreate passes null.
     * refreshResults hides the overlay again.
     */
    public final void loadFiles(String path) {
        ResultBinding progressBinding = binding;
        if (progressBinding == null) {
            x_2.v("binding");
            throw null;
        }
        View loadingConstraint = (ConstraintLayout) ((overlays.ProgressBinding) progressBinding.progressLayout).container;
        x_2.h(loadingConstraint, "progress");
        BaseAdActivity.prepareOverlay(this, loadingConstraint);
        loadingConstraint.setVisibility(0);
        x_2.q(LifecycleScopes.scopeOf(this), null, new ResultRLoadJob(this, path, null), 3);
    }

    /**
     * Inflates the menu whose item IDs onOptionsItemSelected handles. Returning true lets it be
     * shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        x_2.i(menu, "menu");
        getMenuInflater().inflate(2131623939, menu);
        return true;
    }
}
