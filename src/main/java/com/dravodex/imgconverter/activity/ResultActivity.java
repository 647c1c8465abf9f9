/*
 * Shows a grid of result images and runs actions on them from the options menu. onCreate binds the
 * layout, sets a three-column grid over imagePaths and calls loadFiles, which shows the progress
 * overlay and starts ResultLoadJob. refreshResults then chooses between the grid and the empty
 * image by the size of imagePaths, hides that overlay and sets the count subtitle. Most menu items
 * act on selectedPaths and selectedFiles and are guarded by an emptiness check; they run a bulk
 * job, launch the picker, share, open the folder or run a job over all results. runConversion
 * picks a background job from the checked radio button. Every method that reads binding needs
 * onCreate to have set it first.
 */
package com.dravodex.imgconverter.activity;

import helpers.LifecycleScopes;

import dispatchers.DispatcherPool;

import support.ScreenHelper;

import components.ComponentRegistry;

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

import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.play_billing.x_2;

import launchers.ActivityLauncher;

import contracts.LaunchContract;

import callbacks.BackCallback;

import compat.BarController;
import compat.ThemeDelegate;

import java.util.ArrayList;

import toolbar.ToolbarWrapper;

import crashcore.CrashController;

import coroutines.SuspendCallback;

import ui.PrimaryModeJob;
import ui.SecondaryModeJob;
import ui.BaseAdActivity;
import ui.ResultPickCallback;
import ui.ModeChangeListener;
import ui.ClickHandler;
import ui.ResultLoadJob;
import ui.BulkActionJob;
import ui.AllResultsJob;
import ui.ResultAdapter;
import ui.OpenFolderJob;

import functions.SuspendBlock;

import databinding.ResultBinding;

import assist.ActivityAssistant;

public final class ResultActivity extends BaseAdActivity {
    public static final int defaultMode;
    /**
     * Null until onCreate inflates the layout. Every read below checks it and ends in throw null
     * while it is unset, so a call made before onCreate fails at its first binding read.
     */
    public ResultBinding binding;
    /**
     * Created in onCreate with imagePaths as its list, then attached to the recycler.
     */
    public ResultAdapter adapter;
    /**
     * Registered in onCreate with ResultPickCallback and LaunchContract. The pick menu item
     * launches it only when it is non-null and selectedPaths is non-empty.
     */
    public ActivityLauncher pickLauncher;
    /**
     * Used by the menu handler for sharing, for the picker input and for showing every message
     * string that a branch sets.
     */
    public final ShareHelper exporter = new ShareHelper(this, 2);
    public final ScreenHelper folderOpener = new ScreenHelper(this);
    public final ActivityAssistant assistant = new ActivityAssistant(this, 0);
    /**
     * Only its size and its first element are read here. The size guards the bulk, pick and share
     * items, and the first element's ".pdf" suffix sets the share flag.
     */
    public final ArrayList selectedPaths = new ArrayList<>();
    /**
     * Handed to shareFiles as is. The share guard checks selectedPaths, not this list.
     */
    public final ArrayList selectedFiles = new ArrayList<>();
    /**
     * The grid's list. refreshResults reads its size to choose the empty state and the subtitle
     * count, and the show-all item is skipped while it is empty.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    public int mode = 1;

    static {
        defaultMode = 0;
    }

    /**
     * Brings the screen in line with imagePaths. With 0 items the grid becomes INVISIBLE (4) and
     * the empty image VISIBLE (0); otherwise the grid is VISIBLE and the empty image GONE (8). In
     * both cases it hides the progress overlay and rewrites the subtitle count.
     */
    public static final void refreshResults(ResultActivity activity) {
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
        // The overlay container inside the included progress layout. It is the same view that
        // loadFiles and the bulk menu item make visible.
        View loadingConstraint = (ConstraintLayout) ((overlays.ProgressBinding) progressBinding.progressLayout).container;
        x_2.h(loadingConstraint, "progress");
        // In this class, only this line hides the overlay that loadFiles and the bulk item show.
        loadingConstraint.setVisibility(8);
        BarController actionBar = activity.supportBar();
        if (actionBar != null) {
            // The count comes first, then a space and the string resource. For 12 paths it reads
            // "12 " followed by that text, and for an empty list "0 ".
            String subtitle = list.size() + " " + activity.getResources().getString(2131820690);
            ToolbarWrapper wrapper = (ToolbarWrapper) actionBar.decor;
            // Stored on the wrapper even when the display option checked below is off.
            wrapper.subtitle = subtitle;
            // Only push the subtitle to the toolbar when the subtitle display option is set
            if ((wrapper.displayOptions & 8) != 0) {
                wrapper.toolbar.setSubtitle(subtitle);
            }
        }
    }

