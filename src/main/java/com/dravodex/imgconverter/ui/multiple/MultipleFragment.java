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
import unnamed.ResizeTagBinding;
import unnamed.ViewClickListener;
import unnamed.ExifTagBinding;
import unnamed.DocumentFileWrapper;
import unnamed.FragmentLambda;
import unnamed.FeatureFlags;
import unnamed.PdfTypeBinding;
import unnamed.ConversionViewModel;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.EntryPointComponent;
import unnamed.MenuHolder;
import unnamed.RoundedRectPathBuilder;
import unnamed.ConvertFormatBinding;
import unnamed.Reflection;
import unnamed.PngTagBinding;
import unnamed.MultipleFragmentInjector;
import unnamed.FileUtils2;
import unnamed.BaseFragment;
import unnamed.ClickHandler;
import unnamed.ViewModelLazy;
import unnamed.MiscUtilsKt;
import unnamed.CompressClickListener;
import unnamed.BindingClickListener;
import unnamed.ImageActions;
import unnamed.CoroutineHelper;
import unnamed.ClickListener;
import unnamed.EditorActionListener;
import unnamed.PasswordTagBinding;
import unnamed.Preconditions;
import unnamed.Intrinsics;
import unnamed.TaskViewModel;
import unnamed.AppLog;
import unnamed.ViewUtils;
import unnamed.GeneratedComponentManager;
import unnamed.CollectPdfs;
import unnamed.LifecycleSavedStateOwner;
import unnamed.ConversionCoroutine;
import unnamed.ItemViews;
import unnamed.AccessibilityUtils;
import unnamed.ContextUtils;
import unnamed.CollectQueue;
import unnamed.CollectCoroutine;

/**
 * Fragment for converting several images. It keeps its own component manager and context wrapper,
 * and holds view binding only between onCreateView and onDestroyView.
 */
public final class MultipleFragment extends BaseFragment implements GeneratedComponentManager {
  public FragmentContextWrapper componentContext;

  public boolean disableGetContext = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Set once on first attach through the entry point. Read it through getBaseUtil.
   */
  public ImageActions baseUtil;

  public RoundedRectPathBuilder binding;

