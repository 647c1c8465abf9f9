package com.dravodex.imgconverter.ui.result.below30;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;




import storage.LegacyStorage;


import unnamed.ConversionSettings;

public final class ResultViewModel extends ViewModel {
    public final ConversionSettings taskUtil;
    public final LegacyStorage legacyStorage;
    public final MutableStateFlow mutableResultState;
    public final MutableStateFlow mutableProgressState;
    public final StateFlow resultState;
    public final MutableStateFlow mutableOutputUri;
    public final StateFlow outputUri;
    public final MutableStateFlow mutableErrorState;
    public final StateFlow errorState;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;

    public ResultViewModel(final ConversionSettings taskUtil,
                           final LegacyStorage legacyStorage) {
        this.taskUtil = taskUtil;
        this.legacyStorage = legacyStorage;

        this.mutableResultState = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        // This state gets no read-only view here, unlike result, output URI and error.
        this.mutableProgressState = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.resultState = FlowKt.asStateFlow(mutableResultState);

        // Null until an output location is set.
        this.mutableOutputUri = StateFlowKt.MutableStateFlow(null);
        this.outputUri = FlowKt.asStateFlow(mutableOutputUri);

        this.mutableErrorState = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.errorState = FlowKt.asStateFlow(mutableErrorState);

        // No replay and no buffer: an event emitted with no subscriber is dropped, and emit
        // suspends until every active subscriber has received it.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(eventChannel);
    }

    /**
     * Runs BackgroundTask in the context from U_2.b() and suspends the caller until it finishes.
     */
    /* Kept from the first commit; out of the build: nothing in this program reaches it.
    public static final Object runInBackground(ResultViewModel model, i continuation) {
        Object result = BuildersKt.withContext(U_2.b(), new BackgroundTask(model, null), continuation);
        // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends; a completed run
        // is reported as Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public final void loadResults() {
        // Launched in viewModelScope, so the task is cancelled when the ViewModel is cleared;
        // EmptyCoroutineContext keeps the scope's dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadResultsTask(this, null));
    }

    public final void handleResult(ResultItem item) {
        // Each call launches its own task; calls are neither merged nor run in sequence.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleResultTask(this, item, null));
    }
    */

    /** The listed saved files (ScopedList), the first part's then the second part's. */
    public final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
    /** The selected items (ScopedList) that share and delete act on. */
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
    /** The listed format: null for every image, ImageFormat.PDF for the PDFs, or one image format. */
    public final MutableStateFlow selectedFlow = StateFlowKt.MutableStateFlow(null);
    /** True while the saved files are being loaded or deleted. */
    public final MutableStateFlow uiFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Told each time a load starts. */
    public final MutableSharedFlow refreshEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /** Lists the saved files again (ConversionCoroutine case 18). */
    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO().plus(unnamed.FileUtils2.logger), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new unnamed.ConversionCoroutine(this, null, 18));
    }

    /** The images radio passes null, the PDF radio ImageFormat.PDF, the sort menu a format or null. */
    public final void selectFormat(unnamed.ImageFormat format) {
        selectedFlow.setValue(format);
        stateFlow.setValue(kotlin.collections.CollectionsKt.emptyList());
        refresh();
    }

    /** The loaded list replaces the listed one; selected items no longer listed leave the selection. */
    public final void submitList(java.util.List list) {
        itemsFlow.setValue(list);
        java.util.ArrayList selected = new java.util.ArrayList((java.util.List) stateFlow.getValue());
        selected.retainAll(list);
        stateFlow.setValue(selected);
        uiFlow.setValue(Boolean.FALSE);
    }

    /** true selects every listed item, false clears the selection. */
    public final void selectAll(boolean all) {
        stateFlow.setValue(all ? itemsFlow.getValue() : kotlin.collections.CollectionsKt.emptyList());
    }

    public final void toggleSelection(Object item) {
        java.util.ArrayList selected = new java.util.ArrayList((java.util.List) stateFlow.getValue());
        if (!selected.remove(item)) {
            selected.add(item);
        }
        stateFlow.setValue(selected);
    }

    /** Deletes the selected files from the public folders, then lists what is left. */
    public final void deleteSelected() {
        uiFlow.setValue(Boolean.TRUE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO().plus(unnamed.FileUtils2.logger), CoroutineStart.DEFAULT, new unnamed.xw1(this, null, 2));
    }
}