    /**
     * Takes the caller's continuation and returns whatever results from handing the chosen job to
     * DispatcherPool.background. This means it is called from suspending code, which receives the
     * returned object.
     */
    public static final Object runConversion(ResultActivity activity, SuspendCallback continuation) {
        ResultBinding radioBinding = activity.binding;
        if (radioBinding == null) {
            x_2.v("binding");
            throw null;
        }
        // The choice goes by child position. Index 1 picks SecondaryModeJob; index 0, or any other
        // result such as no checked button, picks PrimaryModeJob. Reordering the buttons in the
        // layout therefore swaps the modes.
        RadioGroup radioGroup = (RadioGroup) radioBinding.radioGroup;
        x_2.h(radioGroup, "radioGroup");
        // The second radio button selects the alternate conversion mode
        return radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())) == 1
                ? x_2.x(continuation, DispatcherPool.background, new SecondaryModeJob(activity, null)) : x_2.x(continuation, DispatcherPool.background, new PrimaryModeJob(activity, null));
    }

    /**
     * Order matters here. binding must be assigned before any line reads it, and the adapter is
     * attached before loadFiles starts the first load job.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarController actionBar = supportBar();
        if (actionBar != null) {
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which sends it
            // to the back dispatcher.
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
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        ArrayList list = imagePaths;
        // The adapter gets the same imagePaths field object that refreshResults counts.
        ResultAdapter resultAdapter = adapter = new ResultAdapter(this, list);
        ResultBinding adapterBinding = binding;
        if (adapterBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((RecyclerView) adapterBinding.recycler).setAdapter(resultAdapter);
        // Starts the first load with a null path once the grid has its adapter. The overlay stays
        // visible until refreshResults hides it.
        loadFiles(null);
        ResultBinding radioBinding = binding;
        if (radioBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((RadioGroup) radioBinding.radioGroup).setOnCheckedChangeListener(new ModeChangeListener(0, this));
        ResultBinding buttonBinding = binding;
        if (buttonBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((AppCompatImageView) buttonBinding.actionButton).setOnClickListener(new ClickHandler(this, 0));
        LaunchContract contract = new LaunchContract();
        pickLauncher = registerLauncher(new ResultPickCallback(this), contract);
        // BackCallback gets code 7 with this activity. The home item's pressBack goes through the
        // same dispatcher, so the up arrow and the system back key take one path.
        backDispatcher().add(this, new BackCallback(this, 7));
    }

    /**
     * Branches on the item ID inside block l1. A branch that finishes its work breaks out of l1
     * and skips the message. A branch that sets string and breaks only the switch falls through to
     * showMessage. Every path ends by returning super.onOptionsItemSelected(item).
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        x_2.i(item, "item");
        int itemId = item.getItemId();
        ArrayList list = selectedPaths;
        ShareHelper supportBasePackage = exporter;
        l1: {
            r_2 scope;
            SuspendBlock block;
            String string;
            switch (itemId) {
                case android.R.id.home:
                    backDispatcher().pressBack();
                    break l1;
                // With a selection, this item shows the overlay and launches BulkActionJob. An
                // empty selection falls through to the shared empty-selection string.
                case 2131362003:
                    if (list.size() != 0) {
                        try {
                            ResultBinding progressBinding = binding;
                            if (progressBinding == null) {
                                x_2.v("binding");
                                throw null;
                            }
                            View loadingConstraint = (ConstraintLayout) ((overlays.ProgressBinding) progressBinding.progressLayout).container;
                            x_2.h(loadingConstraint, "progress");
                            // prepareOverlay runs before the overlay is made visible, in the same
                            // order loadFiles uses.
                            BaseAdActivity.prepareOverlay(this, loadingConstraint);
                            loadingConstraint.setVisibility(0);
                            x_2.q(LifecycleScopes.scopeOf(this), null, new BulkActionJob(this, null), 3);
                            break l1;
                        } catch (Exception e1) {
                            // Record the failure with the crash reporter instead of crashing
                            crashreport.CrashReporter reporter = (crashreport.CrashReporter) ComponentRegistry.getDefault().get(crashreport.CrashReporter.class);
                            // The reporter is looked up through the default ComponentRegistry. If
                            // none is registered, the catch block itself throws
                            // NullPointerException, so the menu call still fails.
                            if (reporter == null) {
                                throw new NullPointerException("FirebaseCrashlytics component is not present.");
                            }
                            CrashController controller = reporter.core.controller;
                            Thread thread = Thread.currentThread();
                            controller.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            // Packs the controller, the failure time in milliseconds, the
                            // exception and the current thread into one task, which is submitted
                            // to the controller's worker. The branch then breaks l1, so the user
                            // sees no message for this failure.
                            cg task = new cg(controller, currentTimeMillis, e1, thread);
                            work.BackgroundWorker worker = controller.worker;
                            helpers.TaskRunner.submit(worker, worker, task, 6);
                            break l1;
                        }
                    }
                    // Reached only with an empty selection. The pick and share items use this same
                    // string resource for the same case.
                    string = getResources().getString(2131820731);
                    break;
                case 2131362300:
                    if (list.size() != 0) {
                        try {
                            // A null launcher does nothing and still breaks l1, so no message
                            // appears. An exception thrown while launching shows a different
                            // string instead.
                            com.bumptech.glide.e_2 launcher = this.pickLauncher;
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
                // Launches OpenFolderJob with no selection check, so it runs even when nothing is
                // selected.
                case 2131362303:
                    {
                        scope = LifecycleScopes.scopeOf(this);
                        block = new OpenFolderJob(this, null);
                        x_2.q(scope, null, block, 3);
                        break l1;
                    }
                // Checks imagePaths rather than the selection. With no results it breaks l1 and
                // shows no message.
                case 2131362321:
                    if (imagePaths.size() != 0) {
                        scope = LifecycleScopes.scopeOf(this);
                        block = new AllResultsJob(this, null);
                        x_2.q(scope, null, block, 3);
                    }
                    break l1;
                case 2131362325:
                    if (list.size() != 0) {
                        ArrayList files = selectedFiles;
                        Object firstPath = list.get(0);
                        x_2.h(firstPath, "get(...)");
                        // The flag comes only from the first selected path. For example, ["a.pdf",
                        // "b.png"] passes true and ["b.png", "a.pdf"] passes false.
                        supportBasePackage.shareFiles(files, ((String) firstPath).endsWith(".pdf"));
                        break l1;
                    }
                    string = getResources().getString(2131820731);
                    break;
                // Any other ID skips the message and goes straight to the superclass.
                default:
                    break l1;
            }
            supportBasePackage.showMessage(string);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress overlay, then launches ResultLoadJob with path; onCreate passes null.
     * refreshResults is the method in this class that hides the overlay again.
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
        x_2.q(LifecycleScopes.scopeOf(this), null, new ResultLoadJob(this, path, null), 3);
    }

    /**
     * Inflates the menu resource whose item IDs onOptionsItemSelected handles. Returning true lets
     * the menu be shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        x_2.i(menu, "menu");
        getMenuInflater().inflate(2131623939, menu);
        return true;
    }
}
