package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.ui.dialog.ResizeDialog;
import com.dravodex.imgconverter.ui.multiple.MultipleFragment;
import com.dravodex.imgconverter.ui.multiple.compare.CompareFragment;
import com.dravodex.imgconverter.ui.multiple.view.ViewFragment;
import com.dravodex.imgconverter.ui.pick.PickerFragment;
import com.dravodex.imgconverter.ui.single.SingleDoneFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;
/**
 * One suspend-lambda class serves ten bodies, chosen by caseIndex. firstArg and secondArg hold
 * captured values whose types depend on the case. result holds the lambda's argument, except in
 * case 3, where it holds the view model.
 */
public final class ImageTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public Object result;

    /**
     * Used only for case 3. The view model goes into result because that case never receives a
     * lambda argument.
     */
/* Kept from the first commit; out of the build: nothing in this program reaches it.
    public ImageTaskContinuation(ConversionViewModel viewModel, String str, Resolution resolution, Continuation completion) {
        super(2, completion);
        this.caseIndex = 3;
        this.result = viewModel;
        this.firstArg = str;
        this.secondArg = resolution;
    }
*/

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 0: {
                ImageTaskContinuation continuation = new ImageTaskContinuation(0, completion, (CompareBinding) this.firstArg, (CompareFragment) this.secondArg);
                continuation.result = value;
                return continuation;
            }
            case 1: {
                ImageTaskContinuation continuation = new ImageTaskContinuation(1, completion, (MultipleFragment) this.firstArg, (ConversionViewModel) this.secondArg);
                continuation.result = value;
                return continuation;
            }
            case 2: {
                ImageTaskContinuation continuation = new ImageTaskContinuation(2, completion, (RoundedRectPathBuilder) this.firstArg, (MultipleFragment) this.secondArg);
                continuation.result = value;
                return continuation;
            }
            // The incoming value (the coroutine scope) is ignored, so result keeps the view model.
            case 3:
                return new ImageTaskContinuation((ConversionViewModel) this.result, (String) this.firstArg, (Resolution) this.secondArg, completion);
            case 4: {
                ImageTaskContinuation continuation = new ImageTaskContinuation(4, completion, (PickerBinding) this.firstArg, (PickerFragment) this.secondArg);
                continuation.result = value;
                return continuation;
            }
*/
            case 5: {
                ImageTaskContinuation continuation = new ImageTaskContinuation(5, completion, (ResizeDialog) this.firstArg, (ResizeLayoutBinding) this.secondArg);
                continuation.result = value;
                return continuation;
            }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 6: {
                ImageTaskContinuation continuation = new ImageTaskContinuation((DocumentTreeReader) this.firstArg, (Uri) this.secondArg, completion, 6);
                continuation.result = value;
                return continuation;
            }
            case 7: {
                ImageTaskContinuation continuation = new ImageTaskContinuation((ContentWriter) this.firstArg, (Uri) this.secondArg, completion, 7);
                continuation.result = value;
                return continuation;
            }
