/*
 * Holds free-standing helpers that share little state beyond a few top-level values. They cover
 * scrollbar range, offset and extent math for a list layout, recursive file deletion and view
 * lookup, first-element reads from a flow, lifecycle-bound scope creation, and saving and
 * restoring thread-local values from a coroutine context. A chained hash index is also here:
 * newTableArray sizes its bucket table, getArrayElement and setArrayElement read and write it at
 * any element width, and findEntryIndex walks and unlinks a chain. The remaining helpers probe EGL
 * and device support for protected content, load a module and build a little-endian byte payload.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.dravodex.imgconverter.R
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

var sharedInstance: SharedComponent? = null

val coroutineSuspended: Any = COROUTINE_SUSPENDED

/**
 * Sentinel returned by updateThreadContext when the context holds no thread elements.
 * restoreThreadContext checks for it by identity and then restores nothing.
 */
val noThreadElements = Symbol("NO_THREAD_ELEMENTS", 5)

val lengthOp = ContextFoldOperation(9)

val indexOp = ContextFoldOperation(10)

val limitOp = ContextFoldOperation(11)

val cacheKey = SwitchFunction(4)

val bufferSize = SwitchOperation(17)

fun reportExceptionToDropBox(context: Context, e: Throwable) {
  try {
    // A failure while preparing is only logged, so this call never throws to its caller.
    DropBoxSupport.prepare(context)
  } catch (e: Exception) {
    Log.e("CrashUtils", "Error adding exception to DropBox!", e)
  }
}

/**
 * With smoothScrollbar off, the range is the count of items between the two children inclusive,
 * e.g. positions 3 and 7 give 5. With it on, the range is the pixel distance from startChild's
 * decorated start to endChild's decorated end, capped at the total space. An empty layout, an
 * empty state or a null child yields 0.
 */
fun computeFullRange(state: ScrollState, orientation: OrientationMetrics, startChild: View?, endChild: View?, layoutManager: ListLayoutManager, smoothScrollbar: Boolean): Int {
  return if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) 0
  else if (!smoothScrollbar) abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1
  else Math.min(orientation.getTotalSpace(), orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
}

fun computeItemOffset(state: ScrollState, orientation: OrientationMetrics, startChild: View?, endChild: View?, layoutManager: ListLayoutManager, smoothScrollbar: Boolean, reverseLayout: Boolean): Int {
  if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) return 0
  val position1: Int = (min(ListLayoutManager.getPosition(startChild), ListLayoutManager.getPosition(endChild)))
  val position2: Int = (max(ListLayoutManager.getPosition(startChild), ListLayoutManager.getPosition(endChild)))
  // Counts the items before the visible block, counted from the end in a reverse layout. With 20
  // items and positions 3..7, that is 20 - 7 - 1 = 12 when reversed, or 3 otherwise.
  val orientationOffset = if (reverseLayout) max(0, state.getItemCount() - position2 - 1) else max(0, position1)
  if (!smoothScrollbar) return orientationOffset

  val totalSpan = abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)).toFloat()
  // Gives the average pixel size of one visible item, e.g. 500 px over positions 3..7 gives 100
  // px. The offset is that size times the items before, plus how far startChild's start sits above
  // the padded start.
  val itemSpan = totalSpan / (abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1)
  return Math.round(orientationOffset * itemSpan + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(startChild)))
}

fun computeItemSize(state: ScrollState, orientation: OrientationMetrics, startChild: View?, endChild: View?, layoutManager: ListLayoutManager, smoothScrollbar: Boolean): Int {
  if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) return 0
  // Without smooth scrolling, the extent is measured in items, like the non-smooth offset.
  if (!smoothScrollbar) return state.getItemCount()
  val totalSpan = (orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)).toFloat()
  val itemSpan = totalSpan / (abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1)
  // Estimates the total content size as the average visible item size times the item count,
  // truncated, e.g. 100 px × 20 items = 2000.
  return (itemSpan * state.getItemCount()).toInt()
}

fun deleteRecursively(file: File): Boolean {
  if (file.isDirectory) {
    // If the directory listing cannot be read, this returns false without trying to delete the
    // directory.
    val listFiles = file.listFiles() ?: return false
    var allDeleted = true
    for (child in listFiles) {
      // Each child is still attempted after a failure; allDeleted only records whether every child
      // was removed.
      if (!deleteRecursively(child) || !allDeleted) {
        allDeleted = false
      }
    }
    // The directory itself is deleted only when all its children were, because deleting a
    // non-empty directory fails.
    return allDeleted && file.delete()
  } else {
    return file.delete()
  }
}

