package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.databinding.FragmentHomeBinding;
import com.dravodex.imgconverter.databinding.FragmentPremiumBinding;
import com.google.android.gms.ads.AdView;
import com.dravodex.imgconverter.helper.model.SavedStorageList;
import com.dravodex.imgconverter.helper.model.multiple.PickList;
import com.dravodex.imgconverter.ui.dialog.RenameDialog;
import com.dravodex.imgconverter.ui.dialog.export.ExportDoneDialog;
import com.dravodex.imgconverter.ui.dialog.export.ExportSettingsDialog;
import com.dravodex.imgconverter.ui.home.HomeFragment;
import com.dravodex.imgconverter.ui.pick.PickerFragment;
import com.dravodex.imgconverter.ui.premium.PremiumFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

import sun.misc.Unsafe;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
/**
 * One suspend lambda of two parameters (the 2 passed to the base class) that holds thirty separate
 * bodies chosen by caseIndex: 0 to 28, plus the default branch, which create() gives the index 29.
 * secondArg is always captured when the lambda is built. firstArg is either captured too or filled
 * in from the first argument of invoke.
 */
public final class MultiSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int caseIndex;
    public Object firstArg;
    public final Object secondArg;

    /**
     * Both values are captured at construction. Only cases that do not take firstArg from invoke
     * use this form.
     */
    public MultiSuspendLambda(int caseIndex, Continuation continuation, Object firstArg, Object secondArg) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * firstArg stays null here. create() assigns it right after construction. This constructor and
     * the next one differ only in parameter order.
     */
    public MultiSuspendLambda(Continuation continuation, Object secondArg, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
    }

    public MultiSuspendLambda(Object secondArg, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int caseIndex = this.caseIndex;
            // Cases 1 and 28 return this flag as their boolean result.
            boolean result = true;
            Unit unit = Unit.INSTANCE;

            switch (caseIndex) {
                case 0:
                    {
                        ConvertFormatBinding radioHolder = (ConvertFormatBinding) secondArg;
                        Object imageFormat = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            // Ordinals 0 to 6 map one-to-one onto the seven buttons. Any other
                            // ordinal throws and is reported, and no button changes.
                            switch (((ImageFormat) imageFormat).ordinal()) {
                                case 0:
                                    ((RadioButton) radioHolder.firstOption).setChecked(true);
                                    break;
                                case 1:
                                    ((RadioButton) radioHolder.secondOption).setChecked(true);
                                    break;
                                case 2:
                                    ((RadioButton) radioHolder.thirdOption).setChecked(true);
                                    break;
                                case 3:
                                    ((RadioButton) radioHolder.fourthOption).setChecked(true);
                                    break;
                                case 4:
                                    ((RadioButton) radioHolder.fifthOption).setChecked(true);
                                    break;
                                case 5:
                                    ((RadioButton) radioHolder.sixthOption).setChecked(true);
                                    break;
                                case 6:
                                    ((RadioButton) radioHolder.seventhOption).setChecked(true);
                                    break;
                                default:
                                    throw new UnsupportedFormatException();
                            }
                        } catch (Exception e) {
                            // Errors in the view update are reported and not rethrown, so the case
                            // still returns unit. The same pattern repeats in the view cases
                            // below.
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
                case 1:
                    {
                        ResultKt.throwOnFailure(obj);
                        Candidate candidate = (Candidate) firstArg;
                        // This is true only for a LargeItem whose size is not greater than the
                        // captured candidate's size. With a captured size of 8, a LargeItem of
                        // size 5 or 8 gives true and one of size 9 gives false. Any other
                        // Candidate type gives false.
                        return !(candidate instanceof LargeItem) || candidate.size > ((Candidate) secondArg).size ? false : result;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(obj);
                        MutableValue pickLists = ((TaskViewModel) firstArg).pickLists;
                        String tempName = (String) secondArg;
                        Object current;
                        ArrayList remaining;
                        // This is a retry loop. When compareAndSet fails, the filter runs again on
                        // a fresh snapshot, so a list changed in the meantime is not overwritten.
                        // Every element whose temp name equals tempName is dropped. If none match,
                        // a new list with the same elements is still stored.
                        do {
                            current = pickLists.getValue();
                            remaining = new ArrayList<>();
                            for (Object element : (List) current) {
                                if (!EqualityUtils.areEqual(((PickList) element).getTempName(), tempName)) {
                                    remaining.add(element);
                                }
                            }
                        } while (!pickLists.compareAndSet(current, remaining));
                        return unit;
                    }
                case 3:
                    ResultKt.throwOnFailure(obj);
                    ((TaskViewModel) firstArg).pickLists.setValue((List) secondArg);
                    return unit;
                case 4:
                    {
                        ResultKt.throwOnFailure(obj);
                        // Mode 0 keeps the "export" file private to the app. apply() writes in the
                        // background.
                        SharedPreferences.Editor editor = ((PreferenceSource) firstArg).context.getSharedPreferences("export", 0).edit();
                        editor.putString("export_key", (String) secondArg);
                        editor.apply();
                        // This returns the editor, not unit, and invoke passes it back to the
                        // caller.
                        return editor;
                    }
*/
                case 5:
                    {
                        ArrayList list = (ArrayList) secondArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            // New entries are appended to the passed list, which is not cleared
                            // first. The same list instance is returned.
                            JSONArray jsonArray = new JSONArray((String) firstArg);
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                String uriPath = item.optString("uriPath", "");
                                String folderPath = item.optString("folderPath", "");
                                // An entry is added only when both paths are non-empty. For
                                // example, {"uriPath":"a"} with no folderPath is skipped.
                                if (uriPath.length() > 0) {
                                    if (folderPath.length() > 0) {
                                        list.add(new SavedStorageList(uriPath, folderPath));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Malformed JSON keeps the entries parsed so far
                        }
                        return list;
                    }
                case 6:
                    {
                        Object items = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            List imageItems = (List) items;
                            ((ExportDoneDialog) secondArg).showItems(imageItems);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 7:
                    {
                        Object items = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            List imageItems = (List) items;
                            ExportSettingsDialog exportSettingsDialog = (ExportSettingsDialog) secondArg;
                            ExportSettingsBinding menuHolder = exportSettingsDialog.binding;
                            View recyclerView = (RecyclerView) menuHolder.recyclerView;
                            ((AppCompatImageView) menuHolder.emptyView).setVisibility(imageItems.isEmpty() ? 0 : 8);
                            recyclerView.setVisibility(!imageItems.isEmpty() ? 0 : 8);
                            try {
                                // The list update is posted so it runs after the current UI pass.
                                // A failed post is reported, but the visibility changes above are
                                // kept.
                                recyclerView.post(new UpdateListRunnable(2, recyclerView, exportSettingsDialog, imageItems));
                            } catch (Exception e) {
                                FileUtils2.INSTANCE.reportError(e);
                            }
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
                case 8:
                    {
                        ZoomBinding zoomBinding = (ZoomBinding) secondArg;
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            // intValue() truncates, so 2.7 sets progress 2 and the text "2X".
                            int intValue = ((Number) value).intValue();
                            ((SeekBar) zoomBinding.seekBar).setProgress(intValue);
                            String text = intValue + "X";
                            ((AppCompatTextView) zoomBinding.valueText).setText(text);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 9:
                    {
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            int intValue = ((Number) value).intValue();
                            ((AppCompatEditText) ((ValueBinding) secondArg).input).setText(String.valueOf(intValue));
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 10:
                    ResultKt.throwOnFailure(obj);
                    ((UriCallback) firstArg).invoke((Uri) secondArg);
                    return unit;
*/
                case 11:
                    {
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        boolean adsDisabled;
                        try {
                            // A null or non-Boolean value fails here. The error is reported and
                            // neither the banner nor the ad is touched.
                            adsDisabled = (Boolean) value;
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                            return unit;
                        }
                        HomeFragment homeFragment = (HomeFragment) secondArg;
                        try {
                            if (adsDisabled) {
                                FragmentHomeBinding itemViews = homeFragment.binding;
                                ((ConstraintLayout) itemViews.adPlaceHolder).setVisibility(8);
                                AdView adController = homeFragment.adView;
                                // There may be no ad view yet, so dispose is called only when one
                                // exists.
                                if (adController != null) {
                                    adController.destroy();
                                }
                            } else {
                                homeFragment.loadBannerAd();
                            }
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
                case 12:
                    {
                        CoroutineScope scope = (CoroutineScope) firstArg;
                        ResultKt.throwOnFailure(obj);
                        TaskContext context = scope.getScopeContext();
                        Block block = (Block) secondArg;
                        try {
                            // Lets the compiler accept the InterruptedException handler below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // The state object is registered as a completion handler on the
                            // scope's job before the block starts. This means a cancellation that
                            // arrives while the block runs reaches the state.
                            InterruptibleState state = new InterruptibleState();
                            Job job = (Job) context.get(JobKey.INSTANCE);
                            // The block cannot run outside a job. A context with no JobKey entry
                            // fails here, before any handler is registered.
                            if (job == null) {
                                throw new IllegalStateException(("Current context doesn't contain Job in it: " + context)
                                        .toString());
                            }
                            state.cancelHandle = JobUtils.invokeOnCompletion(job, true, state);
                            Unsafe unsafe;
                            long offset;
                            int current;
                            // Only the states 0, 2 and 3 are valid before running the block
                            do {
                                unsafe = UnsafeAccess.UNSAFE;
                                offset = InterruptibleState.STATE_OFFSET;
                                current = unsafe.getIntVolatile(state, offset);
                                if (current != 0) {
                                    if (current != 2 && current != 3) {
                                        InterruptibleState.invalidState(current);
                                        throw null;
                                    }
                                    break;
                                }
                            } while (!unsafe.compareAndSwapInt(state, offset, current, 0));
                            // The finally clause clears the interrupt state even when the block
                            // throws. Without it the thread could keep a pending interrupt after
                            // the block ends.
                            try {
                                block.invoke();
                            } finally {
                                state.clearInterrupt();
                            }
                            return unit;
                        } catch (InterruptedException e) {
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                    }
                case 13:
                    {
                        ResultKt.throwOnFailure(obj);
                        ParamsHolder paramsBuilder = (ParamsHolder) firstArg;
                        ((UnaryFunction) secondArg).invoke(paramsBuilder);
                        return unit;
                    }
                case 14:
                    {
                        ResultKt.throwOnFailure(obj);
                        CoroutineScope scope = (CoroutineScope) firstArg;
                        ObserverEntry observerEntry = (ObserverEntry) secondArg;
                        ObserverRegistry registry = observerEntry.registry;
                        // Enum comparison follows declaration order. The observer is added only
                        // once the registry has reached INITIALIZED or a later state. Before that,
                        // the scope's job is cancelled when one exists.
                        if (registry.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                            registry.addObserver(observerEntry);
                        } else {
                            Job job = (Job) scope.getScopeContext().get(JobKey.INSTANCE);
                            if (job != null) {
                                job.cancel(null);
                            }
                        }
                        return unit;
                    }
                case 15:
                    {
                        ResultKt.throwOnFailure(obj);
                        CoroutineScope scope = (CoroutineScope) firstArg;
                        throw null;
                    }
*/
                case 16:
                    {
                        DialogPasswordLayoutBinding binding = (DialogPasswordLayoutBinding) secondArg;
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            String text = (String) value;
                            ((AppCompatEditText) binding.passwordInput).setText(text);
                            EditText editText = (AppCompatEditText) binding.passwordInput;
                            // The cursor is placed at the end of the new text. A failed selection
                            // is ignored, and focus is still requested.
                            int length = text.length();
                            try {
                                editText.setSelection(length);
                            } catch (Exception e) {
                                // The cursor position is optional
                            }
                            ((AppCompatEditText) binding.passwordInput).requestFocus();
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 17:
                    {
                        DialogPercentageLayoutBinding premiumSuccessBinding = (DialogPercentageLayoutBinding) secondArg;
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            // The number is truncated before it is shown, so 42.9 shows as "42".
                            String text = StringsKt.trim(String.valueOf(((Number) value).intValue())).toString();
                            ((AppCompatEditText) premiumSuccessBinding.second).setText(text);
                            EditText editText = (AppCompatEditText) premiumSuccessBinding.second;
                            int length = text.length();
                            try {
                                editText.setSelection(length);
                            } catch (Exception e) {
                                // The cursor position is optional
                            }
                            ((AppCompatEditText) premiumSuccessBinding.second).requestFocus();
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 18:
                    {
                        ResultKt.throwOnFailure(obj);
                        PickerFragment pickerFragment = (PickerFragment) firstArg;
                        BaseActions actions = pickerFragment.getBaseUtil();
                        Uri uri = (Uri) secondArg;
                        try {
                            // The camera is launched only when some activity can handle
                            // IMAGE_CAPTURE. If none can, or anything throws, the open_failed
                            // message is shown instead.
                            if (new Intent("android.media.action.IMAGE_CAPTURE")
                                    .resolveActivity(actions.context.getPackageManager()) != null) {
                                pickerFragment.cameraLauncher.launch(uri, null);
                            } else {
                                actions.showMessage(R.string.open_failed);
                            }
                        } catch (Exception e) {
                            actions.showMessage(R.string.open_failed);
                        }
                        return unit;
                    }
                case 19:
                    {
                        Object items = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            Collection collection = (List) items;
                            // An empty list leaves pickedItems as it was, so an empty result never
                            // clears an earlier pick.
                            if (!collection.isEmpty()) {
                                MutableStateFlow pickedItems = ((PickerFragment) secondArg).pickedItems;
                                Object current;
                                do {
                                    // The new value does not depend on the current one. The loop
                                    // only retries the set until it succeeds.
                                    current = pickedItems.getValue();
                                } while (!pickedItems.compareAndSet(current, collection));
                            }
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 20:
                    {
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            boolean valid = (Boolean) value;
                            FragmentPremiumBinding binding = ((PremiumFragment) secondArg).binding;
                            ((AppCompatButton) binding.getPremium).setEnabled(valid);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 21:
                    {
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            boolean checked = (Boolean) value;
                            ((AppCompatCheckBox) ((CustomDimensionBinding) secondArg).checkBox).setChecked(checked);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 22:
                    {
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            NameState nameMode = (NameState) value;
                            ((RenameDialog) secondArg).updateNameMode(nameMode);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 23:
                    {
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            String text = (String) value;
                            ((AppCompatEditText) ((RenameBinding) secondArg).inputField).setText(text);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
                case 24:
                    {
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            boolean checked = (Boolean) value;
                            ((OptionBinding) secondArg).checkBox.setChecked(checked);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 25:
                    ResultKt.throwOnFailure(obj);
                    ((ImageListViewModel) firstArg).getSourceState().emit((UiEvent) secondArg, this);
                    return unit;
                case 26:
                    {
                        String fallback = "Unknown";
                        String folderName = null;
                        Uri treeUri = (Uri) firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            // The folder name comes first from the tree document id. For the id
                            // "primary:Pictures/Export", the part after ":" is "Pictures/Export"
                            // and the name is "Export". When the id has no ":", index 1 is
                            // missing, pathPart is null, and the display name is used instead.
                            String docId = DocumentsContract.getTreeDocumentId(treeUri);
                            String pathPart = (String) CollectionsKt.getOrNull(StringHelpers.split(docId, new String[]{":"}), 1);
                            if (pathPart != null) {
                                folderName = StringHelpers.substringAfterLast(pathPart, "/");
                            }
                        } catch (Exception e) {
                            // Not a tree document id; fall back to the display name below
                        }
                        // This is the fallback order: the trimmed display-name column, then the
                        // last path segment after its final "/", then "Unknown". A query that
                        // throws goes straight to "Unknown".
                        if (folderName == null || folderName.length() == 0) {
                            DocumentTreeReader documentTreeReader = (DocumentTreeReader) secondArg;
                            String name;
                            try {
                                String displayName = ContentHelper.queryColumn(documentTreeReader.context, treeUri, "_display_name");
                                if (displayName == null || (name = StringHelpers.trimmed(displayName)).length() <= 0) {
                                    String lastPathSegment = treeUri.getLastPathSegment();
                                    if (lastPathSegment != null) {
                                        name = StringHelpers.substringAfterLast(lastPathSegment, "/");
                                    } else {
                                        name = "Unknown";
                                    }
                                }
                            } catch (Exception e) {
                                name = "Unknown";
                            }
                            // A name that is still empty at this point becomes "Unknown", so this
                            // case never returns an empty string.
                            folderName = name.length() != 0 ? name : fallback;
                        }
                        return folderName;
                    }
                case 27:
                    {
                        ErrorViewHolder errorViewHolder = (ErrorViewHolder) secondArg;
                        Object value = firstArg;
                        ResultKt.throwOnFailure(obj);
                        try {
                            // Both views are shown when the value is false and hidden when it is
                            // true.
                            boolean isVisible = (Boolean) value;
                            ((AppCompatTextView) errorViewHolder.messageView).setVisibility(!isVisible ? 0 : 8);
                            ((ErrorDialogBinding) errorViewHolder.errorDialog).root.setVisibility(!isVisible ? 0 : 8);
                        } catch (Exception e) {
                            FileUtils2.INSTANCE.reportError(e);
                        }
                        return unit;
                    }
                case 28:
                    {
                        ResultKt.throwOnFailure(obj);
                        Iterable keys = ((ParamsHolder) firstArg).entries().keySet();
                        // 10 is only the starting capacity used when the key set's size is
                        // unknown. It does not limit how many names are collected.
                        ArrayList keyNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        for (ParamEntry entry : (Iterable<ParamEntry>) keys) {
                            keyNames.add(entry.key);
                        }
                        Set allowed = (Set) secondArg;
                        // This is an identity check. Only the shared SetUtils.EMPTY instance
                        // returns true here; any other empty set falls through and returns false.
                        if (allowed == SetUtils.EMPTY) {
                            return result;
                        }
                        // The result is true as soon as one allowed name is missing from the keys.
                        // With keys {a, b}, the allowed set {a, c} gives true and {a} gives false.
                        if (!allowed.isEmpty()) {
                            Iterator iterator = allowed.iterator();
                            while (iterator.hasNext()) {
                                if (!keyNames.contains((String) iterator.next())) {
                                    return result;
                                }
                            }
                        }
                        return false;
                    }
*/
                default:
                    {
/* Kept from the first commit; out of the build: nothing in this program reaches it.
                        CoroutineScope scope = (CoroutineScope) firstArg;
                        ResultKt.throwOnFailure(obj);
                        Dispatcher dispatcher = DispatcherRegistry.DEFAULT;
                        SharedScheduler scheduler = SharedScheduler.INSTANCE;
                        ConversionSettings conversionSettings = (ConversionSettings) secondArg;
                        // Four cache-directory tasks, with indices 0 to 3, are launched on the
                        // shared scheduler. This case returns unit without waiting for any of
                        // them.
                        BuildersKt.launch(scope, scheduler, CoroutineStart.DEFAULT, new CacheDirTask(conversionSettings, null, 0));
                        BuildersKt.launch(scope, scheduler, CoroutineStart.DEFAULT, new CacheDirTask(conversionSettings, null, 1));
                        BuildersKt.launch(scope, scheduler, CoroutineStart.DEFAULT, new CacheDirTask(conversionSettings, null, 2));
                        BuildersKt.launch(scope, scheduler, CoroutineStart.DEFAULT, new CacheDirTask(conversionSettings, null, 3));
*/
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the CancellationException above, is rethrown as it is,
            // without wrapping. The caller sees the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object secondArg = this.secondArg;
        switch (caseIndex) {
            case 0:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (ConvertFormatBinding) secondArg, 0);
                    lambda.firstArg = obj;
                    return lambda;
                }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 1:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda((Candidate) secondArg, continuation, 1);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 2:
                return new MultiSuspendLambda(2, continuation, (TaskViewModel) firstArg, (String) secondArg);
            case 3:
                return new MultiSuspendLambda(3, continuation, (TaskViewModel) firstArg, (List) secondArg);
            case 4:
                return new MultiSuspendLambda(4, continuation, (PreferenceSource) firstArg, (String) secondArg);
*/
            case 5:
                return new MultiSuspendLambda(5, continuation, (String) firstArg, (ArrayList) secondArg);
            case 6:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (ExportDoneDialog) secondArg, 6);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 7:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (ExportSettingsDialog) secondArg, 7);
                    lambda.firstArg = obj;
                    return lambda;
                }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 8:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (ZoomBinding) secondArg, 8);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 9:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (ValueBinding) secondArg, 9);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 10:
                return new MultiSuspendLambda(10, continuation, (UriCallback) firstArg, (Uri) secondArg);
*/
            case 11:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (HomeFragment) secondArg, 11);
                    lambda.firstArg = obj;
                    return lambda;
                }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 12:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda((Block) secondArg, continuation, 12);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 13:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda((UnaryFunction) secondArg, continuation, 13);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 14:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda((ObserverEntry) secondArg, continuation, 14);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 15:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda((ThrowingAction) secondArg, continuation, 15);
                    lambda.firstArg = obj;
                    return lambda;
                }
*/
            case 16:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (DialogPasswordLayoutBinding) secondArg, 16);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 17:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (DialogPercentageLayoutBinding) secondArg, 17);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 18:
                return new MultiSuspendLambda(18, continuation, (PickerFragment) firstArg, (Uri) secondArg);
            case 19:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (PickerFragment) secondArg, 19);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 20:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (PremiumFragment) secondArg, 20);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 21:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (CustomDimensionBinding) secondArg, 21);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 22:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (RenameDialog) secondArg, 22);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 23:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (RenameBinding) secondArg, 23);
                    lambda.firstArg = obj;
                    return lambda;
                }
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 24:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (OptionBinding) secondArg, 24);
                    lambda.firstArg = obj;
                    return lambda;
                }
            case 25:
                return new MultiSuspendLambda(25, continuation, (ImageListViewModel) firstArg, (UiEvent) secondArg);
