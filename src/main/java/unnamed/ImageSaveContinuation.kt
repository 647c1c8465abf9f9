@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.graphics.Bitmap
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import com.dravodex.imgconverter.ui.dialog.RenameDialog
import com.dravodex.imgconverter.ui.dialog.export.ExportDoneDialog
import com.dravodex.imgconverter.ui.dialog.export.ExportSettingsDialog
import com.dravodex.imgconverter.ui.home.HomeFragment
import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment
import com.dravodex.imgconverter.ui.multiple.MultipleFragment
import com.dravodex.imgconverter.ui.multiple.compare.CompareFragment
import com.dravodex.imgconverter.ui.pick.PickerFragment
import com.dravodex.imgconverter.ui.premium.PremiumFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import android.graphics.ImageDecoder as ImageDecoderCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as LifecycleOwnerRef
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel as ConversionViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendingLambda
import kotlinx.coroutines.CoroutineScope as CoroutineScopeRef
import kotlinx.coroutines.Dispatchers as IoDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import unnamed.FileUtils2 as ErrorReporter
import unnamed.MediaFileStore as FileStore
import unnamed.SuspendCalls as CoroutineBuilders
import unnamed.SuspendCalls as ErrorHelper
import unnamed.SuspendCalls as FlowCollection
import unnamed.SuspendCalls as FlowSupport
import unnamed.SuspendCalls as LifecycleScopes
import unnamed.SuspendCalls as ResultChecks

/**
 * Coroutine body shared by several suspending lambdas; [caseIndex] selects which one runs.
 */
