package com.dravodex.imgconverter.ui.multiple.edit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.multiple.PickList;

import java.util.ArrayList;

import unnamed.ActivityContract;
import unnamed.AppLog;
import unnamed.BatchEditCoroutine;
import unnamed.BatchEditFragment_GeneratedInjector;
import unnamed.BatchEditLambda;
import unnamed.FragmentComponentImpl;
import unnamed.ConversionSettings;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.FileUtils2;
import unnamed.FragmentClickListener;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
/* Kept from the first commit; out of the build: only the kept block of onViewCreated uses it.
import unnamed.GestureHelper;
*/
import unnamed.GlideUtil;
import unnamed.ImageActions;
import unnamed.FragmentEditBinding;
import unnamed.PickAdapter;
import unnamed.PickerCallback;
import dagger.hilt.internal.Preconditions;
/* Kept from the first commit; out of the build: only the kept block of onViewCreated uses it.
import unnamed.RecoverAnimation;
*/
import unnamed.SwipeCallback;
/* Kept from the first commit; out of the build: only the kept block of onViewCreated uses it.
import unnamed.SwipeItemTouchListener;
*/
import unnamed.SwipeMoveLambda;
import unnamed.SwipeStateLambda;
import androidx.lifecycle.ViewModelLazy;
/**
 * Lists the picked images with swipe handling. It follows the task flow and wires close and save.
 * Dependencies are injected on attach.
 */
