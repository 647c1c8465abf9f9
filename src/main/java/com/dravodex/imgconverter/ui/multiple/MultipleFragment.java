/*
 * Hilt-injected fragment that inflates the fragment_multiple layout, checks that every required
 * child view is present, and wraps them in a MultipleBinding. Attach-time code builds a
 * component-aware context wrapper and injects baseUtil once from the activity component.
 * onViewCreated then connects each control to MultipleViewModel through listener objects and
 * launches coroutines on the view lifecycle that push view-model state back into the bound views.
 * The binding field is valid only between a successful onCreateView and onDestroyView, and
 * onViewCreated relies on onCreateView having set it.
 */
package com.dravodex.imgconverter.ui.multiple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravodex.imgconverter.R;

import unnamed.SeekBarListener;
import unnamed.ResizeBinding;
import unnamed.MultipleClickListener;
import unnamed.BindingGroup;
import unnamed.DocumentFileWrapper;
import unnamed.ActivityViewModelSupplier;
import unnamed.PdfTypeBinding;
import unnamed.FooterBinding;
import unnamed.BatchToolbarBinding;
import unnamed.CompressTagBinding;
import unnamed.MultipleBinding;
import unnamed.NoCompress;
import com.dravodex.imgconverter.ui.multiple.edit.EditBatchViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentComponentImpl;
import unnamed.MenuHolder;
import unnamed.ConvertFormatBinding;
import kotlin.jvm.internal.Reflection;
import unnamed.PngBinding;
import unnamed.FileUtils2;
import unnamed.ClickHandler;
import androidx.lifecycle.ViewModelLazy;
import unnamed.BindingClickListener;
import unnamed.ImageActions;
import unnamed.EditorActionListener;
import unnamed.PdfPassBinding;
import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppLog;
import unnamed.ConversionCoroutine;
import unnamed.ItemViews;
import unnamed.CollectQueue;
import unnamed.CollectCoroutine;

/**
 * Implementing GeneratedComponentManager lets Hilt reach this fragment's component through
 * generatedComponent(), which creates its manager lazily and at most once.
 */
