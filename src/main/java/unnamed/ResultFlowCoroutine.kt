package unnamed

import com.dravodex.imgconverter.ui.result.ResultFragmentR
import kotlin.coroutines.Continuation

/** Value handler of ResultFragmentR that ImageConvertLambda case 6 collects into (not written yet). */
class ResultRFlowCoroutine(completion: Continuation<*>?, private val item: Any?, private val fragment: ResultFragmentR, private val kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        throw UnsupportedOperationException("ResultFragmentR handler $kind of $value is not written yet")
    }
}
