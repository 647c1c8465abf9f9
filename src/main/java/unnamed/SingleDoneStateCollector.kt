package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.ui.single.SingleDoneFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SingleDoneStateCollector(val scope: LifecycleOwner, val flow: Flow<*>, val binding: FragmentDoneBinding, val fragment: SingleDoneFragment, val viewModel: ConvertViewModel, val variant: Int) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {

    // The variant is passed on as it is. Collection runs through the owner scope, not the
    // given coroutine scope.
    val collector = SingleDoneCollector(flow, binding, fragment, viewModel, variant)
    scope.repeatOnLifecycle(Lifecycle.State.STARTED, collector)
  }


}
