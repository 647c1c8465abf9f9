package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravodex.imgconverter.helper.model.result.ScopedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageListViewModel(
    val contentWriter: ContentWriter,
    val fileSaver: FileSaver,
    val documentTreeReader: DocumentTreeReader,
    val executor: ConversionSettings,
) : ViewModel() {

    val sourceState = MutableStateFlow<Any?>(ImageListEvent)
    val sourceFlow = sourceState.asStateFlow()

    /** The tree URI of the saved folder picked in ExportResultDialog; null lists the default path. */
    var folderUri: Uri? = null

    val selectedState = MutableStateFlow<Any?>(null)
    val selectedFlow = selectedState.asStateFlow()

    val _itemsState = MutableStateFlow<List<Any?>>(emptyList())
    val itemsFlow = _itemsState.asStateFlow()

    val resultState = MutableStateFlow<List<Any?>>(emptyList())

    val errorState = MutableStateFlow<List<Any?>>(emptyList())
    val errorFlow = errorState.asStateFlow()

    val uiState = MutableStateFlow<Any?>(IdleUiEvent)
    val uiFlow = uiState.asStateFlow()

    private var collectJob: Job? = null

    fun startCollecting() {
        // The coroutine is a child of the scope's job, so clearing the ViewModel cancels it;
        // a newer load cancels the one still running.
        collectJob?.cancel()
        collectJob = viewModelScope.launch(Dispatchers.IO) {
            submitList(loadSource())
        }
    }

    /**
     * Lists what the app saved: PDFs when PDF is the selected format, else images (only the
     * selected format's, when one is picked), from the saved folder or from the default path.
     */
    suspend fun loadSource(): List<ScopedList> {
        val format = selectedState.value as ImageFormat?
        val isPdf = format?.extension == "pdf"
        val uri = folderUri
        val items: List<ScopedList> = if (sourceState.value is SelectFolderEvent && uri != null) {
            documentTreeReader.listDocuments(uri).filter { it.name.endsWith(".pdf", true) == isPdf }
        } else if (isPdf) {
            withContext(Dispatchers.IO, LoadImagesCoroutine(contentWriter))
        } else {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, MultiTaskCoroutine(contentWriter, null, 11) as suspend CoroutineScope.() -> List<ScopedList>)
        }
        return if (format == null || isPdf) items else items.filter { it.name.endsWith("." + format.extension, true) }
    }

    /** Lists the saved folder whose tree URI is [uri] (picked in ExportResultDialog). */
    fun openFolder(uri: String) {
        folderUri = Uri.parse(uri)
        startCollecting()
    }

    /** The images radio passes null, the PDF radio ImageFormat.PDF, the sort menu a format or null. */
    fun selectFormat(format: ImageFormat?) {
        selectedState.value = format
        errorState.value = emptyList()
        startCollecting()
    }

    fun toggleSelection(item: ScopedList) {
        viewModelScope.launch {
            applyScopedList(item, !errorState.value.contains(item))
        }
    }

    /** true selects every listed item, false clears the selection. */
    fun selectAll(all: Boolean) {
        errorState.value = if (all) _itemsState.value else emptyList()
    }

    fun removeItem(item: ScopedList) {
        resultState.value = resultState.value - item
        _itemsState.value = _itemsState.value - item
    }

    fun handleEvent(event: UiEvent) {
        viewModelScope.launch {
            // A state flow drops a value equal to the current one, so repeating the current event
            // delivers nothing.
            sourceState.emit(event)
        }
    }

    fun handleCommand(command: UiEvent) {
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

    suspend fun applyScopedList(result: ScopedList, select: Boolean) {
        withContext(Dispatchers.IO) {
            // With select false, the item leaves the selection.
            if (select) {
                errorState.update { it + result }
            } else {
                errorState.update { it - result }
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
