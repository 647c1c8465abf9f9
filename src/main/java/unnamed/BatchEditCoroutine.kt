package unnamed

import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment
import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment
import com.dravodex.imgconverter.ui.single.SingleFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/** Runs the batch-edit block through [owner]. */
suspend fun observeBatchEdit(
    owner: LifecycleSavedStateOwner,
    scope: StateSource,
    taskViewModel: TaskViewModel,
    menuHolder: MenuHolder,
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

    // A second pass runs only when the pick count and the completed task count differ.
    if (viewModel.picks.value.size != viewModel.completedTasks.value.size) {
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
