package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravodex.imgconverter.helper.model.result.ScopedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageListViewModel(
    val contentWriter: ContentWriter,
    val fileSaver: FileSaver,
    val documentTreeReader: DocumentTreeReader,
    val executor: ConversionSettings,
) : ViewModel() {

    val _sourceState = MutableStateFlow<Any?>(IdleLoadState)
    val sourceFlow = StateFlowWrapper(_sourceState)

    val selectedState = MutableStateFlow<Any?>(null)
    val selectedFlow = StateFlowWrapper(selectedState)

    val _itemsState = MutableStateFlow<List<Any?>>(emptyList())
    val itemsFlow = StateFlowWrapper(_itemsState)

    val resultState = MutableStateFlow<List<Any?>>(emptyList())

    val errorState = MutableStateFlow<List<Any?>>(emptyList())
    val errorFlow = StateFlowWrapper(errorState)

    val uiState = MutableStateFlow<Any?>(IdleUiEvent)
    val uiFlow: EventFlowWrapper<Any?> = EventFlowWrapper(uiState)

    fun startCollecting() {
        // A new SupervisorJob in the context becomes this coroutine's parent instead of the
        // scope's job, so clearing the ViewModel does not cancel it.
        viewModelScope.launch(Dispatchers.IO + SupervisorJob()) {
            loadData()
        }
    }

    fun handleEvent(event: ListEvent) {
        viewModelScope.launch {
            // A state flow drops a value equal to the current one, so repeating the current event
            // delivers nothing.
            uiState.emit(event)
        }
    }

    fun handleCommand(command: ListCommand) {
        viewModelScope.launch {
            uiState.emit(command)
        }
    }

    suspend fun submitList(list: List<Any?>) {
        resultState.value = list
        // This refresh runs concurrently, while the loadData below is awaited. Both copy the list
        // set just above.
        launchRefresh()
        loadData()
        resetUiState()
    }

    fun launchRefresh() {
        viewModelScope.launch {
            loadData()
        }
    }

    suspend fun loadData() {
        withContext(Dispatchers.IO) {
            _itemsState.value = resultState.value
        }
    }

    suspend fun applyScopedList(result: ScopedList<Any?>, select: Boolean) {
        withContext(Dispatchers.IO) {
            // With select false, the current selection stays unchanged.
            if (select) {
                selectedState.value = result
            }
        }
    }

    suspend fun emitDone() {
        uiState.emit(DoneUiEvent)
    }

    suspend fun resetUiState() {
        uiState.emit(IdleUiEvent)
    }

    suspend fun setLoading(value: Boolean) {
        uiState.emit(LoadingUiEvent(value))
        // The loading event is held for 100 ms before returning to idle.
        delay(100)
        resetUiState()
    }

    suspend fun flashState() {
        // Resetting to idle lets the next identical flash event be emitted again rather than
        // dropped as a duplicate.
        uiState.emit(FlashUiEvent)
        delay(100)
        resetUiState()
    }

}
