package unnamed

import com.dravodex.imgconverter.ui.single.SingleDoneFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SingleDoneCollector(val flow: Flow<*>, val binding: FragmentDoneBinding, val fragment: SingleDoneFragment, val viewModel: ConvertViewModel, val variant: Int) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    // Variant 0 collects the events, 1 the output file; any other value collects the native ad
    // state into ImageTaskContinuation's case 8.
    if (variant == 0) {val task = DoneCollectorTask(binding, fragment, viewModel, 0)
      flow.collect { task.invoke(it) }
    } else if (variant == 1) {val task = DoneCollectorTask(binding, fragment, viewModel, 1)
      flow.collect { task.invoke(it) }
    } else {
      flow.collect { (ImageTaskContinuation(8, null, binding, fragment) as suspend (Any?) -> Unit).invoke(it) }
    }
  }

}
