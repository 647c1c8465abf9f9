/*
 * Runs one of three UI update bodies as a Kotlin coroutine step, chosen by caseIndex. Case 0
 * stores a batch list and refreshes a recycler view, case 1 reacts to a loading, save, export or
 * share state on a done screen, and the default case previews a selected task. A caller passes an
 * emitted value and a continuation to invoke, which calls create to build a fresh instance holding
 * that value in data and then runs invokeSuspend on it at once. owner, target and extra carry the
 * view model, binding and fragment each body needs, in an order that differs per case. Exceptions
 * inside each body's try block are passed to FileUtils2.reportError, and the step still returns
 * Unit.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;
import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;
import com.dravodex.imgconverter.ui.multiple.edit.EditBatchViewModel;
import com.dravodex.imgconverter.ui.single.SingleFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
public final class FragmentUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Types depend on caseIndex: case 0 holds view model, binding, fragment; case 1 holds binding,
     * fragment, view model; any other case holds view model, fragment, ad views.
     */
    public final Object owner;
    public final Object target;
    public final Object extra;
    /**
     * Set by create on the new instance; invokeSuspend reads it as a List, a StateEvent or a
     * TaskFile depending on the case.
     */
    public Object data;
    /**
     * Only 0 and 1 have their own branches; any other value takes the default branch in create,
     * invoke and invokeSuspend.
     */
    public final int caseIndex;

    public FragmentUpdateCoroutine(int caseIndex, kotlin.coroutines.Continuation sub, Object owner, Object target, Object extra) {
        // Arity 2 matches Function2: the emitted value and the continuation.
        super(2, sub);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object pair, kotlin.coroutines.Continuation continuation) {
        // Each case re-casts its three context objects to the types its body expects, so a
        // mismatched object fails here with a ClassCastException.
        switch (this.caseIndex) {
            case 0:
                FragmentUpdateCoroutine coroutine0 = new FragmentUpdateCoroutine(
                        0, continuation, (EditBatchViewModel) this.owner, (FragmentEditBinding) this.target, (BatchEditFragment) this.extra
                );
                coroutine0.data = pair;
                return coroutine0;
            case 1:
                FragmentUpdateCoroutine coroutine1 = new FragmentUpdateCoroutine(
                        1, continuation, (FragmentDoneBinding) this.owner, (MultipleDoneFragment) this.target, (MultipleViewModel) this.extra
                );
                coroutine1.data = pair;
                return coroutine1;
            default:
                FragmentUpdateCoroutine coroutine2 = new FragmentUpdateCoroutine(
                        2, continuation, (ConvertViewModel) this.owner, (SingleFragment) this.target, (NativeAdViews) this.extra
                );
                coroutine2.data = pair;
                return coroutine2;
        }
    }

    @Override
    public final Object invoke(Object pair, Object value) {
        Unit unit = Unit.INSTANCE;
        // Every branch does the same: build a fresh instance bound to the continuation, run its
        // body once with Unit as the resume value, and return Unit, ignoring what the body
        // returns.
        switch (this.caseIndex) {
            case 0:
                ((FragmentUpdateCoroutine) this.create(pair, (kotlin.coroutines.Continuation) value)).invokeSuspend(unit);
                return unit;
            case 1:
                ((FragmentUpdateCoroutine) this.create(pair, (kotlin.coroutines.Continuation) value)).invokeSuspend(unit);
                return unit;
            default:
                ((FragmentUpdateCoroutine) this.create(pair, (kotlin.coroutines.Continuation) value)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;

        switch (this.caseIndex) {
            case 0: {
                FragmentEditBinding holder = (FragmentEditBinding) this.target;
                // Rethrows only if result holds a failure; invoke passes Unit, so it returns
                // normally on that path.
                ResultKt.throwOnFailure(result);

                try {
                    List entries = (List) this.data;
                    EditBatchViewModel dao = (EditBatchViewModel) this.owner;
                    // The view model keeps its own copy, separate from the entries list handed to
                    // ListUpdateTask.
                    dao.batchItems = new ArrayList(entries);
                    FileUtils2 fileUtils = FileUtils2.INSTANCE;
                    View recyclerView = (RecyclerView) holder.recyclerView;

                    try {
                        recyclerView.post(
                                new ListUpdateTask(0, recyclerView, (BatchEditFragment) this.extra, entries)
                        );
                    } catch (Exception e) {
                        // A failed post is reported and swallowed, so the progress bar is still
                        // hidden afterwards.
                        FileUtils2.reportError(e);
                    }

                    ((ProgressBar) holder.progress).setVisibility(View.GONE);
                } catch (Exception ex) {
                    // Catches failures from the casts above too, such as data not being a List.
                    FileUtils2 inner = FileUtils2.INSTANCE;
                    FileUtils2.reportError(ex);
                }

                return unit;
            }
            case 1: {
                MultipleDoneFragment ui = (MultipleDoneFragment) this.target;
                Object data = this.data;
                ResultKt.throwOnFailure(result);

                try {
                    StateEvent state = (StateEvent) data;
                    FragmentDoneBinding binding = (FragmentDoneBinding) this.owner;
                    ConstraintLayout layout = (ConstraintLayout) binding.layoutProgress.layout;

                    // Loading shows the progress overlay; each of the other four states hides it
                    // before its own action.
                    if (state instanceof LoadingState) {
                        layout.setVisibility(View.VISIBLE);
                    } else if (state instanceof IdleState) {
                        layout.setVisibility(View.GONE);
                    } else if (state instanceof SavedState) {
                        layout.setVisibility(View.GONE);
                        ui.getBaseUtil().showMessage(R.string.saved_successfully);
                        ui.getSharedViewModel().showInterstitialAd(ui.requireActivity());
                    } else if (state instanceof ExportedState) {
                        layout.setVisibility(View.GONE);
                        ui.getBaseUtil().showMessage(R.string.export_successfully);
                        ui.getSharedViewModel().showInterstitialAd(ui.requireActivity());
                    } else {
                        // Any state outside the five handled subtypes throws
                        // NoWhenBranchMatchedException, which the catch below reports.
                        if (!(state instanceof ShareState)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        layout.setVisibility(View.GONE);
                        ImageActions helper = ui.getBaseUtil();
                        ArrayList items = ((ShareState) state).files;
                        ImageFormat format = ((MultipleViewModel) this.extra).getFormatType();
                        // A null format counts as not PDF; otherwise PDF only when the extension
                        // equals "pdf" exactly, so "PDF" is false.
                        boolean isPdf = format != null ? format.extension.equals("pdf") : false;
                        helper.shareFiles(items, isPdf);
                        ui.getSharedViewModel().showInterstitialAd(ui.requireActivity());
                    }
                } catch (Exception ex) {
                    FileUtils2 inner = FileUtils2.INSTANCE;
                    FileUtils2.reportError(ex);
                }

                return unit;
            }
            default: {
                NativeAdViews pair = (NativeAdViews) this.extra;
                Object data = this.data;
                ResultKt.throwOnFailure(result);

                try {
                    TaskFile task = (TaskFile) data;
                    ConvertViewModel vm = (ConvertViewModel) this.owner;

                    // The conversion runs before selectedTask changes and only for a different task. A
                    // repeat of the same task skips it.
                    if (!Intrinsics.areEqual(task, vm.selectedTask)) {
                        vm.startConversion();
                        vm.selectedTask = task;
                    }

                    GlideUtil manager = ((SingleFragment) this.target).glideUtil;
                    // A null glideUtil throws, and the catch reports it after startConversion and
                    // selectedTask have already run, leaving preview and labels unchanged.
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glideUtil");
                        throw null;
                    }

                    String path = task.getPath();
                    MenuHolder views = (MenuHolder) pair.tagHolder;
                    manager.load(path, (AppCompatImageView) ((ItemViews) views.firstItem).imageView);

                    TextView label = views.resolutionView;
                    Resolution res = task.getResolution();
                    // Throws a NullPointerException when the task has no resolution, before any
                    // label text changes.
                    res.getClass();
                    // A 1920 by 1080 resolution shows as "1920X1080 px".
                    label.setText(res.getWidth() + "X" + res.getHeight() + " px");

                    views.sizeView.setText(task.getSize());
                } catch (Exception ex) {
                    FileUtils2 inner = FileUtils2.INSTANCE;
                    FileUtils2.reportError(ex);
                }

                return unit;
            }
        }
    }
}