*/
            case 8: {
                ImageTaskContinuation continuation = new ImageTaskContinuation(8, completion, (FragmentDoneBinding) this.firstArg, (SingleDoneFragment) this.secondArg);
                continuation.result = value;
                return continuation;
            }
            default: {
                ImageTaskContinuation continuation = new ImageTaskContinuation(9, completion, (CompareBinding) this.firstArg, (ViewFragment) this.secondArg);
                continuation.result = value;
                return continuation;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.caseIndex) {
            case 0:
                ((ImageTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                ((ImageTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            case 2:
                ((ImageTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            case 3:
                return ((ImageTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((ImageTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            case 5:
                ((ImageTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            case 6:
                return ((ImageTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ImageTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                ((ImageTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                ((ImageTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Every body first rethrows a failed resumption value. The UI cases then catch and report
        // their own exceptions, so a UI error never reaches the caller. Case 3 has no catch.
        switch (this.caseIndex) {
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 0: {
                CompareFragment fragment = (CompareFragment) this.secondArg;
                CompareBinding binding = (CompareBinding) this.firstArg;
                ResultKt.throwOnFailure(value);
                try {
                    List assets = (List) this.result;
                    RecyclerView compareList = (RecyclerView) binding.recyclerView;
                    RecyclerView compareList2 = (RecyclerView) binding.recyclerView;
                    fragment.requireContext();
                    compareList.setLayoutManager(new LinearLayoutManager(1));
                    GlideUtil glideUtil = fragment.glideUtil;
                    if (glideUtil == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glideUtil");
                        throw null;
                    }
                    compareList2.setAdapter(new CompareAdapter(glideUtil, fragment, assets));
                    // 0 is VISIBLE and 8 is GONE. The list is shown, and the progress bar hidden,
                    // only after the adapter is set.
                    compareList2.setVisibility(0);
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(value);
                try {
                    List files = (List) this.result;
                    SecondaryViewModel secondaryViewModel = (SecondaryViewModel) ((MultipleFragment) this.firstArg).secondaryViewModel.getValue();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(secondaryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(3, null, secondaryViewModel, files));
                    ConversionViewModel viewModel = (ConversionViewModel) this.secondArg;
                    // An equal list leaves the view model untouched, so re-emitting the same files
                    // does not call observeResults again.
                    if (!files.equals(viewModel.files)) {
                        viewModel.observeResults();
                        viewModel.files = files;
                    }
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RoundedRectPathBuilder pathBuilder = (RoundedRectPathBuilder) this.firstArg;
                ResultKt.throwOnFailure(value);
                try {
                    UiState state = (UiState) this.result;
                    if (state instanceof Loading) {
                        Drawable background = ((ConstraintLayout) ((DocumentFileWrapper) pathBuilder.edgeShapes).layout).getBackground();
                        if (background != null) {
                            // 200 of 255 leaves the loading overlay's background about 78% opaque.
                            background.setAlpha(200);
                        }
                        ((ConstraintLayout) ((DocumentFileWrapper) pathBuilder.edgeShapes).layout).setVisibility(0);
                    } else if (state instanceof Done) {
                        ((ConstraintLayout) ((DocumentFileWrapper) pathBuilder.edgeShapes).layout).setVisibility(8);
                    } else if (state instanceof Failed) {
                        ((ConstraintLayout) ((DocumentFileWrapper) pathBuilder.edgeShapes).layout).setVisibility(8);
                        ((MultipleFragment) this.secondArg).getBaseUtil().showError();
                    } else {
                        // Any other state is reported through the catch below, like other errors,
                        // rather than thrown to the caller.
                        throw new IllegalUiStateException();
                    }
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(value);
                // Loading through the application context keeps the request independent of any
                // fragment or activity lifecycle. Failures here propagate to the caller.
                RequestManager requestManager = Glide.with(((ConversionViewModel) this.result).context.getApplicationContext());
                Glide glide = requestManager.glide;
                Class<Bitmap> bitmapClass = Bitmap.class;
                Context context = requestManager.context;
                BaseRequestOptions options = new RequestBuilder(glide, requestManager, bitmapClass, context)
                        .apply(ImageRequestManager.DEFAULT_OPTIONS).load((String) this.firstArg);
                Resolution resolution = (Resolution) this.secondArg;
                // The bitmap is loaded at the resolution's exact width and height.
                RequestBuilder request = (RequestBuilder) options.override(resolution.getWidth(), resolution.getHeight());
                RequestFutureTarget future = new RequestFutureTarget();
                // Callbacks run on the completing thread. get() then blocks until the load
                // finishes, and throws if the load failed.
                request.into(future, future, request, Executors.directExecutor());
                return future.get();
            }
            case 4: {
                PickerBinding binding2 = (PickerBinding) this.firstArg;
                ResultKt.throwOnFailure(value);
                try {
                    UiState state = (UiState) this.result;
                    if (state instanceof Loading) {
                        ((ConstraintLayout) ((DocumentFileWrapper) binding2.content).layout).setVisibility(0);
                    } else if (state instanceof Done) {
                        ((ConstraintLayout) ((DocumentFileWrapper) binding2.content).layout).setVisibility(8);
                    } else if (state instanceof Failed) {
                        ((ConstraintLayout) ((DocumentFileWrapper) binding2.content).layout).setVisibility(8);
                        ((PickerFragment) this.secondArg).getBaseUtil().showMessage(R.string.image_broken);
                    } else {
                        throw new IllegalUiStateException();
                    }
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
                return Unit.INSTANCE;
            }
*/
            case 5: {
                ResizeLayoutBinding binding3 = (ResizeLayoutBinding) this.secondArg;
                ResultKt.throwOnFailure(value);
                try {
                    int intValue = ((Number) this.result).intValue();
                    ((ResizeDialog) this.firstArg).updateDimensionLabels(intValue);
                    binding3.percentageEditText.setText(String.valueOf(intValue));
                    EditText input = binding3.percentageEditText;
                    try {
                        // Exceptions from setSelection are dropped so the slider update below
                        // still runs.
                        input.setSelection(input.getText().length());
                    } catch (Exception ignored) {
                    }
                    binding3.resizeSeekbar.setProgress(intValue);
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
                return Unit.INSTANCE;
            }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 6: {
                ResultKt.throwOnFailure(value);
                DocumentTreeReader util = (DocumentTreeReader) this.firstArg;
                Uri fileUri = (Uri) this.secondArg;
                Object bitmapResult;
                try {
                    Context context = util.context;
                    ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(fileUri, "r");
                    // When the provider returns no descriptor, the body returns null without
                    // rendering anything.
                    if (openFileDescriptor == null) {
                        return null;
                    }
                    PdfRenderer pdfRenderer = new PdfRenderer(openFileDescriptor);
                    PdfRenderer.Page openPage = pdfRenderer.openPage(0);
                    // Only the first page is rendered, at full page size. ARGB_8888 uses 4 bytes
                    // per pixel, so a 612×792 page takes about 1.9 MB.
                    Bitmap createBitmap = Bitmap.createBitmap(openPage.getWidth(), openPage.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmapResult = createBitmap;
                    // Mode 1 is RENDER_MODE_FOR_DISPLAY.
                    openPage.render(createBitmap, null, null, 1);
                    // The page must be closed before the renderer; PdfRenderer rejects closing
                    // while a page is open.
                    openPage.close();
                    pdfRenderer.close();
                    openFileDescriptor.close();
                } catch (Throwable e) {
                    bitmapResult = new Failure(e);
                }
                return bitmapResult instanceof Failure ? null : (Bitmap) bitmapResult;
            }
            case 7: {
                ResultKt.throwOnFailure(value);
                ContentWriter contentUtil = (ContentWriter) this.firstArg;
                Uri fileUri2 = (Uri) this.secondArg;
                Object bitmapResult;
                try {
                    Context context2 = contentUtil.context;
                    ParcelFileDescriptor openFileDescriptor2 = context2.getContentResolver().openFileDescriptor(fileUri2, "r");
                    if (openFileDescriptor2 == null) {
                        return null;
                    }
                    PdfRenderer pdfRenderer2 = new PdfRenderer(openFileDescriptor2);
                    PdfRenderer.Page openPage2 = pdfRenderer2.openPage(0);
                    // first page rendered at a fifth of its size
                    Bitmap createBitmap2 = Bitmap.createBitmap((int) (((float) openPage2.getWidth()) * 0.2f), (int) (((float) openPage2.getHeight()) * 0.2f), Bitmap.Config.ARGB_8888);
                    bitmapResult = createBitmap2;
                    openPage2.render(createBitmap2, null, null, 1);
                    openPage2.close();
                    pdfRenderer2.close();
                    openFileDescriptor2.close();
                } catch (Throwable e) {
                    bitmapResult = new Failure(e);
                }
                if (bitmapResult instanceof Failure) {
                    return null;
                }
                return bitmapResult;
            }
*/
            case 8: {
                SingleDoneFragment fragment3 = (SingleDoneFragment) this.secondArg;
                FragmentDoneBinding fragmentDoneBinding = (FragmentDoneBinding) this.firstArg;
                ResultKt.throwOnFailure(value);
                try {
                    ResolutionPreset preset = (ResolutionPreset) this.result;
                    boolean loaded = (Boolean) preset.loaded;
                    NativeAd nativeAd = (NativeAd) preset.nativeAd;
                    // When loaded is true, the placeholder is hidden and no ad view is built.
                    if (loaded) {
                        fragmentDoneBinding.adPlaceHolder.setVisibility(8);
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                    } else {
                        View adPlaceHolder = fragmentDoneBinding.adPlaceHolder;
                        View tagAdText = fragmentDoneBinding.tagAdText;
                        FrameLayout mainAd = fragmentDoneBinding.mainAd;
                        adPlaceHolder.setVisibility(0);
                        mainAd.removeAllViews();
                        // The ad view is built only when nativeAd and nativeAd.e() are both
                        // non-null. Otherwise the ad frame is hidden and the text tag is shown
                        // instead.
                        if (nativeAd != null && nativeAd.getHeadline() != null) {
                            tagAdText.setVisibility(8);
                            mainAd.setVisibility(0);
                            LayoutInflater layoutInflater = fragment3.mLayoutInflater;
                            // The fragment's inflater is created once and cached in
                            // mLayoutInflater for later calls.
                            if (layoutInflater == null) {
                                layoutInflater = fragment3.onGetLayoutInflater(null);
                                fragment3.mLayoutInflater = layoutInflater;
                            }
                            NativeAdBinding adViews = NativeAdBinding.inflate(layoutInflater);
                            fragment3.requireActivity();
                            ImageActions.bindNativeAd(nativeAd, adViews);
                            // The frame is cleared again right before adding, so it holds exactly
                            // one ad view. The early return skips the fallback below.
                            mainAd.removeAllViews();
                            mainAd.addView((NativeAdView) adViews.ad);
                            return Unit.INSTANCE;
                        }
                        mainAd.setVisibility(8);
                        tagAdText.setVisibility(0);
                    }
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
                return Unit.INSTANCE;
            }
            default: {
/* Kept from the first commit; out of the build: nothing in this program reaches it.
                ViewFragment fragment4 = (ViewFragment) this.secondArg;
                ViewBinding viewBinding = (ViewBinding) this.firstArg;
                ResultKt.throwOnFailure(value);
                try {
                    List assets2 = (List) this.result;
                    RecyclerView viewList = (RecyclerView) viewBinding.recyclerView;
                    RecyclerView compareList3 = (RecyclerView) viewBinding.recyclerView;
                    fragment4.requireContext();
                    // One or two items use 2 columns. Any other count, including zero, uses 3.
                    if (assets2.size() == 1 || assets2.size() == 2) {
                        viewList.setLayoutManager(new GridLayoutManager(2));
                    } else {
                        viewList.setLayoutManager(new GridLayoutManager(3));
                    }
                    GlideUtil glideUtil2 = fragment4.presenter;
                    if (glideUtil2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glideUtil");
                        throw null;
                    }
                    // The enabled flag is read once, when the adapter is built.
                    boolean enabled = ((ViewSettings) fragment4.sharedViewModel.getValue()).enabled;
                    compareList3.setAdapter(new GridAdapter(glideUtil2, enabled, fragment4, assets2));
                    compareList3.setVisibility(0);
                    ((ProgressBar) viewBinding.progressBar).setVisibility(8);
                } catch (Exception e) {
                    FileUtils2.reportError(e);
                }
*/
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor for every case except 3. result stays null until create sets it.
     */
    public ImageTaskContinuation(int caseIndex, Continuation completion, Object firstArg, Object secondArg) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Argument order used by the Uri cases, 6 and 7. The Uri is stored in secondArg.
     */
    public ImageTaskContinuation(Object firstArg, Uri uri, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = uri;
    }
}