*/
            case 26:
                return new MultiSuspendLambda(26, continuation, (Uri) firstArg, (DocumentTreeReader) secondArg);
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 27:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda(continuation, (ErrorViewHolder) secondArg, 27);
                    lambda.firstArg = obj;
                    return lambda;
                }
*/
            case 28:
                {
                    MultiSuspendLambda lambda = new MultiSuspendLambda((Set) secondArg, continuation, 28);
                    lambda.firstArg = obj;
                    return lambda;
                }
            default:
                {
                    // The default branch is built with index 29, which invokeSuspend handles in
                    // its own default branch.
                    MultiSuspendLambda lambda = new MultiSuspendLambda((ConversionSettings) secondArg, continuation, 29);
                    lambda.firstArg = obj;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 1:
                return ((MultiSuspendLambda) create((Candidate) obj, (Continuation) obj2)).invokeSuspend(unit);
*/
            case 2:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 13:
                ((MultiSuspendLambda) create((ParamsHolder) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
*/
            case 14:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                throw null;
            case 16:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 18:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 21:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 23:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 24:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 25:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 26:
                return ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 27:
                ((MultiSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 28:
                return ((MultiSuspendLambda) create((ParamsHolder) obj, (Continuation) obj2)).invokeSuspend(unit);
*/
            default:
                ((MultiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape a method that declares none. No
        // wrapper exception is created.
        throw (T) thrown;
    }
}
