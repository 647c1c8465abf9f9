package unnamed

import com.dravodex.imgconverter.ui.single.SingleDoneFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SingleDoneCollector(val flow: Flow<*>, val binding: FragmentDoneBinding, val fragment: SingleDoneFragment, val viewModel: ConvertViewModel, val variant: Int) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    // Only variant 0 is told apart. Any other value collects with task variant 1.
    if (variant == 0) {val task = DoneCollectorTask(null, binding, fragment, viewModel, 0)
      CoroutineRunner.collectFlow(flow, task)
    } else {val task = DoneCollectorTask(null, binding, fragment, viewModel, 1)
      CoroutineRunner.collectFlow(flow, task)
    }
  }

}
