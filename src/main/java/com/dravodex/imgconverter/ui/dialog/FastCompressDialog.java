/*
 * Dialog that sets a fast-compression level with a seek bar, mirroring the state flow of an
 * injected FastDatabase into its views while the view exists. On attach, injectIfNecessary runs
 * and then inject, which pulls FastDatabase, PremiumDB and BaseActions from the singleton
 * component. After that, onCreate starts a background coroutine and onCreateView checks the layout
 * and builds the binding. Last, onViewCreated wires the state collector, the seek bar and the
 * confirm and cancel buttons. The binding lives only from onCreateView to onDestroyView.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ApplicationComponent;
import unnamed.FragmentComponentImpl;
import unnamed.BaseActions;
import unnamed.ClickHandler;
import unnamed.ClickListener;
import unnamed.DialogFastCompressBinding;
import unnamed.FastDatabase;
import unnamed.FileUtils2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsCoroutine;
import unnamed.PremiumSuccessBinding;
import dagger.hilt.internal.Preconditions;
import unnamed.PremiumDB;
import unnamed.SeekBarListener2;
import unnamed.WrappedFlowCollector;

public final class FastCompressDialog extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Hilt-wrapped context, built once by injectIfNecessary and returned by getContext; it stays
    * null until the first attach.
    */
   public android.content.ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public FastDatabase fastDB;
   public PremiumDB resolutionRepository;
   public BaseActions baseActions;
   public DialogFastCompressBinding binding;
   /**
    * True when Hilt's getContext fix is disabled; getContext then returns the wrapper even with no
    * base context.
    */
   public boolean hiltContext = false;
   public final Object componentManagerLock = new Object();
   /**
    * Guards inject so repeated onAttach calls fetch the three dependencies only once.
    */
   public boolean injected = false;

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Releases the destroyed view; listeners and collectors set up in onViewCreated hold the
      // binding, so none may run past this point.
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
      // this.getDialog() is re-read before each step and may be null. Every step is skipped when no
      // dialog exists.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // Back presses can no longer cancel the dialog, and the next step stops outside touches
         // from dismissing it.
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
      DialogFastCompressBinding binding = this.binding;
      PremiumSuccessBinding action = (PremiumSuccessBinding) binding.action;
      SeekBar seekBar = (SeekBar) binding.fastSeekBar;
      // SeekBar.setMin exists only from API 26; on older devices the minimum stays 0, so the
      // listener can receive 0 there.
      if (android.os.Build.VERSION.SDK_INT >= 26) {
         seekBar.setMin(1);
      }

      FastDatabase fastDB = this.fastDB;
      // A null fastDB means inject never ran, so this throws before anything is wired.
      if (fastDB == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fastDB");
         throw null;
      }

      androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
      // The collector runs in the view lifecycle's scope, so it stops when the view is destroyed
      // and starts again with the new binding if onViewCreated runs again.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WrappedFlowCollector(owner, fastDB.state, null, binding, 7));
      // The seek bar and button handlers receive this binding, which belongs to the current view
      // only.
      seekBar.setOnSeekBarChangeListener(new SeekBarListener2(2, binding));
      ((AppCompatButton) action.confirmButton).setOnClickListener(new ClickHandler(3, this, binding));
      ((AppCompatButton) action.cancelButton).setOnClickListener(new ClickListener(5, this));
   }

   public final void injectIfNecessary() {
      // Only the first call builds the wrapper, and the flag is read from the base context at that
      // moment.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // All three dependencies come through this fragment's generated component, which
         // generatedComponent creates on first use.
         ApplicationComponent singleton = ((FragmentComponentImpl) this.generatedComponent()).singletonComponent;
         this.fastDB = (FastDatabase) singleton.fastDatabaseProvider.get();
         this.resolutionRepository = (PremiumDB) singleton.premiumDBProvider.get();
         this.baseActions = (BaseActions) singleton.baseActionsProvider.get();
      }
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
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The scope is built here from the IO dispatcher plus FileUtils2.logger rather than from a
      // lifecycle scope, so the work runs off the main thread and is not cancelled with the
      // fragment.
      kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(FileUtils2.logger)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsCoroutine(this, null, 4));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, final android.os.Bundle savedInstanceState) {
      View view = inflater.inflate(com.dravodex.imgconverter.R.layout.dialog_fast_compress_layout, group, false);
      // id always holds the view currently being looked up, so the exception at the end names the
      // first one that is missing.
      int id = com.dravodex.imgconverter.R.id.action;
      View actionView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.action);
      if (actionView != null) {
         PremiumSuccessBinding action = PremiumSuccessBinding.bind(actionView);
         id = com.dravodex.imgconverter.R.id.end_five_percentage;
         // The guidelines, the seek bar layout and two of the text views are only checked for
         // presence; the binding keeps just the action buttons, seek bar, value text and root.
         if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.end_five_percentage) != null) {
            id = com.dravodex.imgconverter.R.id.fast_seekbar;
            SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.fast_seekbar);
            if (seekBar != null) {
               id = com.dravodex.imgconverter.R.id.fast_value_text;
               AppCompatTextView valueText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                       com.dravodex.imgconverter.R.id.fast_value_text);
               if (valueText != null) {
                  id = com.dravodex.imgconverter.R.id.seekbar_layout;
                  if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.seekbar_layout) != null) {
                     id = com.dravodex.imgconverter.R.id.start_five_percentage;
                     if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.start_five_percentage) != null) {
                        id = com.dravodex.imgconverter.R.id.temp_msg_fast;
                        if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.temp_msg_fast) != null) {
                           id = com.dravodex.imgconverter.R.id.title;
                           if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dravodex.imgconverter.R.id.title) != null) {
                              // The inflated root must be the ScrollView, which becomes the
                              // binding's root.
                              ScrollView scroll = (ScrollView) view;
                              this.binding = new DialogFastCompressBinding(scroll, action, seekBar, valueText);
                              return scroll;
                           }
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
