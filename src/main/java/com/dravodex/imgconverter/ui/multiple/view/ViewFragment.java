/*
 * Shows a screen with a close button, a progress bar and a list, and ties it to the queue state of
 * a MultipleViewModel. Hilt setup runs on attach. The context is wrapped with the fragment's
 * component, and a GlideUtil is injected once, before any view exists. onCreateView inflates the
 * layout and checks that each required child is present. onViewCreated starts collecting queueFlow
 * and hooks up the close button, and onDestroyView drops the binding, while navigateTo moves to
 * another destination through the navigation controller.
 */
package com.dravodex.imgconverter.ui.multiple.view;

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

import unnamed.AppLog;
import unnamed.MultipleClickListener;
import unnamed.NavigationListener;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import unnamed.FileUtils2;
import unnamed.ActivityViewModelSupplier;
import unnamed.GlideUtil;
import unnamed.FlowCollectorTask;
import unnamed.FragmentComponentImpl;
import unnamed.CompareBinding;
import unnamed.NavigateAction;

public final class ViewFragment extends androidx.fragment.app.Fragment implements NavigationListener, dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Non-null only from a successful onCreateView until onDestroyView; code running outside that
    * window must not read it.
    */
   public CompareBinding binding;
   public GlideUtil presenter;
   /**
    * Resolves MultipleViewModel only when getValue is first called, using the suppliers built in
    * the constructor.
    */
   public final androidx.lifecycle.ViewModelLazy viewModel$delegate;
   public android.content.ContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile so that an instance published inside the synchronized block is seen whole by threads
    * that skip the lock.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Guards injectFragment so the presenter is resolved once even when onAttach runs more than
    * once.
    */
   public boolean injected;

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The fragment can outlive its view, so the reference is dropped here to stop it holding
      // destroyed views.
      this.binding = null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflaters handed out for this fragment's views carry the Hilt wrapper, so inflated views
      // see the fragment's component.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      CompareBinding viewBinding = this.binding;
      kotlinx.coroutines.flow.StateFlow queueFlow = ((MultipleViewModel) this.viewModel$delegate.getValue()).queueFlow;
      androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
      // Running in the view lifecycle scope stops the collection with the view, before
      // onDestroyView clears the binding. The binding is read once above because onViewCreated
      // only runs after onCreateView returned a view.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowCollectorTask(owner, queueFlow, null, viewBinding, this, 24));
      ((AppCompatImageButton) viewBinding.closeButton).setOnClickListener(new MultipleClickListener(this, 5));
   }

   public final void injectComponentContext() {
      // Only the first call builds the wrapper and reads the flag; later calls keep both.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         // Set before the component is resolved so that a repeated attach skips injection.
         this.injected = true;
         Object component = this.generatedComponent();
         FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
         this.presenter = (GlideUtil) fragmentComponent.singletonComponent.glideUtilProvider.get();
      }

   }

   @Override
   public final Object generatedComponent() {
      // The unlocked test avoids locking on every call, and the locked test stops two threads from
      // each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void navigateTo(String direction) {

      // A failure in lookup or navigation is passed to reportError instead of reaching the caller.
      try {
         androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(new NavigateAction(direction));
      } catch (Exception e) {
         FileUtils2.reportError(e);
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only while detached with the flag off; otherwise it returns the wrapper,
      // creating it first if needed.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.injectComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.componentContext;
      boolean sameActivity = false;
      // Passes when no wrapper exists yet or when the wrapper belongs to this same activity; a
      // different activity makes checkState throw.
      if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
      dagger.hilt.internal.Preconditions.checkState(sameActivity, message);
      this.injectComponentContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectComponentContext();
      this.injectFragment();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Each lookup first stores its id, so on failure id names the first missing view. For
      // example, if the close button exists but the progress bar does not, id holds R.id.progress
      // and its resource name goes into the message.
      View view = inflater.inflate(R.layout.fragment_view, container, false);
      int id = R.id.action_close;
      AppCompatImageButton appCompatImageButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_close);
      if (appCompatImageButton != null) {
         id = R.id.progress;
         ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress);
         if (progress != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
               id = R.id.toolbar;
               ConstraintLayout toolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
               if (toolbar != null) {
                  id = R.id.twenty_percentage;
                  Guideline twentyPercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.twenty_percentage);
                  if (twentyPercentage != null) {
                     // The binding keeps the root, close button, progress bar and list; the
                     // toolbar and guideline only have to exist.
                     ConstraintLayout root = (ConstraintLayout) view;
                     this.binding = new CompareBinding(root, appCompatImageButton, progress, recyclerView);
                     return root;
                  }
               }
            }
         }
      }

      String missingId = view.getResources().getResourceName(id);
      AppLog.fail("Missing required view with ID: ".concat(missingId));
      return null;
   }

   public ViewFragment() {
      super();
      // Nothing is resolved here; the suppliers wait inside ViewModelLazy until the first
      // getValue.
      kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class);
      ActivityViewModelSupplier storeProducer = new ActivityViewModelSupplier(this, 0);
      ActivityViewModelSupplier extrasProducer = new ActivityViewModelSupplier(this, 1);
      ActivityViewModelSupplier factoryProducer = new ActivityViewModelSupplier(this, 2);
      this.viewModel$delegate = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.disableGetContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }
}
