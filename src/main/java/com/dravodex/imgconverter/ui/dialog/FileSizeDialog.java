/*
 * Dialog for choosing a target file size, from nine presets in a three-column grid or through a
 * size input field, and handing the choice to one of three settings view models. The navigation
 * arguments pick the target: compressMode wins, then conversionMode, and otherwise
 * ConvertViewModel. The constructor builds all three lazies, but onViewCreated creates only the
 * chosen model. bindItems fills the input once from that model and wires the confirm button to it.
 * Hilt injection on attach supplies BaseActions, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.dravodex.imgconverter.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.helper.model.FileNamAndSize;

import java.util.ArrayList;

import unnamed.FileSizeDialogArgs;
import unnamed.ConfigurationViewModel;
import unnamed.ApplicationComponent;
import unnamed.FragmentComponentImpl;
import unnamed.BaseActions;
import unnamed.ClickListener;
import kotlin.collections.CollectionsKt;
import unnamed.ConfirmListener;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import unnamed.ConvertViewModel;
import unnamed.ConverterSettingsViewModel;
import unnamed.DispatchingFunction;
import unnamed.FileUtils2;
import unnamed.ArgsSupplier;
import unnamed.PremiumSuccessBinding;
import dagger.hilt.internal.Preconditions;
import unnamed.ResolutionAdapter;
import unnamed.ResolutionPreset;
import unnamed.ActivityViewModelSupplier;
import unnamed.WrappedFlowCollector;

/**
 * File-size picker dialog. The chosen size goes to one of three settings view models, picked by
 * its arguments' mode flags.
 */
