/*
 * Collects a result flow only while the lifecycle owner is at least STARTED, by handing a
 * ResultFragmentSuspendLambda to repeatOnLifecycle. It can be invoked as a suspend function of a
 * CoroutineScope; the scope itself is not used.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.ui.result.ResultFragmentR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ResultCollector(private val mode: Int, private val state: androidx.lifecycle.LifecycleOwner,
                      private val dataSource: Flow<*>,
                      private val dispatcher: ResultFragmentBinding,
                      private val fragment: ResultFragmentR) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The cast turns the lambda object into the block type that repeatOnLifecycle expects.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(){

        // Mode 0 passes 0; every other mode passes itself.
        when(mode){
            // repeatOnLifecycle suspends until the owner is destroyed. It cancels the block when
            // the owner drops below STARTED and restarts it on each later start.
            0 -> state.repeatOnLifecycle(Lifecycle.State.STARTED, ResultFragmentSuspendLambda(dataSource, null, dispatcher, fragment, 0) as suspend CoroutineScope.() -> Unit)
            else -> state.repeatOnLifecycle(Lifecycle.State.STARTED, ResultFragmentSuspendLambda(dataSource, null, dispatcher, fragment, mode) as suspend CoroutineScope.() -> Unit)
        }

    }
}