fun findViewByIdInChildren(view: View?, id: Int): View? {
  // Only descendants are searched, so the view itself is never matched, and a view that is not a
  // group gives null. The first child in index order whose subtree holds the id wins.
  if (view !is ViewGroup) return null
  for (index in 0..<view.childCount) {
    val viewById = view.getChildAt(index).findViewById<View?>(id)
    if (viewById != null) {
      return viewById
    }
  }
  return null
}

suspend fun firstElement(flow: Flow<*>): Any? {
  // Starts as a sentinel so that a flow emitting null can be told apart from one emitting nothing.
  var result: Any? = CoroutineSupport.NULL_VALUE
  val collector = object : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      result = value
      // Throwing stops collection right after the first value. The exception carries this
      // collector so the catch below can tell it apart from an abort thrown by another collector.
      throw AbortFlowException(this)
    }
  }
  try {
    flow.collect(collector)
  } catch (e: AbortFlowException) {
    // An abort owned by some other collector is passed on unchanged.
    if (e.owner !== collector) throw e
    JobSupport.ensureActive(coroutineContext)
  }

  // If the sentinel is still present, no element arrived.
  if (result === CoroutineSupport.NULL_VALUE) {
    throw NoSuchElementException("Expected at least one element")
  } else {
    return result
  }
}

suspend fun firstOrNull(flow: Flow<*>): Any? {
  var result: Any? = null
  val collector = object : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      result = value
      throw AbortFlowException(this)
    }
  }
  try {
    flow.collect(collector)
  } catch (e: AbortFlowException) {
    if (e.owner !== collector) throw e
    JobSupport.ensureActive(coroutineContext)
  }
  // Returns null both for an empty flow and for a flow whose first value is null.
  return result
}

fun getOrCreateInstance(owner: LifecycleProvider): LifecycleBoundScope {
  val lifecycle = owner.getLifecycleHolder()
  val scopeCoroutineContext = lifecycle.scopeReference
  while (true) {
    // An existing scope in the shared reference is reused, so each lifecycle holder keeps a single
    // scope.
    val mViewModelCoroutineScope = (scopeCoroutineContext.value as AtomicReference<*>).get() as LifecycleBoundScope?
    if (mViewModelCoroutineScope != null) return mViewModelCoroutineScope

    val scopeCoroutineContext2 = JobFactory.create()
    val scopeContext = ContextMath.plus(scopeCoroutineContext2, MainDispatcherSource.instance.immediate)
    val mViewModelCoroutineScope2 = LifecycleBoundScope(lifecycle, scopeContext)

    @Suppress("UNCHECKED_CAST")
    val atomicReference = scopeCoroutineContext.value as AtomicReference<Any?>
    do {
      // Only the thread whose compare-and-set wins launches the scoped task. A losing thread's new
      // scope is dropped; once the reference is non-null, the inner loop exits and the outer loop
      // returns the winner.
      if (atomicReference.compareAndSet(null, mViewModelCoroutineScope2)) {
        CoroutineHelper.launch(mViewModelCoroutineScope2, MainDispatcherSource.instance.immediate, null, ScopedTask(mViewModelCoroutineScope2, null, 14), 2)
        return mViewModelCoroutineScope2
      }
    } while (atomicReference.get() == null)
  }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
  // The sentinel means updateThreadContext changed nothing, so there is nothing to restore.
  if (oldState !== noThreadElements) {
    if (oldState is ThreadContextState) {
      val state = oldState
      val elements = state.elements
      // Walks from the last element down to index 0, giving each thread local the value saved for
      // it at the same index.
      var length = elements.size - 1

      if (length >= 0) {
        while (true) {
          val i = length - 1
          val element = elements[length]!!
          val value: Any? = state.values[length]
          element.threadLocal.set(value)
          if (i < 0) break
          length = i
        }
      }
    } else {
      // For a single saved value, the element is found again by folding the context with indexOp,
      // and its thread local is reset to the old value.
      val element = context.fold<Any?>(null, indexOp) as ThreadValueElement
      element.threadLocal.set(oldState)
    }
  }
}