public final class MultipleFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built once by initComponentContext from the host context. getContext returns this wrapper
   * instead of the raw host context, so lookups made through it go through the fragment component.
   */
  public android.content.ContextWrapper componentContext;

  /**
   * Read from the Hilt flag when the wrapper is first built. While false, getContext returns null
   * whenever the fragment has no host context, rather than handing out the stale wrapper.
   */
  public boolean disableGetContext = false;

  /**
   * Volatile so the unlocked first null check in generatedComponent sees a manager fully published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor guarding the creation of componentManager, so two threads racing past the first check
   * cannot create two managers.
   */
  public final Object componentLock = new Object();

  /**
   * Set before injecting. When both onAttach overloads run for the same attach, baseUtil is
   * therefore fetched only once.
   */
  public boolean injected = false;

  /**
   * Filled on first attach from the activity component. Read through getBaseUtil, which throws
   * while it is still null.
   */
  public ImageActions baseUtil;

  /**
   * Assigned only when onCreateView finds every required view, and cleared in onDestroyView.
   */
  public MultipleBinding binding;

  // store, factory and extras producers, in that order
  public final ViewModelLazy multipleViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MultipleViewModel.class), new ActivityViewModelSupplier(this,0), new ActivityViewModelSupplier(this,2), new ActivityViewModelSupplier(this,1));

  /**
   * Resolved lazily in the same way as multipleViewModel, with supplier codes 3, 5 and 4 filling
   * the same three roles.
   */
  public final ViewModelLazy secondaryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EditBatchViewModel.class), new ActivityViewModelSupplier(this,3), new ActivityViewModelSupplier(this,5), new ActivityViewModelSupplier(this,4));

  public MultipleFragment() {
    super();
  }

  @Override
  public final void onAttach(Context context) {
    // The super call runs first so the fragment is attached before the wrapper is built from
    // super.getContext() and before the component is requested.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The generated component is cast to FragmentComponentImpl, and its activityComponent
      // supplies baseUtil. The injected flag above prevents a second fetch on a later attach.
      baseUtil = ((FragmentComponentImpl) generatedComponent()).activityComponent
      .provideBaseUtil();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops a second thread that was waiting on the lock from replacing it.
    if (componentManager == null) {
      Object lock = this.componentLock;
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
    // Detached fragment (no host context) with the Hilt fix active yields null. With the fix
    // disabled, the wrapper is built or reused and returned even then.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Only the first call, while componentContext is null, builds the wrapper and samples the
    // flag; every later call does nothing, so the flag value is fixed for this fragment's
    // lifetime.
    if (componentContext == null) {
      componentContext =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentContext = this.componentContext;
    // If a wrapper already exists, it must belong to the same activity. Reattaching the fragment
    // to a different activity makes checkState throw IllegalStateException with this message,
    // because the old wrapper would otherwise stay bound to the old activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      baseUtil = ((FragmentComponentImpl) generatedComponent()).activityComponent
      .provideBaseUtil();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around it, so views inflated for this fragment receive
    // a component-aware context instead of the plain one.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated with attachToRoot false. The labeled block below then checks the
    // required ids in a fixed order, and the first missing one breaks out with missingId and
    // parent describing where the lookup failed.
    View view = inflater.inflate(R.layout.fragment_multiple, container, false);
    // the view whose child is reported when a required view is missing
    View parent = view;
    int missingId = R.id.layout_progress;
    lookup:
    {
      View progressView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (progressView == null) {
        break lookup;
      }
      DocumentFileWrapper progress = DocumentFileWrapper.bind(progressView);
      // The cast assumes the inflated root is a ConstraintLayout, and that root is what the method
      // returns on success.
      ConstraintLayout root = (ConstraintLayout) view;

      // The scroll view is only required to exist; no reference to it is kept.
      missingId = R.id.scrollView;
      if ((ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
        break lookup;
      }

      missingId = R.id.tag_compress;
      View compressView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (compressView == null) {
        break lookup;
      }
      CompressTagBinding compress = CompressTagBinding.bindViews(compressView);

      missingId = R.id.tag_convert_format;
      View convertFormatView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (convertFormatView == null) {
        break lookup;
      }
      ConvertFormatBinding convertFormat = ConvertFormatBinding.bind(convertFormatView);

      missingId = R.id.tag_exif;
      View exifView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (exifView == null) {
        break lookup;
      }
      BindingGroup exif = BindingGroup.bind(exifView);

      missingId = R.id.tag_footer;
      View footerView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (footerView == null) {
        break lookup;
      }
      // The next ids are searched inside the footer rather than the whole tree, so parent follows
      // them there for the failure message.
      parent = footerView;
      missingId = R.id.add_photo_action;
      ConstraintLayout addPhotoAction = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId);
      if (addPhotoAction == null) {
        break lookup;
      }
      missingId = R.id.crop_action;
      ConstraintLayout cropAction = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId);
      if (cropAction == null) {
        break lookup;
      }
      missingId = R.id.done_Img;
      AppCompatImageButton doneButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId);
      if (doneButton == null) {
        break lookup;
      }
      // The guidelines and temp_* views are only checked for presence. The FooterBinding keeps
      // just the two actions and the done button.
      missingId = R.id.guidelineLeftCenter;
      if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.guidelineVerticalCenter;
      if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_add_img;
      if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_add_text;
      if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_crop_img;
      if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_crop_text;
      if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      ConstraintLayout footerRoot = (ConstraintLayout) footerView;
      FooterBinding footer = new FooterBinding(3, addPhotoAction, cropAction, doneButton);
      // Footer lookups are done, so parent goes back to the root before the remaining top-level
      // tags are searched.
      parent = view;

      missingId = R.id.tag_holder;
      View holderView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (holderView == null) {
        break lookup;
      }
      MenuHolder holder = MenuHolder.bind(holderView);

      missingId = R.id.tag_pdf_pass;
      View pdfPassView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (pdfPassView == null) {
        break lookup;
      }
      PdfPassBinding pdfPass = PdfPassBinding.bind(pdfPassView);

      missingId = R.id.tag_pdf_type;
      View pdfTypeView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (pdfTypeView == null) {
        break lookup;
      }
      PdfTypeBinding pdfType = PdfTypeBinding.bind(pdfTypeView);

      missingId = R.id.tag_png;
      View pngView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (pngView == null) {
        break lookup;
      }
      PngBinding png = PngBinding.bind(pngView);

      missingId = R.id.tag_resize;
      View resizeView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (resizeView == null) {
        break lookup;
      }
      ResizeBinding resize = ResizeBinding.bind(resizeView);

      missingId = R.id.tag_toolbar;
      View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
      if (toolbarView == null) {
        break lookup;
      }
      // The toolbar is the last group checked. parent is not reset afterwards because every later
      // step either succeeds or breaks with the toolbar as the context.
      parent = toolbarView;
      missingId = R.id.action_compare;
      ConstraintLayout compareAction = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId);
      if (compareAction == null) {
        break lookup;
      }
      missingId = R.id.action_exit;
      AppCompatImageButton exitButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId);
      if (exitButton == null) {
        break lookup;
      }
      missingId = R.id.action_rename;
      ConstraintLayout renameAction = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId);
      if (renameAction == null) {
        break lookup;
      }
      missingId = R.id.fifty_percentage;
      if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_compare_img;
      if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_compare_text;
      if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_rename_img;
      if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_rename_text;
      if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.twenty_percentage;
      if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      ConstraintLayout toolbarRoot = (ConstraintLayout) toolbarView;
      // Only the compare, exit and rename views are kept; the guidelines and temp_* views checked
      // above exist only to confirm the layout is complete.
      BatchToolbarBinding toolbar = new BatchToolbarBinding(compareAction, exitButton, renameAction);

      // Reached only when every lookup succeeded, so the binding is never partially built.
      binding = new MultipleBinding(root, progress, compress, convertFormat, exif, footer, holder, pdfPass,
          pdfType, png, resize, toolbar);
      return root;
    }
    // Reached only through a break. The message names the missing id's resource, it is passed to
    // AppLog.fail, and the method then returns null without assigning binding.
    AppLog.fail("Missing required view with ID: ".concat(parent.getResources().getResourceName(missingId)));
    return null;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding after the view is destroyed stops the fragment from holding the old
    // view tree until the next onCreateView.
    binding=null;
  }

  @Override
  public final void onViewCreated(final View view, Bundle savedInstanceState) {

    // this.binding is read without a null check, so this method depends on onCreateView having
    // built the binding for this view.
    MultipleViewModel model=(MultipleViewModel) multipleViewModel.getValue();

    MultipleBinding binding=this.binding;

    PdfTypeBinding metaData=binding.pdfType;

    FooterBinding popMenu=binding.footer;

    BindingGroup popTag=binding.exif;

    ConvertFormatBinding flow=binding.convertFormat;

    FileUtils2 instance=FileUtils2.INSTANCE;

    BatchToolbarBinding handler=binding.toolbar;

    // Toolbar rename, exit and compare each get a MultipleClickListener on this fragment, using
    // codes 4, 5 and 6 respectively.
    ResizeBinding dateFormat=binding.resize;{

      ((ConstraintLayout) handler.renameAction).setOnClickListener(new MultipleClickListener(this,4));

      ((AppCompatImageButton) handler.exitButton).setOnClickListener(new MultipleClickListener(this,5));

      ((ConstraintLayout) handler.compareAction).setOnClickListener(new MultipleClickListener(this,6));
    }

    // The holder's second item uses code 8 and its first item uses code 9, so swapping the two
    // lines would swap their actions.
    MenuHolder view2=binding.holder;{

      ((ConstraintLayout) ((ItemViews) view2.secondItem).container).setOnClickListener(new MultipleClickListener(this,8));

      ((ConstraintLayout) ((ItemViews) view2.firstItem).container).setOnClickListener(new MultipleClickListener(this,9));
    }

    CompressTagBinding dialog=binding.compress;{

      AppCompatSeekBar seekBar=(AppCompatSeekBar) dialog.qualitySeekBar;

      AppCompatSeekBar seekBar1=(AppCompatSeekBar) dialog.widthSeekBar;

      // SeekBar.setMin exists only from API 26. On older devices both bars keep a minimum of 0, so
      // quality ranges 0 to 100 there and 1 to 100 on API 26 and above.
      if(android.os.Build.VERSION.SDK_INT>=26){

        seekBar.setMin(1);

        seekBar1.setMin(1);
      }seekBar1.setMax(3072);

      seekBar.setMax(100);

      ((ConstraintLayout) dialog.container).setOnClickListener(new BindingClickListener(0,dialog));

      ((RadioButton) dialog.firstRadioButton).setOnClickListener(new EditorActionListener(model,11));

      ((RadioButton) dialog.secondRadioButton).setOnClickListener(new EditorActionListener(model,12));

      ((AppCompatImageButton) dialog.actionButton).setOnClickListener(new EditorActionListener(model,dialog));

      // The quality bar (code 0) and the width bar (code 1) report changes straight to the view
      // model.
      seekBar.setOnSeekBarChangeListener(new SeekBarListener(model,0));

      seekBar1.setOnSeekBarChangeListener(new SeekBarListener(model,1));

      ((AppCompatTextView) dialog.secondValueText).setOnClickListener(new MultipleClickListener(this,10));

      ((AppCompatTextView) dialog.firstValueText).setOnClickListener(new MultipleClickListener(this,11));
    }

    ((ConstraintLayout) dateFormat.container).setOnClickListener(new MultipleClickListener(this,7));

    ((RadioButton) flow.firstOption).setOnClickListener(new EditorActionListener(model,6));

    ((RadioButton) flow.sixthOption).setOnClickListener(new EditorActionListener(model,7));

    ((RadioButton) flow.secondOption).setOnClickListener(new EditorActionListener(model,8));

    ((RadioButton) flow.fourthOption).setOnClickListener(new EditorActionListener(model,9));

    ((RadioButton) flow.thirdOption).setOnClickListener(new EditorActionListener(model,10));

    ((RadioButton) flow.fifthOption).setOnClickListener(new EditorActionListener(model,2));

    ((RadioButton) flow.seventhOption).setOnClickListener(new EditorActionListener(model,3));

    // The PNG checkbox handler receives both the model and the binding, while the action button
    // routes through the fragment with code 12.
    PngBinding png=binding.png;

    ((AppCompatCheckBox) png.checkBox).setOnClickListener(new ClickHandler(6,model,png)
    );

    ((ConstraintLayout) png.container).setOnClickListener(new BindingClickListener(1,png)
    );

    ((AppCompatImageButton) png.actionButton).setOnClickListener(new MultipleClickListener(this,12));

    ((RadioButton) metaData.singleRadio).setOnClickListener(new EditorActionListener(model,4));

    ((RadioButton) metaData.multipleRadio).setOnClickListener(new EditorActionListener(model,5));

    ((ConstraintLayout) binding.pdfPass.container).setOnClickListener(new MultipleClickListener(this,0));

    ((AppCompatCheckBox) popTag.second).setOnClickListener(new ClickHandler(4,model,binding));

    ((ConstraintLayout) popTag.third).setOnClickListener(new BindingClickListener(7,binding));

    ((AppCompatImageButton) popTag.first).setOnClickListener(new MultipleClickListener(this,1));

    ((ConstraintLayout) popMenu.cropAction).setOnClickListener(new MultipleClickListener(this,2));

    ((ConstraintLayout) popMenu.changePhotoAction).setOnClickListener(new MultipleClickListener(this,3));

    ((AppCompatImageButton) popMenu.doneImg).setOnClickListener(new ClickHandler(5,model,this));

    // ViewModelLazy caches its value after the first getValue, so this is the same instance as
    // model above.
    MultipleViewModel viewModel=(MultipleViewModel) multipleViewModel.getValue();

    MultipleBinding binding2=this.binding;

    // Every collector is launched in the view lifecycle owner's lifecycleScope, so all of them are
    // cancelled when the view is destroyed and a recreated view starts a fresh set.
    androidx.lifecycle.LifecycleOwner owner=getViewLifecycleOwner();

    // Conversion state is collected with both this fragment and the view model available to the
    // handler, using code 7.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(owner,viewModel.conversionState,null,this,viewModel,7));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.pdfState,null,binding2,7));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.pdfOptionState,null,binding2,8));

    owner=getViewLifecycleOwner();

    // queueState gets two separate collectors, codes 0 and 1, and each one receives the stream on
    // its own.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectQueue(owner,viewModel.queueState,null,this,0));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectQueue(owner,viewModel.queueState,null,this,1));

    owner=getViewLifecycleOwner();

    // Conversion events are collected with both the binding and this fragment, using code 8, as
    // opposed to conversionState above, which receives the view model.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(owner,viewModel.conversionEvents,null,binding2,this,8));

    owner=getViewLifecycleOwner();

    // The remaining collectors each pair one view-model state with binding2 under a distinct code
    // from 0 to 6, so each state drives its own part of the bound views.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.getPngState(),null,binding2,4));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.getExifState(),null,binding2,5));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.getResizeState(),null,binding2,6));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.getCompressState(),null,binding2,0));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.getQualityProperty(),null,binding2,1));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.getWidthProperty(),null,binding2,2));

    owner=getViewLifecycleOwner();

    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectCoroutine(owner,viewModel.getFormatProperty(),null,binding2,3));
  }

  public final ImageActions getBaseUtil() {

    // Throws UninitializedPropertyAccessException naming baseUtil when called before the first
    // onAttach has injected it.
    ImageActions baseUtil=this.baseUtil;if(baseUtil==null){Intrinsics.throwUninitializedPropertyAccessException("baseUtil");throw null;}return baseUtil;
  }
}
