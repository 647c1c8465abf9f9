package unnamed

import com.dravodex.imgconverter.ui.result.ResultFragmentR

class ResultCollector(private val mode: Int, private val state: androidx.lifecycle.LifecycleOwner,
                      private val dataSource: vi0,
                      private val dispatcher: om0,
                      private val fragment: ResultFragmentR) {

    suspend fun run(){

        // Mode 0 passes 0; every other mode, including negative ones, passes 1.
        when(mode){
            0 -> px5.k(state, ResultFlowAction(dataSource, null, dispatcher, fragment, 0))
            else -> px5.k(state, ResultFlowAction(dataSource, null, dispatcher, fragment, 1))
        }

    }
}