fun countThreadElements(context: CoroutineContext): Any {
  // Folds the context starting from 0 with lengthOp. updateThreadContext treats an Int result as a
  // count, and 0 as no elements.
  val count = context.fold<Any?>(0, lengthOp)
  return count!!
}

fun updateThreadContext(context: CoroutineContext, state: Any?): Any? {
  // A null state means the elements are counted first. A non-null state is used as given, either
  // as a count or as a single element.
  val countOrElement = if (state == null) countThreadElements(context) else state
  if (countOrElement === 0) {
    return noThreadElements
  }

  if (countOrElement is Int) {
    // For several elements, the context is folded into a fresh ThreadContextState sized by the
    // count, which restoreThreadContext later walks.
    return context.fold<Any?>(ThreadContextState(countOrElement, context), limitOp)
  } else {
    val element = countOrElement as ThreadValueElement
    val threadLocal = element.threadLocal
    // The previous thread-local value is returned so that restoreThreadContext can put it back.
    val previous: Any? = threadLocal.get()
    threadLocal.set(element.value)
    return previous
  }
}

fun newTableArray(size: Int): Any? {
  // The size must be a power of two from 2 to 2^30, so 1 or 48 fails. The narrowest array that
  // fits is chosen: bytes up to 256, shorts up to 65536, ints above that. getArrayElement reads
  // entries back as unsigned values.
  require(size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) { "must be power of 2 between 2^1 and 2^30: $size" }
  return when (size) {
    in 1..256 -> ByteArray(size)
    in 257..65536 -> ShortArray(size)
    else -> IntArray(size)
  }
}

/**
 * Returns the package that holds the app's resources, or the app's package name if the resource is missing.
 */
fun getAppPackageName(context: Context): String {
  try {
    return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue)
  } catch (e: Resources.NotFoundException) {
    return context.getPackageName()
  }
}

fun supportsProtectedContent(context: Context): Boolean {
  // Protected content is reported only from API 24. Below API 26, a listed manufacturer or model
  // string, or a device lacking the high-performance VR feature, also rules it out before EGL is
  // probed.
  if (Build.VERSION.SDK_INT < 24) {
    return false
  }
  if (
      Build.VERSION.SDK_INT < 26 &&
      ("samsung" == Build.MANUFACTURER || "XT1650" == Build.MODEL)
  ) {
    return false
  }
  if (
      Build.VERSION.SDK_INT < 26 &&
      !context.getPackageManager().hasSystemFeature("android.hardware.vr.high_performance")
  ) {
    return false
  }
  return hasEglExtension("EGL_EXT_protected_content")
}

/**
 * Builds a little-endian buffer holding a computed short followed by a computed int.
 */
fun buildPayloadBytes(): ByteArray {
  val remainder = 1037127828 % 1034949299
  val col0 = ((1070575321.inv() and 0x335e857 or 0x2c3293b0) + (0x3fcfaed9 and 0x63476a4f or 0x68d20698) - 1358657052) xor (1555319301 % 382697713)
  val col4 = ((1529195746.inv() and 0x70a0790 or 0x330b0e) + (0x5b25ace2 and 0x27280493 or 0x30f56b4f) - 940522761) xor remainder
  val values = intArrayOf(350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856, 1275373743)
  val checksum = values[0]
  val flags = values[1]
  val version = values[2]
  val magic = values[3]
  val payloadLen = values[4]
  val timestamp = values[5]
  val checksum2 = values[6]
  val flags2 = values[7]
  val combinedValue = IntMixer.mix(flags and checksum.inv() or version, checksum and magic or payloadLen, timestamp, checksum2)


  // The buffer size is derived from the computed values. The short and int fill the first six
  // bytes, so a smaller size makes the puts throw BufferOverflowException, and any bytes past
  // those stay zero.
  val result: ByteArray = ByteBuffer.allocate(flags2 % 1275373743 xor combinedValue).apply {
    order(ByteOrder.LITTLE_ENDIAN)
    putShort(col4.toShort())
    putInt(col0)
  }.array()


  return result
}

/**
 * Reads the entry at [index] of [table], which is a byte, short or int array.
 * Byte and short entries are read as unsigned values.
 */
