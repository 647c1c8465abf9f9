/*
 * Shows a compare screen for a batch of images, with Hilt supplying its context and dependencies.
 * onAttach wraps the host context and injects GlideUtil once from a lazily built component.
 * getContext and onGetLayoutInflater both hand out that wrapper. onCreateView inflates
 * fragment_compare and stores a CompareBinding. onViewCreated reads that binding, collects
 * queueFlow from the MultipleViewModel in a coroutine tied to the view lifecycle, and wires the
 * close button, so it needs onCreateView to have succeeded first. navigateTo sends a key through
 * the navigation controller.
 */
package com.dravodex.imgconverter.ui.multiple.compare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;

import unnamed.MultipleClickListener;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import unnamed.AppLog;
import unnamed.CompareBinding;
import unnamed.FragmentComponentImpl;
import unnamed.ConversionCoroutine;
import unnamed.FileUtils2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.ActivityViewModelSupplier;
import unnamed.GlideUtil;
import unnamed.NavigateAction;
import unnamed.NavigationListener;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;
public final class CompareFragment extends androidx.fragment.app.Fragment implements NavigationListener, dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextFixEnabled = false;
    public CompareBinding binding;
    public volatile FragmentComponentManager componentManager = null;
    public final Object lock = new Object();
    public boolean injected = false;
    public GlideUtil glideUtil;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstance);
        // Inflating through the Hilt context wrapper gives every view in this layout the
        // fragment's component context instead of the bare activity context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This field is set only by a successful onCreateView, so a failed inflation leaves it
        // null here.
        CompareBinding binding = this.binding;
        kotlinx.coroutines.flow.StateFlow flow = ((MultipleViewModel) viewModel.getValue()).queueFlow;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Launching in the view lifecycle scope cancels the collection when the view is destroyed,
        // so queue updates never reach a dead binding.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(viewLifecycleOwner, flow, null, binding, this, 1));
        FileUtils2 instance = FileUtils2.INSTANCE;

        ((AppCompatImageButton) binding.closeButton).setOnClickListener(new MultipleClickListener(this, 5));
    }

    public final void initContext() {
        // The wrapper is built once, and both fields are set together, so later calls from
        // getContext and onAttach reuse the same wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final void inject() {
        // The flag makes injection run once, even though onAttach can be called more than once.
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            glideUtil = (GlideUtil) component.singletonComponent.glideUtilProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means at most one FragmentComponentManager
        // is created when threads race. Callers that find the field already set skip the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void navigateTo(String key) {
        FileUtils2 fileUtils = FileUtils2.INSTANCE;

        // Any exception from the navigation controller, such as an action that does not exist from
        // the current destination, goes to FileUtils2.reportError and is not rethrown to the
        // caller.
        try {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(new NavigateAction(key));
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }

    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null. Otherwise it returns the
        // lazily built wrapper.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here with IllegalStateException.
        // Reattaching to the same activity, or attaching for the first time, passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(com.dravodex.imgconverter.R.layout.fragment_compare, container, false);
        // The id tracks the view being checked, so on failure it names the first missing child.
        // For example, if progress is absent, the message reports R.id.progress.
        int id = R.id.action_close;
        final AppCompatImageButton closeButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_close);
        if (closeButton != null) {
            id = R.id.progress;
            final ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress);
            if (progress != null) {
                id = R.id.recyclerView;
                final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    final ConstraintLayout toolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                    // The toolbar and the guideline must be present, but only the close button,
                    // progress bar and recycler view go into the binding.
                    if (toolbar != null) {
                        id = R.id.twenty_percentage;
                        final Guideline twentyPercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.twenty_percentage);
                        if (twentyPercentage != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            this.binding = new CompareBinding(layout, closeButton, progress, recyclerView);
                            return layout;
                        }
                    }
                }
            }
        }

        String missingResourceId = view.getResources().getResourceName(id);
        AppLog.fail("Missing required view with ID: ".concat(missingResourceId));
        // On a missing view, AppLog.fail is called and null is returned, so binding stays unset.
        return null;
    }

    public CompareFragment() {
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class);
        // The three suppliers give ViewModelLazy its store, factory and extras, in that order. The
        // view model is only created when viewModel.getValue() first runs in onViewCreated.
        ViewModelLazy viewModel = new ViewModelLazy(viewModelClass, new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));
        this.viewModel = viewModel;
    }

    public final ViewModelLazy viewModel;
}
