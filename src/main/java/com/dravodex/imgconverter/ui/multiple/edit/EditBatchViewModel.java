/*
 * Holds the edited batch as a list of picks in one MutableStateFlow, reachable as mutableEditState
 * and pickLists, with editState and taskFlow as its read-only view. removePick swaps in a filtered
 * copy of that list.
 */
package com.dravodex.imgconverter.ui.multiple.edit;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ConversionSettings;

public final class EditBatchViewModel extends ViewModel {

    public final ConversionSettings taskUtil;
    public final MutableStateFlow mutableEditState;
    public final StateFlow editState;
    /**
     * Starts empty and is not tied to the flows in this class.
     */
    public ArrayList batchItems;
    /**
     * The edited batch as the edit screen follows it (the same flow as mutableEditState).
     */
    public final MutableStateFlow pickLists;
    public final StateFlow taskFlow;

    public EditBatchViewModel(ConversionSettings taskUtil) {
        this.taskUtil = taskUtil;
        this.batchItems = new ArrayList();
        this.mutableEditState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.editState = FlowKt.asStateFlow(mutableEditState);
        this.pickLists = mutableEditState;
        this.taskFlow = editState;
    }

    /** The swiped image leaves the edited batch: every pick with that temp name is dropped. */
    public final void removePick(String tempName) {
        Object current;
        ArrayList remaining;
        // Each pass builds a new filtered list and retries if another writer changed the value
        // meanwhile. For example, picks named [a, b, a] with tempName "a" become [b].
        do {
            current = pickLists.getValue();
            remaining = new ArrayList();
            for (Object element : (java.util.List) current) {
                // areEqual accepts null, so a null tempName drops the picks whose temp name is
                // null.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(((com.dravodex.imgconverter.helper.model.multiple.PickList) element).getTempName(), tempName)) {
                    remaining.add(element);
                }
            }
        } while (!pickLists.compareAndSet(current, remaining));
    }
}
