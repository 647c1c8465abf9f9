package com.dravodex.imgconverter.ui.result.below30;

import a5.q_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import d5.i;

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

import model.ResultItem;

import repository.SharedRepository;

import result.BackgroundTask;
import result.HandleResultTask;
import result.LoadResultsTask;

import storage.LegacyStorage;
import storage.SafStorage;

import t5.U_2;

import util.TaskUtil;

public final class ResultViewModel extends ViewModel {
    public final TaskUtil taskUtil;
    public final LegacyStorage legacyStorage;
    public final SharedRepository sharedRepository;
    public final SafStorage safStorage;
    public final MutableStateFlow mutableResultState;
    public final MutableStateFlow mutableProgressState;
    public final StateFlow resultState;
    public final MutableStateFlow mutableOutputUri;
    public final StateFlow outputUri;
    public final MutableStateFlow mutableErrorState;
    public final StateFlow errorState;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;

    public ResultViewModel(final TaskUtil taskUtil,
                           final LegacyStorage legacyStorage,
                           final SharedRepository sharedRepository,
                           final SafStorage safStorage) {
        this.taskUtil = taskUtil;
        this.legacyStorage = legacyStorage;
        this.sharedRepository = sharedRepository;
        this.safStorage = safStorage;

        this.mutableResultState = StateFlowKt.MutableStateFlow(q_2.t);
        // This state gets no read-only view here, unlike result, output URI and error.
        this.mutableProgressState = StateFlowKt.MutableStateFlow(q_2.t);
        this.resultState = FlowKt.asStateFlow(mutableResultState);

        // Null until an output location is set.
        this.mutableOutputUri = StateFlowKt.MutableStateFlow(null);
        this.outputUri = FlowKt.asStateFlow(mutableOutputUri);

        this.mutableErrorState = StateFlowKt.MutableStateFlow(q_2.t);
        this.errorState = FlowKt.asStateFlow(mutableErrorState);

        // No replay and no buffer: an event emitted with no subscriber is dropped, and emit
        // suspends until every active subscriber has received it.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(eventChannel);
    }

    /**
     * Runs BackgroundTask in the context from U_2.b() and suspends the caller until it finishes.
     */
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
}
