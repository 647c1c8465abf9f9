package unnamed

import com.dravodex.imgconverter.ui.single.SingleDoneFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SingleDoneStateCollector(val scope: LifecycleSavedStateOwner, val flow: Flow<*>, val binding: FragmentDoneBinding, val fragment: SingleDoneFragment, val viewModel: ConvertViewModel, val variant: Int) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {

    // Any variant other than 0 is passed on as 1. Collection runs through the owner scope, not the
    // given coroutine scope.
    if (variant == 0) {val collector = SingleDoneCollector(flow, binding, fragment, viewModel, 0)
      CoroutineSupport.runWithOwner(scope, collector)
    } else {val collector = SingleDoneCollector(flow, binding, fragment, viewModel, 1)
      CoroutineSupport.runWithOwner(scope, collector)
    }
  }


}
