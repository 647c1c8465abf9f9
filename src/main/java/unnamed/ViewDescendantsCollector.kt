/*
 * Provides the body for a sequence builder: it yields a view and then, if the view is a group,
 * every view beneath it through a DescendantIterator.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ViewDescendantsCollector(val root: View) : suspend (SequenceBuilder) -> Unit {

  override suspend fun invoke(builder: SequenceBuilder) {

    val root = root
    builder.yieldValue(root)
    if (root is ViewGroup) {
      val descendants = DescendantIterator(ChildIteratorFunction(9, root))
      // Hands the remaining views to the builder and suspends until they have been consumed.
      if (descendants.iterator.hasNext()) {
        // The builder takes over the iterator in state 2 and resumes this continuation once the
        // iterator runs out.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
          builder.nextIterator = descendants
          builder.state = 2
          builder.nextStep = continuation
          COROUTINE_SUSPENDED
        }
      }
    }
  }

}