  // store, factory and extras producers, in that order
  public final ViewModelLazy multipleViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConversionViewModel.class), new FragmentLambda(this,0), new FragmentLambda(this,2), new FragmentLambda(this,1));

  /**
   * Producers are passed in the same order as above: store 3, factory 5, extras 4.
   */
  public final ViewModelLazy secondaryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TaskViewModel.class), new FragmentLambda(this,3), new FragmentLambda(this,5), new FragmentLambda(this,4));

  public MultipleFragment() {
    super();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // onAttach(Context) and onAttach(Activity) can both run for one attach. The flag makes the
    // provider get called only once.
    if (!injected) {
      injected = true;
      baseUtil = ((EntryPointComponent) (MultipleFragmentInjector) generatedComponent())
      .baseUtilProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field makes a manager built under the lock visible to
    // other threads. The second null test stops two threads that both passed the first test from
    // each building one.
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
    // Once detached, this returns null unless the fix is disabled. In that case the old wrapper is
    // still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      // This is computed once, together with the wrapper, and never refreshed on later attaches.
      disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // This marks the lifecycle call as handled so the framework's super-call check passes without
    // going through super.
    mCalled = true;
    FragmentContextWrapper componentContext = this.componentContext;
    // A wrapper kept from an earlier attach must belong to the same activity. Reattaching this
    // fragment to a different activity fails here instead of keeping the old context.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      baseUtil = ((EntryPointComponent) (MultipleFragmentInjector) generatedComponent())
      .baseUtilProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes every view inflated for this fragment get the wrapper context instead of the
    // plain one.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    // The view is not attached to the container here. The fragment manager adds it.
    View view = inflater.inflate(R.layout.fragment_multiple, container, false);
    // the view whose child is reported when a required view is missing
    View parent = view;
    // missingId is set before each lookup, so a failed lookup reports the first ID not found.
    int missingId = R.id.layout_progress;
    // Every lookup that fails breaks out to the failure path after the block. Full success returns
    // from inside.
    lookup:
    {
      View progressView = MiscUtilsKt.findChildViewById(view, missingId);
      if (progressView == null) {
        break lookup;
      }
      DocumentFileWrapper progress = DocumentFileWrapper.bind(progressView);
      ConstraintLayout root = (ConstraintLayout) view;

      missingId = R.id.scrollView;
      // This view is only checked for presence and is not kept.
      if ((ScrollView) MiscUtilsKt.findChildViewById(view, missingId) == null) {
        break lookup;
      }

      missingId = R.id.tag_compress;
      View compressView = MiscUtilsKt.findChildViewById(view, missingId);
      if (compressView == null) {
        break lookup;
      }
      RoundedRectPathBuilder compress = RoundedRectPathBuilder.bind(compressView);

      missingId = R.id.tag_convert_format;
      View convertFormatView = MiscUtilsKt.findChildViewById(view, missingId);
      if (convertFormatView == null) {
        break lookup;
      }
      ConvertFormatBinding convertFormat = ConvertFormatBinding.bind(convertFormatView);

      missingId = R.id.tag_exif;
      View exifView = MiscUtilsKt.findChildViewById(view, missingId);
      if (exifView == null) {
        break lookup;
      }
      ExifTagBinding exif = ExifTagBinding.bind(exifView);

      missingId = R.id.tag_footer;
      View footerView = MiscUtilsKt.findChildViewById(view, missingId);
      if (footerView == null) {
        break lookup;
      }
      parent = footerView;
      missingId = R.id.add_photo_action;
      ConstraintLayout addPhotoAction = (ConstraintLayout) MiscUtilsKt.findChildViewById(footerView, missingId);
      if (addPhotoAction == null) {
        break lookup;
      }
      missingId = R.id.crop_action;
      ConstraintLayout cropAction = (ConstraintLayout) MiscUtilsKt.findChildViewById(footerView, missingId);
      if (cropAction == null) {
        break lookup;
      }
      missingId = R.id.done_Img;
      AppCompatImageButton doneButton = (AppCompatImageButton) MiscUtilsKt.findChildViewById(footerView, missingId);
      if (doneButton == null) {
        break lookup;
      }
      // Guidelines and the temp views are presence checks only. The footer binding keeps just the
      // add, crop and done views.
      missingId = R.id.guidelineLeftCenter;
      if ((Guideline) MiscUtilsKt.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.guidelineVerticalCenter;
      if ((Guideline) MiscUtilsKt.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_add_img;
      if ((AppCompatImageView) MiscUtilsKt.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_add_text;
      if ((AppCompatTextView) MiscUtilsKt.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_crop_img;
      if ((AppCompatImageView) MiscUtilsKt.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_crop_text;
      if ((AppCompatTextView) MiscUtilsKt.findChildViewById(footerView, missingId) == null) {
        break lookup;
      }
      ConstraintLayout footerRoot = (ConstraintLayout) footerView;
      PdfTypeBinding footer = new PdfTypeBinding(3, addPhotoAction, cropAction, doneButton);
      // The remaining tags are children of the root view, not of the footer.
      parent = view;

      missingId = R.id.tag_holder;
      View holderView = MiscUtilsKt.findChildViewById(view, missingId);
      if (holderView == null) {
        break lookup;
      }
      MenuHolder holder = MenuHolder.bind(holderView);

      missingId = R.id.tag_pdf_pass;
      View pdfPassView = MiscUtilsKt.findChildViewById(view, missingId);
      if (pdfPassView == null) {
        break lookup;
      }
      PasswordTagBinding pdfPass = PasswordTagBinding.bind(pdfPassView);

      missingId = R.id.tag_pdf_type;
      View pdfTypeView = MiscUtilsKt.findChildViewById(view, missingId);
      if (pdfTypeView == null) {
        break lookup;
      }
      PdfTypeBinding pdfType = PdfTypeBinding.bind(pdfTypeView);

      missingId = R.id.tag_png;
      View pngView = MiscUtilsKt.findChildViewById(view, missingId);
      if (pngView == null) {
        break lookup;
      }
      PngTagBinding png = PngTagBinding.bind(pngView);

      missingId = R.id.tag_resize;
      View resizeView = MiscUtilsKt.findChildViewById(view, missingId);
      if (resizeView == null) {
        break lookup;
      }
      ResizeTagBinding resize = ResizeTagBinding.bind(resizeView);

      missingId = R.id.tag_toolbar;
      View toolbarView = MiscUtilsKt.findChildViewById(view, missingId);
      if (toolbarView == null) {
        break lookup;
      }
      parent = toolbarView;
      missingId = R.id.action_compare;
      ConstraintLayout compareAction = (ConstraintLayout) MiscUtilsKt.findChildViewById(toolbarView, missingId);
      if (compareAction == null) {
        break lookup;
      }
      missingId = R.id.action_exit;
      AppCompatImageButton exitButton = (AppCompatImageButton) MiscUtilsKt.findChildViewById(toolbarView, missingId);
      if (exitButton == null) {
        break lookup;
      }
      missingId = R.id.action_rename;
      ConstraintLayout renameAction = (ConstraintLayout) MiscUtilsKt.findChildViewById(toolbarView, missingId);
      if (renameAction == null) {
        break lookup;
      }
      missingId = R.id.fifty_percentage;
      if ((Guideline) MiscUtilsKt.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_compare_img;
      if ((AppCompatImageView) MiscUtilsKt.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_compare_text;
      if ((AppCompatTextView) MiscUtilsKt.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_rename_img;
      if ((AppCompatImageView) MiscUtilsKt.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.temp_rename_text;
      if ((AppCompatTextView) MiscUtilsKt.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      missingId = R.id.twenty_percentage;
      if ((Guideline) MiscUtilsKt.findChildViewById(toolbarView, missingId) == null) {
        break lookup;
      }
      ConstraintLayout toolbarRoot = (ConstraintLayout) toolbarView;
      PngTagBinding toolbar = new PngTagBinding(compareAction, exitButton, renameAction);

      // After root, onViewCreated reads these arguments by position: compress as secondView,
      // convertFormat as thirdView, exif as fourthView, footer as fifthView, holder as sixthView,
      // pdfPass as seventhView, pdfType as eighthView, png as ninthView, resize as tenthView and
      // toolbar as eleventhView. Reordering them breaks those casts.
      binding = new RoundedRectPathBuilder(root, progress, compress, convertFormat, exif, footer, holder, pdfPass,
          pdfType, png, resize, toolbar);
      return root;
    }
    // Reached only through a break, with missingId still naming the failed lookup.
    AppLog.fail("Missing required view with ID: ".concat(parent.getResources().getResourceName(missingId)));
    return null;
  }

  @Override
  public final void onDestroyView() {
    mCalled = true;
    // This drops the view references once the view is gone. onViewCreated reads this field, so it
    // relies on onCreateView having set it first.
    binding=null;
  }

  @Override
  public final void onViewCreated(final View view) {

    ConversionViewModel model=(ConversionViewModel) multipleViewModel.getValue();

    // This is non-null here because the framework calls onViewCreated only when onCreateView
    // returned a view, and that happens only after binding is assigned.
    RoundedRectPathBuilder binding=this.binding;

    PdfTypeBinding metaData=(PdfTypeBinding) binding.eighthView;

    PdfTypeBinding popMenu=(PdfTypeBinding) binding.fifthView;

    ExifTagBinding popTag=(ExifTagBinding) binding.fourthView;

    ConvertFormatBinding flow=(ConvertFormatBinding) binding.thirdView;

    FileUtils2 instance=FileUtils2.INSTANCE;

    PngTagBinding handler=(PngTagBinding) binding.eleventhView;

    ResizeTagBinding dateFormat=(ResizeTagBinding) binding.tenthView;{

      ((ConstraintLayout) handler.thirdView).setOnClickListener(new ViewClickListener(this,4));

      ((AppCompatImageButton) handler.secondView).setOnClickListener(new ViewClickListener(this,5));

      ((ConstraintLayout) handler.firstView).setOnClickListener(new ViewClickListener(this,6));
    }

    MenuHolder view2=(MenuHolder) binding.sixthView;{

      ((ConstraintLayout) ((ItemViews) view2.thirdItem).container).setOnClickListener(new ViewClickListener(this,8));

      ((ConstraintLayout) ((ItemViews) view2.firstItem).container).setOnClickListener(new ViewClickListener(this,9));
    }

    RoundedRectPathBuilder dialog=(RoundedRectPathBuilder) binding.secondView;{

      AppCompatSeekBar seekBar=(AppCompatSeekBar) dialog.ninthView;

      AppCompatSeekBar seekBar1=(AppCompatSeekBar) dialog.fourthView;

      if(FeatureFlags.enabled){

        AccessibilityUtils.configureSeekBar(seekBar);

        ViewUtils.configureSeekBar(seekBar1);
      }seekBar1.setMax(3072);

      seekBar.setMax(100);

      ((ConstraintLayout) dialog.eleventhView).setOnClickListener(new CompressClickListener(dialog,1));

      ((RadioButton) dialog.eighthView).setOnClickListener(new EditorActionListener(model,11));

      ((RadioButton) dialog.thirdView).setOnClickListener(new EditorActionListener(model,12));

      ((AppCompatImageButton) dialog.firstView).setOnClickListener(new EditorActionListener(model,dialog));

      // Listeners are attached after setMax, so any clamping of the current progress by setMax is
      // not passed to the model.
      seekBar.setOnSeekBarChangeListener(new SeekBarListener(model,0));

      seekBar1.setOnSeekBarChangeListener(new SeekBarListener(model,1));

      ((AppCompatTextView) dialog.fifthView).setOnClickListener(new ViewClickListener(this,10));

      ((AppCompatTextView) dialog.tenthView).setOnClickListener(new ViewClickListener(this,11));
    }

    ((ConstraintLayout) dateFormat.header).setOnClickListener(new ViewClickListener(this,7));

    ((RadioButton) flow.fourthView).setOnClickListener(new EditorActionListener(model,6));

    ((RadioButton) flow.fifthView).setOnClickListener(new EditorActionListener(model,7));

    ((RadioButton) flow.thirdView).setOnClickListener(new EditorActionListener(model,8));

    ((RadioButton) flow.seventhView).setOnClickListener(new EditorActionListener(model,9));

    ((RadioButton) flow.sixthView).setOnClickListener(new EditorActionListener(model,10));

    ((RadioButton) flow.secondView).setOnClickListener(new EditorActionListener(model,2));

    ((RadioButton) flow.firstView).setOnClickListener(new EditorActionListener(model,3));

    PngTagBinding png=(PngTagBinding) binding.ninthView;

    ((AppCompatCheckBox) png.firstView).setOnClickListener(new ClickHandler(6,model,png)
    );

    ((ConstraintLayout) png.secondView).setOnClickListener(new ClickListener(png,1)
    );

    ((AppCompatImageButton) png.thirdView).setOnClickListener(new ViewClickListener(this,12));

    ((RadioButton) metaData.thirdView).setOnClickListener(new EditorActionListener(model,4));

    ((RadioButton) metaData.secondView).setOnClickListener(new EditorActionListener(model,5));

    ((ConstraintLayout) ((PasswordTagBinding) binding.seventhView).header).setOnClickListener(new ViewClickListener(this,0));

    ((AppCompatCheckBox) popTag.checkBox).setOnClickListener(new ClickHandler(4,model,binding));

    ((ConstraintLayout) popTag.header).setOnClickListener(new BindingClickListener(7,binding));

    ((AppCompatImageButton) popTag.button).setOnClickListener(new ViewClickListener(this,1));

    ((ConstraintLayout) popMenu.secondView).setOnClickListener(new ViewClickListener(this,2));

    ((ConstraintLayout) popMenu.firstView).setOnClickListener(new ViewClickListener(this,3));

    ((AppCompatImageButton) popMenu.thirdView).setOnClickListener(new ClickHandler(5,model,this));

    ConversionViewModel viewModel=(ConversionViewModel) multipleViewModel.getValue();

    RoundedRectPathBuilder binding2=this.binding;

    LifecycleSavedStateOwner owner=getViewLifecycleOwner();

    // Each collector is launched in the view lifecycle scope and captures this view's binding.
    // They stop with the view and do not outlive a destroyed binding.
    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new ConversionCoroutine(owner,viewModel.conversionState,null,this,viewModel,7),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectPdfs(owner,viewModel.pdfState,null,binding2,0),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectPdfs(owner,viewModel.pdfOptionState,null,binding2,1),3);

    owner=getViewLifecycleOwner();

    // queueState is collected twice, with variants 0 and 1. Each collector handles its own
    // reaction to the same state.
    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectQueue(owner,viewModel.queueState,null,this,0),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectQueue(owner,viewModel.queueState,null,this,1),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new ConversionCoroutine(owner,viewModel.conversionEvents,null,binding2,this,8),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectCoroutine(owner,viewModel.fifthSettingState,null,binding2,4),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectCoroutine(owner,viewModel.sixthSettingState,null,binding2,5),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectCoroutine(owner,viewModel.seventhSettingState,null,binding2,6),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectCoroutine(owner,viewModel.firstSettingState,null,binding2,0),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectCoroutine(owner,viewModel.secondSettingState,null,binding2,1),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectCoroutine(owner,viewModel.thirdSettingState,null,binding2,2),3);

    owner=getViewLifecycleOwner();

    CoroutineHelper.launch(MiscUtilsKt.getLifecycleScope(owner),null,null,new CollectCoroutine(owner,viewModel.fourthSettingState,null,binding2,3),3);
  }

  public final ImageActions getBaseUtil() {

    // Accessing this before the first onAttach has injected it throws an uninitialized-property
    // exception.
    ImageActions baseUtil=this.baseUtil;if(baseUtil==null){Intrinsics.throwUninitializedPropertyAccessException("baseUtil");throw null;}return baseUtil;
  }
}
