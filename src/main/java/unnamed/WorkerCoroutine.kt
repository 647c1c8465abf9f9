/*
 * Runs a CoroutineWorker as a suspend function of a CoroutineScope. Mode 0 passes "Not
 * implemented" to br1.r and yields Unit. Every other mode returns the result of worker.a().
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerCoroutine(private val worker: CoroutineWorker,
                      private val mode: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> {
                br1.r("Not implemented")
                Unit
            }
            else -> worker.a()
        }
    }
}
