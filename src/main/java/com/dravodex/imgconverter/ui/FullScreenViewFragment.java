/*
 * Shows one image full screen in a zoomable TouchImageView. The image path comes from navigation
 * arguments and is loaded through an injected GlideUtil. On attach, injectIfNecessary builds the
 * Hilt context wrapper and inject then fetches GlideUtil from the singleton component, so both
 * must have run before onViewCreated reads glideUtil. onCreateView creates the binding that
 * onViewCreated uses, and onDestroyView clears it.
 */
package com.dravodex.imgconverter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravodex.imgconverter.helper.more.extra.TouchImageView;

import unnamed.ArgsSupplier;
import unnamed.FragmentFullScreenBinding;
import unnamed.FragmentComponentImpl;
import unnamed.FullScreenViewModel;
import unnamed.GlideUtil;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.Preconditions;

public final class FullScreenViewFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Hilt-wrapped context, built once by injectIfNecessary and returned by getContext; it stays
    * null until the first attach.
    */
   public android.content.ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
    * another thread.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public FragmentFullScreenBinding binding;
   public GlideUtil glideUtil;
   /**
    * True when Hilt's fragment getContext fix is disabled; getContext then keeps returning the
    * wrapper even after the base context is gone.
    */
   public boolean hiltContext = false;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   /**
    * Navigation arguments, parsed lazily on the first getValue; onViewCreated takes the image path
    * from them.
    */
   public final androidx.navigation.NavArgsLazy vmPath = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FullScreenViewModel.class), new ArgsSupplier(3, this));

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clearing the binding stops the fragment from holding its destroyed view, so binding is
      // valid only between onCreateView and here.
      this.binding = null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater into the Hilt context wrapper gives views inflated by this fragment
      // the fragment's component context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      GlideUtil glideUtil = this.glideUtil;
      // A null glideUtil means inject never ran, so this throws instead of loading.
      if (glideUtil == null) {
         Intrinsics.throwUninitializedPropertyAccessException("glideUtil");
         throw null;
      }

      String path = ((FullScreenViewModel) this.vmPath.getValue()).path;
      FragmentFullScreenBinding binding = this.binding;
      glideUtil.load(path, (TouchImageView) binding.imageView);
   }

   public final void injectIfNecessary() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         this.glideUtil = (GlideUtil) ((FragmentComponentImpl) this.generatedComponent()).singletonComponent.glideUtilProvider.get();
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
      // A reattach is allowed only to the same activity the wrapper from the first attach belongs
      // to.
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
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      View view = inflater.inflate(com.dravodex.imgconverter.R.layout.fragment_full_screen, group, false);
      if (view != null) {
         TouchImageView image = (TouchImageView) view;
         // The inflated root is itself the TouchImageView, so it serves as both the binding's root
         // and its image view.
         this.binding = new FragmentFullScreenBinding(image, image);
         return image;
      }
      throw new NullPointerException("rootView");
   }
}
