package unnamed

import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment
import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment
import com.dravodex.imgconverter.ui.single.SingleFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as LifecycleSavedStateOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel as ConversionViewModel
import com.dravodex.imgconverter.ui.multiple.edit.EditBatchViewModel as TaskViewModel
import unnamed.FileUtils2 as ErrorReporter
import java.io.File
import kotlin.coroutines.Continuation

/** Runs the batch-edit block through [owner]. */
suspend fun observeBatchEdit(
    owner: LifecycleSavedStateOwner,
    scope: StateSource,
    taskViewModel: TaskViewModel,
    menuHolder: FragmentEditBinding,
    fragment: BatchEditFragment,
) {
    runOnOwner(
        owner,
        ConversionCoroutine(
            scope = scope,
            taskViewModel = taskViewModel,
            menuHolder = menuHolder,
            fragment = fragment,
            extra = 0,
        ),
    )
}

/** Runs the MultipleDoneFragment block through [owner]. */
suspend fun observeDone(
    owner: LifecycleSavedStateOwner,
    scope: Flow<*>,
    binding: FragmentDoneBinding,
    fragment: MultipleDoneFragment,
    viewModel: ConversionViewModel,
) {
    runOnOwner(
        owner,
        ConversionCoroutine(
            scope = scope,
            taskViewModel = binding,
            menuHolder = fragment,
            fragment = viewModel,
            extra = 4,
        ),
    )
}

/** Runs the SingleFragment block through [owner]. */
suspend fun observeSingle(
    owner: LifecycleSavedStateOwner,
    scope: Flow<*>,
    binding: ConvertViewModel,
    fragment: SingleFragment,
    ads: NativeAdViews,
) {
    runOnOwner(
        owner,
        ConversionCoroutine(
            scope = scope,
            taskViewModel = binding,
            menuHolder = fragment,
            fragment = ads,
            extra = 21,
        ),
    )
}

/**
 * Processes the picked files, retries the ones that produced no task,
 * orders the tasks like the picks and publishes the results.
 */
suspend fun CoroutineScope.runConversion(viewModel: ConversionViewModel) {
    // Both byte counters start from zero so the size totals shown at the end cover only this run.
    viewModel.beginConversion()
    viewModel.outputBytes.update { 0L }
    viewModel.inputBytes.update { 0L }
    // The previous run's tasks are taken out here, but their files are deleted only after the new
    // results are published.
    val previousTasks = viewModel.tasks.getAndUpdate { emptyList() }
    val picks = viewModel.picks.value
    viewModel.processPicks(picks, SettingsStore.readInt(viewModel.settingKey))

    // A second pass runs only when the pick count and the current task count differ.
    if (viewModel.picks.value.size != viewModel.tasks.value.size) {
        // picks whose temp name has no matching task yet
        val missing = try {
            val picked = viewModel.picks.value.toList()
            val done = viewModel.tasks.value.toList()
            // Matching is by tempName alone, so a pick counts as done when any task has the same
            // tempName.
            picked.filter { pick -> done.none { it.tempName == pick.tempName } }.toList()
        } catch (e: Exception) {
            emptyList()
        }
        if (missing.isNotEmpty()) {
            // The second pass uses 1 instead of the stored setting.
            viewModel.processPicks(missing, 1)
        }
    }

    try {
        // Maps each tempName to its pick position. For picks a, b, c this gives {a:0, b:1, c:2},
        // so tasks c, a become a, c. With a duplicated tempName, the last index wins.
        val order = viewModel.picks.value.toList()
            .mapIndexed { index, pick -> pick.tempName to index }
            .toMap()
        // Tasks whose tempName is not among the picks get a null key, and sortedBy puts them
        // first.
        viewModel.tasks.update { list -> list.sortedBy { order[it.tempName] } }
    } catch (e: Exception) {
        ErrorReporter.report(e)
    }

    viewModel.finishProcessing()

    // If the scope was cancelled, nothing is published and the old task files are kept.
    if (isActive) {
        val inputText = FileHelper.formatSize(viewModel.inputBytes.value)
        val outputText = FileHelper.formatSize(viewModel.outputBytes.value)
        viewModel.completedTasks.value = viewModel.tasks.value.toList()
        viewModel.inputSizeText.value = inputText
        viewModel.outputSizeText.value = outputText
        viewModel.notifyDone()
        for (task in previousTasks) {
            FileHelper.removePath(task.compressFile.path, true)
        }
    }

    viewModel.endConversion()
}

/**
 * Launch block of the batch edit list (kind 0), the batch result (kind 1) and the single screen
 * (kind 3): each follows its flow while the view is started.
 */
class BatchEditCoroutine(
    val owner: LifecycleSavedStateOwner,
    val flow: Flow<*>,
    completion: Continuation<*>?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> observeBatchEdit(owner, flow, first as TaskViewModel, second as FragmentEditBinding, third as BatchEditFragment)
            1 -> observeDone(owner, flow, first as FragmentDoneBinding, second as MultipleDoneFragment, third as ConversionViewModel)
            else -> observeSingle(owner, flow, first as ConvertViewModel, second as SingleFragment, third as NativeAdViews)
        }
    }
}

/** Runs [block] each time [owner] is started, cancelling it when stopped. */
suspend fun runOnOwner(owner: LifecycleSavedStateOwner, block: ConversionCoroutine) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) }
}

private fun ErrorReporter.report(e: Exception) = reportError(e)

private object FileHelper {
    /** 1536 gives "1.5 KB"; below 1 KB the bytes, from 1 MB on "MB". */
    fun formatSize(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format("%.1f KB", bytes / 1024.0)
        else -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
    }

    /** Deletes the file at [path]; a folder only when [recursive]. */
    fun removePath(path: String, recursive: Boolean) {
        val file = File(path)
        if (recursive) file.deleteRecursively() else file.delete()
    }
}

private typealias StateSource = Flow<*>