public final class FileSizeDialog extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Hilt-wrapped context, built once by injectIfNecessary and returned by getContext; it stays
    * null until the first attach.
    */
   public android.content.ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public unnamed.DialogFileSizeBinding binding;
   public BaseActions preferences;
   /**
    * True when Hilt's getContext fix is disabled; getContext then returns the wrapper even with no
    * base context.
    */
   public boolean hiltContext = false;
   public final Object componentManagerLock = new Object();
   /**
    * Guards inject so repeated onAttach calls fetch BaseActions only once.
    */
   public boolean injected = false;
   /**
    * Lazy handle for ConvertViewModel, used when neither mode flag is set; nothing is created
    * until getValue.
    */
   public final androidx.lifecycle.ViewModelLazy fileSizeViewModel;
   /**
    * Lazy handle for MultipleViewModel, used when conversionMode is set and compressMode is not.
    */
   public final androidx.lifecycle.ViewModelLazy sizeViewModel;
   /**
    * Lazy handle for ConfigurationViewModel, used whenever compressMode is set.
    */
   public final androidx.lifecycle.ViewModelLazy compressViewModel;
   /**
    * Reads FileSizeDialogArgs lazily from the navigation arguments on the first getValue.
    */
   public final androidx.navigation.NavArgsLazy sharedViewModelLazy;

   /**
    * Lambda indices 0–2 serve ConvertViewModel, 3–5 ConversionViewModel and 6–8 ConfigurationViewModel.
    * Note that ViewModelDelegate takes them as store, factory, extras, not in creation order.
    */
   public FileSizeDialog() {
      kotlin.reflect.KClass convertClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConvertViewModel.class);
      ActivityViewModelSupplier convertStore = new ActivityViewModelSupplier(this, 0);
      ActivityViewModelSupplier convertExtras = new ActivityViewModelSupplier(this, 1);
      ActivityViewModelSupplier convertFactory = new ActivityViewModelSupplier(this, 2);
      // Here supplier 2 fills the factory slot and supplier 1 the extras slot; the same swap
      // repeats below with 5 and 4, then with 8 and 7.
      this.fileSizeViewModel = new androidx.lifecycle.ViewModelLazy(convertClass, convertStore, convertFactory, convertExtras);
      kotlin.reflect.KClass conversionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class);
      ActivityViewModelSupplier conversionStore = new ActivityViewModelSupplier(this, 3);
      ActivityViewModelSupplier conversionExtras = new ActivityViewModelSupplier(this, 4);
      ActivityViewModelSupplier conversionFactory = new ActivityViewModelSupplier(this, 5);
      this.sizeViewModel = new androidx.lifecycle.ViewModelLazy(conversionClass, conversionStore, conversionFactory, conversionExtras);
      kotlin.reflect.KClass compressClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigurationViewModel.class);
      ActivityViewModelSupplier compressStore = new ActivityViewModelSupplier(this, 6);
      ActivityViewModelSupplier compressExtras = new ActivityViewModelSupplier(this, 7);
      ActivityViewModelSupplier compressFactory = new ActivityViewModelSupplier(this, 8);
      this.compressViewModel = new androidx.lifecycle.ViewModelLazy(compressClass, compressStore, compressFactory, compressExtras);
      this.sharedViewModelLazy = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FileSizeDialogArgs.class), new ArgsSupplier(2, this));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Releases the destroyed view; the collector and listeners set up in onViewCreated hold the
      // binding and must not run past this point.
      this.binding = null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflating through the Hilt context wrapper gives the dialog's views the fragment's
      // component context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCancelable(false);
      }

      dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCanceledOnTouchOutside(false);
      }

      dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width and
            // takes the height of its content.
            window.setLayout(-1, -2);
         }
      }
   }

   @Override
   public final void onViewCreated(View view, final android.os.Bundle savedInstanceState) {
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // 4 is SOFT_INPUT_STATE_VISIBLE, so the soft keyboard is asked to show as soon as the
            // dialog's window appears.
            window.setSoftInputMode(4);
         }
      }

      androidx.navigation.NavArgsLazy shared = this.sharedViewModelLazy;
      // compressMode is checked first, so when both flags are set the configuration model is used
      // and conversionMode is ignored.
      if (((FileSizeDialogArgs) shared.getValue()).compressMode) {
         this.bindItems((ConfigurationViewModel) this.compressViewModel.getValue());
      } else if (((FileSizeDialogArgs) shared.getValue()).conversionMode) {
         this.bindItems((MultipleViewModel) this.sizeViewModel.getValue());
      } else {
         this.bindItems((ConvertViewModel) this.fileSizeViewModel.getValue());
      }

      unnamed.DialogFileSizeBinding binding = this.binding;
      RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
      // Values are in kilobytes and match their labels: 1024 shows as 1.0 MB and 1536 as 1.5 MB.
      final ResolutionPreset preset100 = new ResolutionPreset("100 KB", 100);
      final ResolutionPreset preset200 = new ResolutionPreset("200 KB", 200);
      final ResolutionPreset preset500 = new ResolutionPreset("500 KB", 500);
      final ResolutionPreset preset750 = new ResolutionPreset("750 KB", 750);
      final ResolutionPreset preset1024 = new ResolutionPreset("1.0 MB", 1024);
      final ResolutionPreset preset1536 = new ResolutionPreset("1.5 MB", 1536);
      final ResolutionPreset preset2048 = new ResolutionPreset("2.0 MB", 2048);
      final ResolutionPreset preset2560 = new ResolutionPreset("2.5 MB", 2560);
      final ResolutionPreset preset3072 = new ResolutionPreset("3.0 MB", 3072);
      Iterable presets = kotlin.collections.ArraysKt.asList(new ResolutionPreset[]{preset100, preset200, preset500, preset750, preset1024, preset1536, preset2048, preset2560, preset3072});
      // collectionSizeOrDefault returns the list's size, 9, so the ArrayList gets exactly that
      // capacity; the 10 is used only for iterables that are not collections.
      ArrayList<FileNamAndSize> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presets, 10));
      for (ResolutionPreset kb : (Iterable<ResolutionPreset>) presets) {
         String label = (String) kb.label;
         int value = ((Number) kb.value).intValue();
         // Each preset becomes a label and value pair, for example ("500 KB", 500), kept in listed
         // order.
         sizes.add(new FileNamAndSize(label, value));
      }

      ResolutionAdapter adapter = new ResolutionAdapter(sizes, new DispatchingFunction(5, binding), 2);
      // Three columns over nine presets give three full rows.
      recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
      recyclerView.setAdapter(adapter);
      ((AppCompatButton) ((PremiumSuccessBinding) binding.action).cancelButton).setOnClickListener(new ClickListener(6, this));
   }

   public final void injectIfNecessary() {
      if (this.contextWrapper == null) {
         // Only the first call builds the wrapper, and the flag is read from the base context at
         // that moment.
         Context context = super.getContext();
         this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // BaseActions comes through this fragment's generated component, which generatedComponent
         // creates on first use.
         this.preferences = (BaseActions) ((FragmentComponentImpl) this.generatedComponent()).singletonComponent.baseActionsProvider.get();
      }
   }

   /**
    * Takes any of the three models through their common ConverterSettingsViewModel type, so one
    * set of input and confirm wiring serves every mode; it needs the binding, so it runs only
    * after onCreateView.
    */
   public final void bindItems(ConverterSettingsViewModel viewModel) {
      unnamed.DialogFileSizeBinding binding = this.binding;
      // take(1) ends the flow after the first widthProperty value, so the binding is filled once
      // and later changes are not shown.
      kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.take(viewModel.widthProperty, 1);
      androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
      // Launched in the view lifecycle's scope, so if the view is destroyed before the first value
      // arrives, the collection is cancelled.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WrappedFlowCollector(owner, flow, null, binding, 8));
      ((AppCompatButton) ((PremiumSuccessBinding) binding.action).confirmButton).setOnClickListener(new ConfirmListener(0, binding, this, viewModel));
   }

   // Creates the component manager once, guarded by the lock.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no base context this returns null, unless the Hilt flag asks it to keep serving the
      // wrapper.
      if (super.getContext() == null && !this.hiltContext) {
         return null;
      }
      this.injectIfNecessary();
      return this.contextWrapper;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.contextWrapper;
      // A reattach is allowed only to the activity the existing wrapper belongs to.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, final android.os.Bundle savedInstanceState) {
      View view = inflater.inflate(com.dravodex.imgconverter.R.layout.dialog_file_size, group, false);
      // id always holds the view currently being looked up, so the exception at the end names the
      // first one that is missing.
      int id = com.dravodex.imgconverter.R.id.action;
      View actionView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.action);
      if (actionView != null) {
         PremiumSuccessBinding action = PremiumSuccessBinding.bind(actionView);
         id = com.dravodex.imgconverter.R.id.end_five_percentage;
         if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.end_five_percentage) != null) {
            id = com.dravodex.imgconverter.R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.recycler_view);
            if (recyclerView != null) {
               id = com.dravodex.imgconverter.R.id.size_tag;
               // The size tag, title and both guidelines are only checked for presence; the
               // binding keeps just the action buttons, recycler view, size input and root.
               if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.size_tag) != null) {
                  id = com.dravodex.imgconverter.R.id.start_five_percentage;
                  if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.start_five_percentage) != null) {
                     id = com.dravodex.imgconverter.R.id.title_txt;
                     if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.title_txt) != null) {
                        id = com.dravodex.imgconverter.R.id.txt_input_size;
                        AppCompatEditText inputSize = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                com.dravodex.imgconverter.R.id.txt_input_size);
                        if (inputSize != null) {
                           // The inflated root must be the ScrollView, which becomes the binding's
                           // root.
                           ScrollView scroll = (ScrollView) view;
                           this.binding = new unnamed.DialogFileSizeBinding(scroll, action, recyclerView, inputSize);
                           return scroll;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any required child is missing; getResourceName turns the id into its resource
      // name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