public class ImageSaveContinuation private constructor(
	val caseIndex: Int,
	var receiver: Any?,
	var argument: Any?,
	val extra: Any?,
	continuation: CoroutineContinuation?
)
	: SuspendingLambda(2, continuation), TwoArgFunction {

	/**
	 * Resume point of the state machine. It is 0 on first entry, set before each suspending call,
	 * and any value a case does not handle raises RESUME_ERROR.
	 */
	var label      = 0

	/* Out of the build: ads measurement API internals (case 12); nothing in the main version builds these cases.
	constructor(wrapper: MeasurementManagerWrapper, uri: Uri, event: InputEvent, continuation: CoroutineContinuation?)
		: this(12, wrapper, uri, event, continuation)
	*/

	constructor(flow: ValueFlow, continuation: CoroutineContinuation?, argument: Any?, extra: Any?, caseIndex: Int)
		: this(caseIndex, flow, argument, extra, continuation)

	/** Form used by ConversionCoroutine, whose fields are untyped. */
	constructor(receiver: Any?, continuation: CoroutineContinuation?, argument: Any?, extra: Any?, caseIndex: Int)
		: this(caseIndex, receiver, argument, extra, continuation)

	constructor(owner: LifecycleOwnerRef, flow: ValueFlow, continuation: CoroutineContinuation?, extra: Any?, caseIndex: Int)
		: this(caseIndex, owner, flow, extra, continuation)

	/**
	 * Receiver starts null here; create fills it afterwards for the cases that use the invoke
	 * argument.
	 */
	constructor(caseIndex: Int, continuation: CoroutineContinuation?, argument: Any?, extra: Any?)
		: this(caseIndex, null, argument, extra, continuation)

	constructor(extra: Any?, continuation: CoroutineContinuation?, caseIndex: Int)
		: this(caseIndex, null, null, extra, continuation)

	/**
	 * Each start gets a fresh instance so label and fields never carry over between runs. Cases 0,
	 * 3, 4, 11, 13 and 20 keep the invoke argument as receiver; the others copy it from this
	 * instance.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = createCase(value, completion as CoroutineContinuation)

	private fun createCase(value: Any?, completion: CoroutineContinuation): CoroutineContinuation = when (caseIndex) {
		/* Out of the build: flow internals (case 0); nothing in the main version builds these cases.
		0 -> {
			val created = ImageSaveContinuation(0, completion, argument as ValueCollector, extra as ChannelFlowSource)
			created.receiver = value
			created
		}
		*/
		1 -> ImageSaveContinuation(receiver as ValueFlow, completion, argument as ComparisonState, extra as CompareFragment, 1)
		2 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ObservableState, completion, extra as HostScreen, 2)
		/* Out of the build: DataStore internals (cases 3, 4); nothing in the main version builds these cases.
		3 -> {
			val created = ImageSaveContinuation(extra as PersistentStore, completion, 3)
			created.receiver = value
			created
		}
		4 -> {
			val created = ImageSaveContinuation(4, completion, argument as PersistentStore, extra as TwoArgFunction)
			created.receiver = value
			created
		}
		*/
		5 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ObservableState, completion, extra as ExportDoneDialog, 5)
		6 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ObservableState, completion, extra as ExportSettingsDialog, 6)
		7 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as MutableStateSource, completion, extra as DialogScreen, 7)
		8 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as WrappedFlow, completion, extra as ComparisonState, 8)
		9 -> ImageSaveContinuation(9, completion, argument as FileStore, extra as Uri)
		10 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ValueFlow, completion, extra as HomeFragment, 10)
		/* Out of the build: concurrent-futures, ads measurement and file-observer flow internals (cases 11-13); nothing in the main version builds these cases.
		11 -> {
			val created = ImageSaveContinuation(11, completion, argument as TwoArgFunction, extra as FutureCompleter)
			created.receiver = value
			created
		}
		12 -> ImageSaveContinuation(receiver as MeasurementManagerWrapper, argument as Uri, extra as InputEvent, completion)
		13 -> {
			val created = ImageSaveContinuation(extra as File, completion, 13)
			created.receiver = value
			created
		}
		*/
		14 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ValueFlow, completion, extra as DoneState, 14)
		15 -> ImageSaveContinuation(receiver as ValueFlow, completion, argument as DoneState, extra as MultipleDoneFragment, 15)
		16 -> ImageSaveContinuation(receiver as StateFlowView, completion, argument as DoneState, extra as MultipleDoneFragment, 16)
		17 -> ImageSaveContinuation(receiver as ValueFlow, completion, argument as MultipleFragment, extra as ConversionViewModel, 17)
		18 -> ImageSaveContinuation(receiver as SharedValueFlow, completion, argument as MultipleState, extra as MultipleFragment, 18)
		19 -> ImageSaveContinuation(19, completion, argument as ConversionViewModel, extra as Bitmap)
		/* Out of the build: WorkManager internals (case 20); nothing in the main version builds these cases.
		20 -> {
			val created = ImageSaveContinuation(20, completion, argument as WorkConstraints, extra as ConnectivityHolder)
			created.receiver = value
			created
		}
		*/
		21 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as WrappedFlow, completion, extra as ListScreen, 21)
		22 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ObservableState, completion, extra as SheetScreen, 22)
		23 -> ImageSaveContinuation(23, completion, argument as PickerFragment, extra as ArrayList<*>)
		24 -> ImageSaveContinuation(receiver as SharedValueFlow, completion, argument as PickerState, extra as PickerFragment, 24)
		25 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ValueFlow, completion, extra as PickerFragment, 25)
		26 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ValueFlow, completion, extra as PremiumFragment, 26)
		27 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as MutableStateSource, completion, extra as PreviewScreen, 27)
		28 -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ObservableState, completion, extra as RenameDialog, 28)
		else -> ImageSaveContinuation(receiver as LifecycleOwnerRef, argument as ObservableState, completion, extra as BaseDialogScreen, 29)
	}

	/**
	 * The cast follows the case: case 3 receives a ValueCollector, cases 13 and 20 a
	 * ChannelProducer, and all others a scope.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		val unit = Result.success<Any?>(Unit)
		return when (caseIndex) {
			/* Out of the build: library internals (cases 3, 13, 20); nothing in the main version builds these cases.
			3 -> (create(p1 as ValueCollector?, p2 as CoroutineContinuation) as ImageSaveContinuation).invokeSuspend(unit)
			13, 20 -> (create(p1 as ChannelProducer?, p2 as CoroutineContinuation) as ImageSaveContinuation).invokeSuspend(unit)
			*/
			else -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as ImageSaveContinuation).invokeSuspend(unit)
		}
	}

	override fun invokeSuspend(resumed: Result<Any?>): Any? {
		val result: Any? = resumed.value
		val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
		return when (caseIndex) {
			/* Out of the build: flow internals (case 0); nothing in the main version builds these cases.
			0 -> {
				val scope = receiver as CoroutineScopeRef?
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val collector = argument as ValueCollector
						val channel = (extra as ChannelFlowSource).produceIn(scope)
						// The scope is only needed for produceIn, so it is cleared before
						// suspending.
						receiver = null
						label = 1
						val emitted = FlowSupport.emitAllFrom(collector, channel, true, this)
						// Label 1 is set before the call, so a resume only has to rethrow a
						// failure.
						if (emitted === suspended) suspended else Unit
					}
					1 -> {
						ResultChecks.throwOnFailure(result)
						Unit
					}
					else -> {
						ErrorHelper.illegalState(RESUME_ERROR)
						null
					}
				}
			}
			*/

			// Cases 1, 15–18 and 24 collect a flow with a per-screen block, using the same
			// two-label shape.
			1 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val flow = receiver as ValueFlow
					val block = CollectLambda(0, null, argument as ComparisonState, extra as CompareFragment)
					label = 1
					if (FlowCollection.collectWith(flow, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			// Cases 2, 5–8, 10, 14, 21, 22 and 25–29 share this two-label shape. The block is
			// handed to repeatOnLifecycle with the owner, and label 1 only rethrows a failure.
			2 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as ObservableState, null, extra as HostScreen, 5)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			/* Out of the build: DataStore internals (cases 3, 4); nothing in the main version builds these cases.
			3 -> {
				val store = extra as PersistentStore
				val collector: ValueCollector
				val state: StoreState
				when (label) {
					0, 1 -> {
						val loaded: Any?
						if (label == 0) {
							ResultChecks.throwOnFailure(result)
							collector = receiver as ValueCollector
							receiver = collector
							label = 1
							// The initial state is read in the store's own context; label 1
							// receives it if this call suspends.
							loaded = CoroutineBuilders.withContext(store.scope.coroutineContext(), StoreLambda(store, null, 2), this)
							if (loaded === suspended) return suspended
						} else {
							collector = receiver as ValueCollector
							ResultChecks.throwOnFailure(result)
							loaded = result
						}
						state = loaded as StoreState
						// Only a DataState is emitted before the update flow; its value is emitted
						// first so the collector sees the current data before later changes.
						if (state is DataState) {
							val value = state.value
							receiver = collector
							argument = state
							label = 2
							if (collector.emit(value, this) === suspended) return suspended
						} else {
							// UninitializedState is rejected and ReadExceptionState rethrows its
							// error. FinalState ends collection with no emission. Any other state
							// skips the emit and goes straight to the update flow.
							if (state is UninitializedState) {
								ErrorHelper.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
								return null
							}
							if (state is ReadExceptionState) throw state.error
							if (state is FinalState) return Unit
						}
					}
					2 -> {
						state = argument as DataState
						collector = receiver as ValueCollector
						ResultChecks.throwOnFailure(result)
					}
					3 -> {
						ResultChecks.throwOnFailure(result)
						return Unit
					}
					else -> {
						ErrorHelper.illegalState(RESUME_ERROR)
						return null
					}
				}
				// The chain is stacked in this order: read, filtered step, map against the state
				// already emitted, wrap, then the finish step. Reordering it changes what the
				// collector sees.
				val stateFlow = store.stateCache.flow as MutableStateSource
				val readLambda = StoreLambda(store, null, 0)
				val readFlow = FlowOperator(1, readLambda, stateFlow)
				val stepLambda = StoreStepLambda(2, null, 0)
				val filteredFlow = FlowOperator(5, readFlow, stepLambda)
				val stateLambda = StateLambda(state, null, 1)
				val mappedFlow = FlowOperator(4, filteredFlow, stateLambda)
				val wrappedFlow = WrappedFlow(1, mappedFlow)
				val finishLambda = StoreFinishLambda(store, null)
				val resultFlow = FlowOperator(0, wrappedFlow, finishLambda)
				// Both fields are cleared before the last suspension because label 3 only needs
				// the result.
				receiver = null
				argument = null
				label = 3
				// A FailingCollector is rejected with its stored cause before the update flow is
				// collected.
				if (collector is FailingCollector) throw collector.cause
				val collected = resultFlow.collect(collector, this)
				if (collected === suspended) suspended else Unit
			}

			4 -> {
				val store = argument as PersistentStore
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val scope = receiver as CoroutineScopeRef
						// The deferred is handed to the actor inside the message; awaiting it
						// below makes this case return the update's result rather than Unit.
						val deferred = DeferredFactory.create()
						val state = store.stateCache.currentState()
						val message = UpdateMessage(extra as TwoArgFunction, deferred, state, scope.coroutineContext())
						val actor = store.writeActor
						// trySend never suspends. A closed queue rethrows its close cause, or a
						// ClosedSendException if it was closed without one.
						val sendResult = (actor.messageQueue as MessageQueue).trySend(message)
						if (sendResult is ClosedResult) {
							val cause = sendResult.cause
							throw cause ?: ClosedSendException("Channel was closed normally")
						}
						if (sendResult !is FailedResult) {
							// getAndIncrement returns 0 only when no message was pending, so
							// exactly one consumer coroutine is launched per burst. For example,
							// counter 0 launches and becomes 1; a second send sees 1 and relies on
							// the running consumer to drain it.
							if (((actor.remainingMessages as CounterHolder).value as AtomicInteger).getAndIncrement() == 0) {
								CoroutineBuilders.launch(actor.scope as CoroutineScopeRef, null, null, LaunchLambda(actor, null, 20), 3)
							}
							label = 1
							val awaited = deferred.await(this)
							if (awaited === suspended) suspended else awaited
						} else {
							ErrorHelper.illegalState("Check failed.")
							null
						}
					}
					1 -> {
						ResultChecks.throwOnFailure(result)
						result
					}
					else -> {
						ErrorHelper.illegalState(RESUME_ERROR)
						null
					}
				}
			}
			*/

			5 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as ObservableState, null, extra as ExportDoneDialog, 12)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			6 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as ObservableState, null, extra as ExportSettingsDialog, 13)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			7 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as MutableStateSource, null, extra as DialogScreen, 14)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			8 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as WrappedFlow, null, extra as ComparisonState, 15)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			9 -> {
				val fileStore = argument as FileStore
				val bitmap: Bitmap
				val created: Any?
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						try {
							// The bitmap is decoded before the file is created and kept in
							// receiver, so label 1 can still write it after resuming.
							val source = ImageDecoderCompat.createSource(fileStore.context.contentResolver, extra as Uri)
							bitmap = ImageDecoderCompat.decodeBitmap(source, DecoderHeaderListener())
							receiver = bitmap
							label = 1
							created = CoroutineBuilders.createFile(fileStore, "Source", this)
							if (created === suspended) return suspended
						} catch (e: Exception) {
							ErrorReporter.report(e)
							return null
						}
					}
					1 -> {
						bitmap = receiver as Bitmap
						created = try {
							ResultChecks.throwOnFailure(result)
							result
						} catch (e: Exception) {
							ErrorReporter.report(e)
							return null
						}
					}
					else -> {
						ErrorHelper.illegalState(RESUME_ERROR)
						return null
					}
				}
				try {
					val file = created as File
					// The output is always JPEG at quality 90, whatever the source format was.
					FileOutputStream(file).use { stream ->
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
					}
					// The bitmap is recycled after writing and must not be reused; on success the
					// result is the File, on any reported exception it is null.
					bitmap.recycle()
					file
				} catch (e: Exception) {
					ErrorReporter.report(e)
					null
				}
			}

			10 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as ValueFlow, null, extra as HomeFragment, 18)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			/* Out of the build: concurrent-futures, ads measurement and file-observer flow internals (cases 11-13); nothing in the main version builds these cases.
			11 -> {
				val completer = extra as FutureCompleter
				val state = label
				if (state != 0 && state != 1) {
					ErrorHelper.illegalState(RESUME_ERROR)
					return null
				}
				var scope: CoroutineScopeRef? = null
				// A failed result on first entry is thrown here, before the try, so it never
				// reaches the completer.
				if (state == 0) {
					ResultChecks.throwOnFailure(result)
					scope = receiver as CoroutineScopeRef?
				}
				try {
					val value: Any?
					if (state == 1) {
						ResultChecks.throwOnFailure(result)
						value = result
					} else {
						val block = argument as TwoArgFunction
						label = 1
						value = block.invoke(scope, this)
						if (value === suspended) return suspended
					}
					// Every outcome is pushed into the completer, so this case itself always
					// finishes with Unit.
					completer.set(value)
				} catch (e: CancellationException) {
					// Cancel the pending future and drop the completer's references
					completer.attemptedSetting = true
					val future = completer.future
					// References are dropped only if cancel(true) actually cancelled the future;
					// attemptedSetting is set either way.
					if (future != null && future.delegate.cancel(true)) {
						completer.tag = null
						completer.future = null
						completer.cancellationFuture = null
					}
				} catch (e: Throwable) {
					// Any failure other than cancellation becomes the future's exception instead
					// of propagating.
					completer.setException(e)
				}
				Unit
			}

			12 -> {
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						val uri = argument as Uri
						val medium = extra as InputEvent

						label = 1
						// Label 1 is set first, so if registerSource suspends the resume only
						// rethrows its failure.
						if ((receiver as MeasurementManagerWrapper).api.registerSource(uri, medium, this) === suspended)
							suspended
						else
							Unit
					}
					1 -> {
						ResultChecks.throwOnFailure(result)
						Unit
					}
					else -> {
						ErrorHelper.illegalState(RESUME_ERROR)
						null
					}
				}
			}

			13 -> {
				val producer: ChannelProducer
				val disposer: WatchDisposer
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						producer = receiver as ChannelProducer
						val file = extra as File
						val listener = FileChangeCallback(1, file, producer)
						// The file must have a parent directory, or this dereference throws before
						// any observer is registered.
						val path = file.parentFile.canonicalFile.path
						// One observer exists per canonical parent directory and is shared by
						// every file in it; the map and the listener list are only touched under
						// the lock.
						synchronized(SharedFileObserver.lock) {
							val observers = SharedFileObserver.observers
							var entry = observers[path]
							if (entry == null) {
								entry = SharedFileObserver(path)
								observers[path] = entry
							}
							val observer = entry as SharedFileObserver
							observer.listeners.add(listener)
							// Only the first listener starts watching; later listeners join an
							// observer that is already running.
							if (observer.listeners.size == 1) {
								observer.startWatching()
							}
						}
						disposer = WatchDisposer(1, path, listener)
						receiver = producer
						argument = disposer
						label = 1
						// One Unit is sent up front so a collector reacts once before any file
						// change arrives.
						if (producer.channel.sendValue(this, Unit) === suspended) return suspended
					}
					1 -> {
						disposer = argument as WatchDisposer
						producer = receiver as ChannelProducer
						ResultChecks.throwOnFailure(result)
					}
					2 -> {
						ResultChecks.throwOnFailure(result)
						return Unit
					}
					else -> {
						ErrorHelper.illegalState(RESUME_ERROR)
						return null
					}
				}
				// The disposer runs when the channel closes and removes this listener from the
				// shared observer.
				val onClose = DisposeLambda(1, disposer)
				receiver = null
				argument = null
				label = 2
				if (CoroutineUtils.awaitClose(producer, onClose, this) === suspended) suspended else Unit
			}
			*/

			14 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as ValueFlow, null, extra as DoneState, 22)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			15 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val flow = receiver as ValueFlow
					val block = DoneCollectLambda(null, argument as DoneState, extra as MultipleDoneFragment, 0)
					label = 1
					if (FlowCollection.collectWith(flow, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			16 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val flow = receiver as StateFlowView
					val block = DoneCollectLambda(null, argument as DoneState, extra as MultipleDoneFragment, 1)
					label = 1
					if (FlowCollection.collectWith(flow, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			17 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val flow = receiver as ValueFlow
					val block = CollectLambda(1, null, argument as MultipleFragment, extra as ConversionViewModel)
					label = 1
					if (FlowCollection.collectWith(flow, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			18 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val flow = receiver as SharedValueFlow
					val block = CollectLambda(2, null, argument as MultipleState, extra as MultipleFragment)
					label = 1
					if (FlowCollection.collectWith(flow, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			19 -> {
				val viewModel = argument as ConversionViewModel
				val state = label
				if (state != 0 && state != 1 && state != 2) {
					ErrorHelper.illegalState(RESUME_ERROR)
					return null
				}
				if (state == 0) {
					ResultChecks.throwOnFailure(result)
				}
				try {
					val path: String
					val encoded: Any?
					if (state == 2) {
						path = receiver as String
						ResultChecks.throwOnFailure(result)
						encoded = result
					} else {
						val created: Any?
						if (state == 1) {
							ResultChecks.throwOnFailure(result)
							created = result
						} else {
							val fileStore = viewModel.fileStore
							val name = viewModel.getExtension()
							label = 1
							created = CoroutineBuilders.createNamedFile(fileStore, "Specific", name, this)
							if (created === suspended) return suspended
						}
						path = created as String
						val bitmap = extra as Bitmap
						val quality = (viewModel.qualityState.value as Number).toInt()
						val format = viewModel.getCompressFormat()
						// The path is kept in receiver because label 2 resumes with only the
						// encoded bytes.
						receiver = path
						label = 2
						// Encoding runs on the shared IO dispatcher, with quality and format read
						// from the view model before the switch.
						encoded = CoroutineBuilders.withContext(IoDispatcher.shared, ConverterCoroutine(bitmap, format, quality), this)
						if (encoded === suspended) return suspended
					}
					val stream = encoded as ByteArrayOutputStream
					FileOutputStream(path).use { output ->
						output.write(stream.toByteArray())
						output.flush()
						output.close()
					}
					// The result is the written path. Any exception is reported and an empty
					// string is returned instead, so callers must check the result rather than
					// catch.
					path
				} catch (e: Exception) {
					ErrorReporter.report(e)
					""
				}
			}

			/* Out of the build: WorkManager internals (case 20); nothing in the main version builds these cases.
			20 -> trackNetworkRequest(result)
			*/

			21 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as WrappedFlow, null, extra as ListScreen, 27)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			22 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = ScopedTask(argument as ObservableState, null, extra as SheetScreen, 28)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			23 -> {
				val fragment: PickerFragment
				val items: Any?
				when (label) {
					0 -> {
						ResultChecks.throwOnFailure(result)
						fragment = argument as PickerFragment
						val source = extra as ArrayList<*>
						// The fragment is kept in receiver across the load so the list can be
						// shown after resuming.
						receiver = fragment
						label = 1
						val dispatcher = IoDispatcher.shared
						// The list loads on the IO dispatcher with the reporter's exception
						// handler; showItems runs after the switch back.
						items = CoroutineBuilders.withContext(
							FlowSupport.plusContext(dispatcher, ErrorReporter.exceptionHandler),
							ListLoadLambda(source, null, 6),
							this
						)
						if (items === suspended) return suspended
					}
					1 -> {
						fragment = receiver as PickerFragment
						ResultChecks.throwOnFailure(result)
						items = result
					}
					else -> {
						ErrorHelper.illegalState(RESUME_ERROR)
						return null
					}
				}
				fragment.showItems(items as List<*>, false)
				Unit
			}

			24 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val flow = receiver as SharedValueFlow
					val block = CollectLambda(4, null, argument as PickerState, extra as PickerFragment)
					label = 1
					if (FlowCollection.collectWith(flow, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			25 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = LaunchLambda(argument as ValueFlow, null, extra as PickerFragment)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			26 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = LaunchLambda(argument as ValueFlow, null, extra as PremiumFragment, 3)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			27 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = LaunchLambda(argument as MutableStateSource, null, extra as PreviewScreen, 4)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			28 -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = LaunchLambda(argument as ObservableState, null, extra as RenameDialog, 6)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}

			else -> when (label) {
				0 -> {
					ResultChecks.throwOnFailure(result)
					val owner = receiver as LifecycleOwnerRef
					val block = LaunchLambda(argument as ObservableState, null, extra as BaseDialogScreen, 7)
					label = 1
					if (LifecycleScopes.repeatOnLifecycle(owner, block, this) === suspended) suspended else Unit
				}
				1 -> {
					ResultChecks.throwOnFailure(result)
					Unit
				}
				else -> {
					ErrorHelper.illegalState(RESUME_ERROR)
					null
				}
			}
		}
	}

	/* Out of the build: WorkManager internals (case 20); nothing in the main version builds these cases.
	/**
	 * Body of case 20. It emits network-constraint results through the producer channel and cleans
	 * up the registration when the channel closes.
	 */
	private fun trackNetworkRequest(result: Any?): Any? {
		val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				val producer = receiver as ChannelProducer
				var request: NetworkRequest? = (argument as WorkConstraints).networkRequest()
				// An explicit request from the constraints wins; otherwise one is built from the
				// network type.
				if (request == null) {
					val networkType = (argument as WorkConstraints).networkType
					if (networkType == RequiredNetworkType.NOT_REQUIRED) {
						request = null
					} else {
						var builder = NetworkRequest.Builder().addCapability(12).addCapability(16)
							.removeCapability(15).removeCapability(13)
						// The extra capability is only added on API 30+ for TEMPORARILY_UNMETERED;
						// on older APIs that type falls to the ordinal branches below.
						if (Build.VERSION.SDK_INT >= 30 && networkType == RequiredNetworkType.TEMPORARILY_UNMETERED) {
							request = builder.addCapability(25).build()
						} else {
							when (networkType.ordinal) {
								2 -> builder = builder.addCapability(11)
								3 -> builder = builder.addCapability(18)
								4 -> builder = builder.addTransportType(0)
							}
							request = builder.build()
						}
					}
				}
				// No request means no network constraint, so the channel is closed at once without
				// emitting.
				if (request == null) {
					producer.channel.closeWith(null, false)
					return Unit
				}
				val holder = extra as ConnectivityHolder
				// The job is launched in the producer's scope before the callback exists because
				// onChange takes it as an argument.
				val timeoutJob = CoroutineBuilders.launch(producer, null, null, ScopedTask(25, null, holder, producer), 3)
				val onChange = ConstraintCallbackLambda(7, timeoutJob, producer)
				val unregister: Any
				if (Build.VERSION.SDK_INT >= 30) {
					val connectivityManager = holder.connectivityManager
					// From API 30, all requests share one default callback keyed by onChange. Only
					// the first entry registers it.
					synchronized(SharedNetworkCallback.lock) {
						val requests = SharedNetworkCallback.requests
						val empty = requests.isEmpty()
						requests.put(onChange, request)
						if (empty) {
							Logger.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController register shared callback")
							ConnectivityCompat.registerDefaultCallback(connectivityManager, SharedNetworkCallback)
						} else if (SharedNetworkCallback.hasCapabilities && SharedNetworkCallback.blocked != null) {
							Logger.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController send initial capabilities")
							val capabilities = SharedNetworkCallback.capabilities
							val blocked = SharedNetworkCallback.blocked!!
							onChange.invoke(
								if (!blocked && NetworkRequestCompat.canBeSatisfiedBy(request, capabilities)) ConstraintsMet
								else ConstraintsNotMet(7)
							)
						}
					}
					unregister = SharedUnregisterLambda(5, onChange, connectivityManager)
				} else {
					val connectivityManager = holder.connectivityManager
					val callback = IndividualNetworkCallback(onChange)
					val registered = BooleanHolder()
					try {
						Logger.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController register callback")
						connectivityManager.registerNetworkCallback(request, callback)
						// The flag is set only after registration succeeds, so the unregister
						// lambda can tell whether there is anything to unregister.
						registered.value = true
					} catch (e: RuntimeException) {
						// Only an exception whose class name ends in TooManyRequestsException is
						// tolerated, and it is reported as constraints not met; any other
						// RuntimeException propagates.
						if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
							throw e
						}
						Logger.get().error(NetworkConstraintLog.TAG, "NetworkRequestConstraintController couldn't register callback", e)
						onChange.invoke(ConstraintsNotMet(7))
					}
					unregister = UnregisterLambda(1, registered, connectivityManager, callback)
				}
				// awaitClose keeps the producer open until the collector cancels, then runs the
				// matching unregister.
				val onClose = CloseHandlerLambda(8, unregister)
				label = 1
				if (CoroutineUtils.awaitClose(producer, onClose, this) === suspended) {
					return suspended
				}
			}
			1 -> ResultChecks.throwOnFailure(result)
			else -> {
				ErrorHelper.illegalState(RESUME_ERROR)
				return null
			}
		}
		return Unit
	}
	*/

	private companion object {
		/**
		 * Raised when invokeSuspend sees a label its case never sets.
		 */
		private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
	}

}

private typealias CoroutineContinuation = Continuation<Any?>
private typealias TwoArgFunction = Function2<Any?, Any?, Any?>
private typealias ValueFlow = Flow<*>
private typealias ObservableState = Flow<*>
private typealias MutableStateSource = Flow<*>
private typealias StateFlowView = Flow<*>
private typealias SharedValueFlow = Flow<*>
private typealias WrappedFlow = Flow<*>
private typealias HostScreen = ConvertFormatBinding
private typealias DoneState = FragmentDoneBinding
private typealias ListScreen = Any
private typealias SheetScreen = Any
private typealias PreviewScreen = CustomDimensionBinding
private typealias BaseDialogScreen = Any
private typealias ComparisonState = CompareBinding
private typealias MultipleState = MultipleBinding
private typealias DialogScreen = Any

/**
 * The suspending calls of the state machine above, each made with the machine itself as the
 * continuation: a call that suspends returns COROUTINE_SUSPENDED and later resumes the machine
 * with its result.
 */
private object SuspendCalls {
	/** Rethrows the failure a resumed continuation carries. */
	fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()

	fun illegalState(message: String): Nothing = throw IllegalStateException(message)

	/** Runs [block] each time [owner] reaches STARTED, cancelling it when the owner stops. */
	fun repeatOnLifecycle(owner: LifecycleOwnerRef, block: suspend (CoroutineScopeRef) -> Unit, continuation: Continuation<Any?>): Any? =
		(suspend { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }).startCoroutineUninterceptedOrReturn(continuation)

	/** Hands each value of [flow] to [block]; a newer value cancels the block still running. */
	fun collectWith(flow: Flow<*>, block: TwoArgFunction, continuation: Continuation<Any?>): Any? =
		(suspend { flow.collectLatest(block as suspend (Any?) -> Unit) }).startCoroutineUninterceptedOrReturn(continuation)

	fun withContext(context: CoroutineContext, block: suspend (CoroutineScopeRef) -> Any?, continuation: Continuation<Any?>): Any? =
		(suspend { kotlinx.coroutines.withContext(context, block) }).startCoroutineUninterceptedOrReturn(continuation)

	fun plusContext(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

	/** MediaFileStore.createFileInCaches(folder) for a caller that passes its own continuation. */
	fun createFile(store: FileStore, folder: String, continuation: Continuation<Any?>): Any? =
		(suspend { store.createFileInCaches(folder) }).startCoroutineUninterceptedOrReturn(continuation)

	/** MediaFileStore.createFilePath(folder, ext): the path of a new file in the caches. */
	fun createNamedFile(store: FileStore, folder: String, ext: String, continuation: Continuation<Any?>): Any? =
		(suspend { store.createFilePath(folder, ext) }).startCoroutineUninterceptedOrReturn(continuation)
}

private fun ErrorReporter.report(e: Exception) = reportError(e)

private val ErrorReporter.exceptionHandler get() = logger

private val kotlinx.coroutines.Dispatchers.shared get() = kotlinx.coroutines.Dispatchers.IO

private fun PickerFragment.showItems(items: List<*>, isFile: Boolean) = addFiles(items as List<android.net.Uri>, isFile)
