package com.dravodex.imgconverter.ui.multiple.edit;

import a5.q_2;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import util.TaskUtil;

public final class EditBatchViewModel extends ViewModel {

    public final TaskUtil taskUtil;
    /**
     * Only this flow is written; editState is its read-only view, starting at q_2.t.
     */
    public final MutableStateFlow mutableEditState;
    public final StateFlow editState;
    /**
     * Non-final list that can be replaced as a whole.
     */
    public ArrayList batchItems;

    public EditBatchViewModel(TaskUtil taskUtil) {
        this.taskUtil = taskUtil;
        this.batchItems = new ArrayList();
        this.mutableEditState = StateFlowKt.MutableStateFlow(q_2.t);
        this.editState = FlowKt.asStateFlow(mutableEditState);
    }
}