fun getArrayElement(index: Int, table: Any?): Int {
  if (table is ByteArray) {
    return table[index].toInt() and 0xff
  }
  if (table is ShortArray) {
    return table[index].toInt() and 0xffff
  }
  return (table as IntArray)[index]
}

fun loadAdsDynamiteModule(context: Context): DynamiteModuleLoader {
  try {
    // Any load failure is rethrown wrapped in AdsModuleLoadException, with the original exception
    // as its cause.
    return DynamiteModuleLoader.load(context, DynamiteModuleLoader.defaultPolicy, "com.google.android.gms.ads.dynamite")
  } catch (e: Exception) {
    throw AdsModuleLoadException(e)
  }
}

/**
 * Stores [entry] at [index] of [table], which is a byte, short or int array.
 */
fun setArrayElement(index: Int, entry: Int, table: Any?) {
  if (table is ByteArray) {
    // Entries are narrowed to the array's width, so a value too large for it is truncated.
    table[index] = entry.toByte()
  } else if (table is ShortArray) {
    table[index] = entry.toShort()
  } else {
    (table as IntArray)[index] = entry
  }
}

/**
 * Finds the entry matching key, and also value when values is given, unlinks it from its bucket
 * chain and returns its index, or -1 when absent. The bucket table stores 1-based entry indices,
 * with 0 meaning empty. Each nextChain entry keeps the hash bits outside mask together with the
 * 1-based next link inside mask.
 */
fun findEntryIndex(
  key: Any?,
  value: Any?,
  mask: Int,
  encodedTable: Any,
  nextChain: IntArray,
  keys: Array<Any?>,
  values: Array<Any?>?
): Int {
  val branchIndex = HashSupport.smearedHash(key)
  var index = getArrayElement(branchIndex and mask, encodedTable)
  if (index == 0) return -1
  // Hash bits above the mask are compared first, so entries with a different prefix are skipped
  // before any key comparison. For example, mask 7 and hash 0x2B give bucket 3 and prefix 0x28.
  val hashPrefix = branchIndex and mask.inv()
  var previousIndex = -1
  while (true) {
    val entryIndex = index - 1
    val chainEntry = nextChain[entryIndex]
    val linkedIndex = chainEntry and mask
    if ((chainEntry and mask.inv()) == hashPrefix) {
      if (Objects.equals(key, keys[entryIndex])) {
        if (values == null || Objects.equals(value, values[entryIndex])) {
          if (previousIndex == -1) {
            // Unlinking the head entry points the bucket straight at the next entry.
            setArrayElement(branchIndex and mask, linkedIndex, encodedTable)
          } else {
            // Otherwise, the previous entry keeps its own hash prefix and takes over this entry's
            // link.
            nextChain[previousIndex] = nextChain[previousIndex] and mask.inv() or (linkedIndex and mask)
          }
          return entryIndex
        }
      }
    }
    // A link of 0 ends the chain.
    if (linkedIndex == 0) return -1
    index = linkedIndex
    previousIndex = entryIndex
  }
}

/**
 * Throws [EglFailureException] with [message] when [condition] is false.
 */
fun requireEglCondition(message: String, condition: Boolean) {
  if (!condition) {
    throw EglFailureException(message, ErrorInfo.DEFAULT)
  }
}

fun hasEglExtension(extension: String): Boolean {
  // Display 0 is the default display. A missing display or a failed initialize throws
  // EglFailureException.
  val eglGetDisplay: EGLDisplay = EGL14.eglGetDisplay(0)
  requireEglCondition("No EGL display.", eglGetDisplay != EGL14.EGL_NO_DISPLAY)

  requireEglCondition("Error in eglInitialize.", EGL14.eglInitialize(eglGetDisplay, IntArray(1), 0, IntArray(1), 0))

  val errorCode = EGL14.eglGetError()
  // Any error code other than 12288 after initialize is reported with its hex value.
  if (errorCode != 12288) {
    throw EglFailureException(
        "Error in getDefaultEglDisplay, error code: 0x" + Integer.toHexString(errorCode), ErrorInfoFactory.forEglError(errorCode))
  }

  // The extension is matched as a substring of the queried string, and a null result counts as
  // unsupported.
  val queryString: String? = EGL14.eglQueryString(eglGetDisplay, 12373)
  return queryString != null && queryString.contains(extension)
}