public final class BatchEditFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextFixEnabled = false;
    public FragmentEditBinding binding;
    public volatile FragmentComponentManager componentManager = null;
    public final Object lock = new Object();
    public boolean injected = false;
    public GlideUtil glideUtil;
    public ImageActions helper;
    public PickList pickList;
    public PickAdapter adapter;

    public final SwipeCallback swipeCallback = new SwipeCallback(new SwipeStateLambda(0, this), new SwipeMoveLambda(2, this));

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED.
     */
    public final androidx.activity.result.ActivityResultLauncher pickerLauncher = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult((ActivityContract) (new ActivityContract(6)), new PickerCallback(1, this));

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding exists only between onCreateView and onDestroyView. onViewCreated reads it
        // without a null check.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstance);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        EditBatchViewModel taskViewModel = getViewModel();
        // A fresh edit starts from the batch as it stands.
        if (((java.util.List) taskViewModel.pickLists.getValue()).isEmpty()) {
            taskViewModel.pickLists.setValue(getSharedViewModel().picks.getValue());
        }
        FragmentEditBinding binding = this.binding;
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // Throws if the fragment is not attached, before any view setup happens.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        GlideUtil glideUtil = this.glideUtil;
        // glideUtil is assigned only by inject(). If it is null here, the fragment was never
        // attached. throwUninitialized raises, and the throw only marks the path as ending.
        if (glideUtil == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("glideUtil");
            throw null;
        }
        adapter = new PickAdapter(glideUtil, this);

        // attach the swipe helper to the list, detaching it from any previous one
        SwipeCallback swipeCallback = this.swipeCallback;
        androidx.recyclerview.widget.ItemTouchHelper touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        /* Kept from the first commit; out of the build: ItemTouchHelper.attachToRecyclerView above does this.
        RecyclerView previousView = touchHelper.recyclerView;
        // Rewiring happens only when the list changes, so attaching to the same list never
        // registers listeners twice.
        if (previousView != recyclerView) {
            SwipeItemTouchListener itemTouchListener = touchHelper.itemTouchListener;
            // The old list loses its decoration and its touch listener. Its intercepting listener
            // is cleared too, so it stops routing gestures to this helper.
            if (previousView != null) {
                previousView.removeItemDecoration(touchHelper);
                RecyclerView attachedView = touchHelper.recyclerView;
                attachedView.mOnItemTouchListeners.remove(itemTouchListener);
                if (attachedView.mInterceptingOnItemTouchListener == itemTouchListener) {
                    attachedView.mInterceptingOnItemTouchListener = null;
                }
                ArrayList attachListeners = touchHelper.recyclerView.mOnChildAttachStateListeners;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                ArrayList recoverAnimations = touchHelper.recoverAnimations;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    RecoverAnimation animation = (RecoverAnimation) recoverAnimations.get(0);
                    animation.animator.cancel();
                    RecyclerView currentView = touchHelper.recyclerView;
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = animation.viewHolder;
                    touchHelper.callback.clearView(currentView, viewHolder);
                }
                recoverAnimations.clear();
                touchHelper.overdrawChild = null;
                // A recycled VelocityTracker must not be used again, so the field is nulled along
                // with it.
                VelocityTracker velocityTracker = touchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.velocityTracker = null;
                }
                GestureHelper gestureListener = touchHelper.gestureListener;
                if (gestureListener != null) {
                    // Disabling long-press first stops a listener that is still queued from acting
                    // on the old list.
                    gestureListener.shouldReactToLongPress = false;
                    touchHelper.gestureListener = null;
                }
                if (touchHelper.gestureDetector != null) {
                    touchHelper.gestureDetector = null;
                }
            }
            // The list is stored before the setup below, which reads its resources and context.
            touchHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // Swipe thresholds come from the new list's resources, so they follow its density.
            touchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.maxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            // The touch slop is scaled for the display of the list's context.
            touchHelper.slop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
            touchHelper.recyclerView.addItemDecoration(touchHelper);
            touchHelper.recyclerView.mOnItemTouchListeners.add(itemTouchListener);
            RecyclerView newView = touchHelper.recyclerView;
            ArrayList childListeners = newView.mOnChildAttachStateListeners;
            // RecyclerView leaves this listener list null until something registers, so it is
            // created on demand.
            if (childListeners == null) {
                childListeners = new ArrayList<>();
                newView.mOnChildAttachStateListeners = childListeners;
            }
            childListeners.add(touchHelper);
            touchHelper.gestureListener = new GestureHelper(touchHelper);
            Context helperContext = touchHelper.recyclerView.getContext();
            GestureHelper newListener = touchHelper.gestureListener;
            // The detector is built last because it needs the new list's context and the listener
            // created just above.
            touchHelper.gestureDetector = new GestureDetector(helperContext, newListener);
        }
        */

        // The adapter is set after the touch helper is attached, so swipe handling is in place
        // once items appear.
        recyclerView.setAdapter(adapter);

        StateFlow taskFlow = taskViewModel.taskFlow;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // The coroutine gets the view lifecycle owner and the current binding. Collection ends
        // with the view, before onDestroyView nulls the binding.
        BatchEditCoroutine coroutine = new BatchEditCoroutine(viewLifecycleOwner, taskFlow, null, taskViewModel, binding, this, 0);

        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        FileUtils2 instance = FileUtils2.INSTANCE;

        ((AppCompatImageButton) binding.closeButton).setOnClickListener(new FragmentClickListener(this, 0));
        ((AppCompatButton) binding.saveButton).setOnClickListener(new FragmentClickListener(this, 1));
    }

    /**
     * Both view models are resolved lazily. editViewModel is first read through getViewModel in
     * onViewCreated, after attach.
     */
    public BatchEditFragment() {

        kotlin.reflect.KClass sharedViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class);
        this.sharedViewModel = new ViewModelLazy(sharedViewModelClass,
                new BatchEditLambda(this, 0),
                new BatchEditLambda(this, 2),
                new BatchEditLambda(this, 1));

        kotlin.reflect.KClass editViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditBatchViewModel.class);
        this.editViewModel = new ViewModelLazy(editViewModelClass,
                new BatchEditLambda(this, 3),
                new BatchEditLambda(this, 5),
                new BatchEditLambda(this, 4));
    }

    public final ViewModelLazy sharedViewModel;
    public final ViewModelLazy editViewModel;

    public final EditBatchViewModel getViewModel() {
        return (EditBatchViewModel) this.editViewModel.getValue();
    }

    public final MultipleViewModel getSharedViewModel() {
        return (MultipleViewModel) this.sharedViewModel.getValue();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final void inject() {
        if (!injected) {
            injected = true;
            BatchEditFragment_GeneratedInjector injector =
                    ((BatchEditFragment_GeneratedInjector) generatedComponent());
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            unnamed.ApplicationComponent singletonComponent = component.singletonComponent;
            glideUtil = (GlideUtil) singletonComponent.glideProvider.get();
            // imageActions comes from the activity component, so it is tied to the attached
            // activity. onAttach enforces that the activity stays the same.
            helper = component.activityComponent.imageActions();
            ConversionSettings settings =
                    (ConversionSettings) singletonComponent.settingsProvider.get();
        }
    }

    /** The edit screen's own view model comes from the view-model component, as the activity's do. */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field. Only one component manager is ever
            // created.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when detached with the context fix off. Otherwise the wrapper is
        // created if needed and returned.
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
        // Re-attaching to a different activity fails. The wrapper and the activity-scoped helper
        // were built for the first one.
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
        final View view = inflater.inflate(com.dravodex.imgconverter.R.layout.fragment_edit, container, false);
        // The id tracks the current lookup, so the warning names the first missing view. For
        // example, a missing save button logs R.id.action_save and the method returns null.
        int id = R.id.action_close;
        final AppCompatImageButton closeButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_close);
        if (closeButton != null) {
            id = R.id.action_save;
            final AppCompatButton saveButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_save);
            if (saveButton != null) {
                id = R.id.apply_action;
                final LinearLayout applyAction = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.apply_action);
                if (applyAction != null) {
                    id = R.id.progress;
                    final ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        id = R.id.recyclerView;
                        final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.toolbar;
                            final ConstraintLayout toolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.twenty_percentage;
                                final Guideline twentyPercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.twenty_percentage);
                                if (twentyPercentage != null) {
                                    // applyAction, the toolbar and the guideline must exist but
                                    // are not kept in the binding.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    this.binding = new FragmentEditBinding(layout, closeButton, saveButton, progress, recyclerView);
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingResourceId = view.getResources().getResourceName(id);
        AppLog.w("Missing required view with ID: ".concat(missingResourceId));
        return null;
    }
}
