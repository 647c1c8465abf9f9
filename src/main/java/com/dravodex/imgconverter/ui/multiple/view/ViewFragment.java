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
import unnamed.BaseFragment;
import unnamed.ClickListener;
import unnamed.CommonUtilsKt;
import unnamed.ComponentHolder;
import unnamed.ContextUtils;
import unnamed.ConversionViewModel;
import unnamed.CoroutineHelper;
import unnamed.ErrorLogger;
import unnamed.FlowCollectorTask;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentComponentStore;
import unnamed.FragmentViewBinding;
import unnamed.GeneratedComponentOwner;
import unnamed.InjectingContextWrapper;
import unnamed.KotlinClassRef;
import unnamed.KotlinClasses;
import unnamed.LifecycleSavedStateOwner;
import unnamed.MiscUtilsKt;
import unnamed.NavigateEvent;
import unnamed.OwnerProducer;
import unnamed.ReadOnlyValueFlow;
import unnamed.SharedViewModel;
import unnamed.SharedViewModelDelegate;
import unnamed.StateChecks;
import unnamed.ViewFragmentEntryPoint;
import unnamed.ViewFragmentProducer;
import unnamed.ViewModelDelegate;
import unnamed.ViewPresenter;

/**
 * Screen showing the conversion queue from ConversionViewModel. It owns its component store and
 * gets ViewPresenter injected on attach.
 */
public final class ViewFragment extends BaseFragment implements ComponentHolder, GeneratedComponentOwner {
   public FragmentViewBinding binding;
   public ViewPresenter presenter;
   public final ViewModelDelegate viewModel$delegate;
   public final SharedViewModelDelegate sharedViewModel$delegate;
   public InjectingContextWrapper componentContext;
   public boolean disableGetContext;
   public volatile FragmentComponentStore componentManager;
   public final Object componentLock;
   public boolean injected;

   @Override
   public final void onDestroyView() {
      this.superCalled = true;
      // binding is non-null only between a successful onCreateView and this call. Code that runs
      // outside that window must not touch it.
      this.binding = null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around the component wrapper so that views inflated for this
      // fragment see the injecting context, not the bare activity.
      return inflater.cloneInContext(new InjectingContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view) {
      // Requires onCreateView to have built the binding. If a required view was missing, binding
      // is null here.
      FragmentViewBinding viewBinding = this.binding;
      ReadOnlyValueFlow queueFlow = ((ConversionViewModel) this.viewModel$delegate.getValue()).queueFlow;
      LifecycleSavedStateOwner owner = this.getViewLifecycleOwner();
      // Collection runs in the scope of the view lifecycle owner, so it is tied to the view rather
      // than to the fragment instance.
      CoroutineHelper.launch(MiscUtilsKt.getOrCreateInstance(owner), null, null, new FlowCollectorTask(owner, queueFlow, null, viewBinding, this, 24), 3);
      ErrorLogger logger = ErrorLogger.INSTANCE;
      ((AppCompatImageButton) viewBinding.actionClose).setOnClickListener(new ClickListener(15, this));
   }

   public final void injectComponentContext() {
      // The wrapper is created once and then reused. onAttach(Activity) checks that a later attach
      // comes from the same activity.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new InjectingContextWrapper(context, this);
         // Records whether the base context is a Hilt one. getContext reads this flag when
         // super.getContext() is null.
         this.disableGetContext = ContextUtils.isHiltContext(super.getContext());
      }

   }

   public final void injectFragment() {
      // Both onAttach overloads call this, so the flag makes injection run only once per instance.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) (ViewFragmentEntryPoint) component;
         this.presenter = (ViewPresenter) fragmentComponent.singletonComponent.viewPresenterProvider.get();
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The field is volatile, so the unlocked first read sees a fully
      // built store, and only one store is ever created.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentStore(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void navigate(String direction) {
      ErrorLogger logger = ErrorLogger.INSTANCE;

      // Any exception from finding the controller or navigating is reported and swallowed, so a
      // bad direction never propagates to the caller.
      try {
         CommonUtilsKt.findNavController(this).navigate(new NavigateEvent(direction));
      } catch (Exception e) {
         ErrorLogger.reportError(e);
      }
   }

   @Override
   public final Context getContext() {
      // Returns null while detached unless disableGetContext is set. Otherwise it always returns
      // the lazily created component wrapper.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.injectComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      this.superCalled = true;
      InjectingContextWrapper wrapper = this.componentContext;
      boolean sameActivity = false;
      // On first attach the wrapper is null and the check passes. Later it must unwrap to this
      // same activity, or checkState fails.
      if (wrapper != null && FragmentComponentStore.unwrap(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
      StateChecks.checkState(sameActivity, message);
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
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // Children are checked in a fixed order. id always names the one being checked, so the log
      // reports the first missing view.
      View view = inflater.inflate(R.layout.fragment_view, container, false);
      int id = R.id.action_close;
      AppCompatImageButton appCompatImageButton = (AppCompatImageButton) MiscUtilsKt.findChildViewById(view, R.id.action_close);
      if (appCompatImageButton != null) {
         id = R.id.progress;
         ProgressBar progress = (ProgressBar) MiscUtilsKt.findChildViewById(view, R.id.progress);
         if (progress != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) MiscUtilsKt.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
               id = R.id.toolbar;
               ConstraintLayout toolbar = (ConstraintLayout) MiscUtilsKt.findChildViewById(view, R.id.toolbar);
               if (toolbar != null) {
                  // twenty_percentage is only checked for presence. It is not stored in the
                  // binding.
                  id = R.id.twenty_percentage;
                  Guideline twentyPercentage = (Guideline) MiscUtilsKt.findChildViewById(view, R.id.twenty_percentage);
                  if (twentyPercentage != null) {
                     ConstraintLayout root = (ConstraintLayout) view;
                     this.binding = new FragmentViewBinding(root, appCompatImageButton, progress, recyclerView);
                     return root;
                  }
               }
            }
         }
      }

      String missingId = view.getResources().getResourceName(id);
      AppLog.w("Missing required view with ID: ".concat(missingId));
      // When a required view is missing, no view is returned and binding stays null.
      return null;
   }

   public ViewFragment() {
      super();
      KotlinClassRef viewModelClass = KotlinClasses.getOrCreateKotlinClass(ConversionViewModel.class);
      ViewFragmentProducer storeProducer = new ViewFragmentProducer(this, 0);
      ViewFragmentProducer extrasProducer = new ViewFragmentProducer(this, 1);
      ViewFragmentProducer factoryProducer = new ViewFragmentProducer(this, 2);
      // Argument order is class, store, factory, extras, which differs from the order the
      // producers were built in.
      this.viewModel$delegate = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.sharedViewModel$delegate = new SharedViewModelDelegate(KotlinClasses.getOrCreateKotlinClass(SharedViewModel.class), new OwnerProducer(11, this));
      this.disableGetContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }
}
