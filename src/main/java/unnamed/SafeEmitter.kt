/*
 * Acts as a flow collector whose emit behaviour depends on kind, and each kind reads its three
 * untyped fields differently. Kind 0 drops values while a suspend predicate returns true. The
 * first time it returns false, the shared flag is set, and that value and every later one go
 * downstream unchecked. Kind 1 increments a shared counter for each value and sends the value to
 * FlowAbort.emitAbort once the count reaches 1. Kind 2, and any other kind, passes each value with
 * the stored context to ContextRunner.runUndispatched.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class SafeEmitter : FlowCollectorScope {
    @JvmField
    val kind: Int
    @JvmField
    val source: Any?
    @JvmField
    val collector: Any?
    @JvmField
    val action: Any?

    // Constructor for kind == 2: source=context, collector=thread-context element count, action=PickerTaskCoroutine(actionSuspend)
    constructor(actionSuspend: FlowCollectorScope, cx: CoroutineContext) {
        kind = 2
        source = cx
        collector = MiscUtilsKt.countThreadElements(cx)
        action = PickerTaskCoroutine(actionSuspend, null, 25)
    }

    constructor(source: Serializable, collector: FlowCollectorScope, action: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.collector = collector
        this.action = action
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // source=matched flag, collector=downstream collector, action=predicateSuspend
                val collector = this.collector as FlowCollectorScope
                val matched = source as BooleanHolder
                @Suppress("UNCHECKED_CAST")
                val predicateSuspend = action as suspend (Any?) -> Any?

                if (matched.value) {
                    collector.emit(value)
                    return
                }

                // The predicate must return a Boolean. A result of true drops the value.
                val result = predicateSuspend(value) as Boolean
                if (!result) {
                    matched.value = true
                    collector.emit(value)
                }
            }
            1 -> {
                // source=IntRef, collector=downstream collector, action=abort owner
                val intRef = source as IntHolder
                val i = intRef.value
                val i2 = i + 1
                intRef.value = i2

                val collector = this.collector as FlowCollectorScope
                val owner = action

                // If the counter starts at 0, the first value already reaches 1 and goes to
                // emitAbort. If it starts at -2, the first two values go to collector.emit first.
                if (i2 >= 1) FlowAbort.emitAbort(collector, value, owner) else collector.emit(value)
            }
            else -> {
                // kind==2: source=context (cx), collector=thread-context element count, action=PickerTaskCoroutine
                ContextRunner.runUndispatched(source as CoroutineContext, value, collector, action as PickerTaskCoroutine)
            }
        }
    }
}
