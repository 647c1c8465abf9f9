package unnamed

import android.content.Context
import android.graphics.Bitmap

import androidx.work.impl.workers.ConstraintTrackingWorker

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner as VM
import unnamed.ConvertLambdaCalls as FlowCollection
import unnamed.ConvertLambdaCalls as LifecycleCollection
import unnamed.ConvertLambdaFlow as UiStateFlow
import unnamed.ConvertLambdaFlow as ValueStateFlow
import unnamed.ImageConvertLambda as ImageListBuilder
import unnamed.ConversionCalls as CoroutineHelper
import unnamed.ConversionCalls as ListUtils
import unnamed.LegacyListSubmit as ConverterCoroutine

import org.json.JSONObject

/**
 * Suspend blocks of several screens and workers; `$case` selects which one runs.
 */
class ConversionCoroutine(
    private val `$case`: Int,
    private val `$result`: Any? = null,
    private val `$this`: Any? = null,
    private val `$data`: Any? = null,
    private val `$callback`: Any? = null
) : suspend (CoroutineScope) -> Any? {
    /** As the screens build it: (owner, flow, completion, first, second, case). */
    constructor(owner: Any?, flow: Any?, completion: kotlin.coroutines.Continuation<*>?, first: Any?, second: Any?, case: Int) :
        this(case, owner, flow, first, second)

    /** Case 15 (ResultFragment): the flow goes first and the owner second. */
    constructor(owner: Any?, flow: Any?, completion: kotlin.coroutines.Continuation<*>?, fragment: Any?, binding: Any?) :
        this(15, flow, owner, fragment, binding)

    /** Case 18 (ResultFragment): only the loader. */
    constructor(loader: Any?, completion: kotlin.coroutines.Continuation<*>?, case: Int) : this(`$case` = case, `$callback` = loader)

    /** ImageConvertLambda case 9: collects SingleFragment's result state (case 26). */
    constructor(completion: kotlin.coroutines.Continuation<*>?, fragment: com.dravodex.imgconverter.ui.single.SingleFragment, views: NativeAdViews) :
        this(`$case` = 26, `$data` = fragment, `$callback` = views)

    /** ImageConvertLambda case 10: collects SingleFragment's message events (case 27). */
    constructor(completion: kotlin.coroutines.Continuation<*>?, views: NativeAdViews, fragment: com.dravodex.imgconverter.ui.single.SingleFragment) :
        this(`$case` = 27, `$data` = fragment, `$callback` = views)

    /** The value handler of the collecting cases 26 and 27 (ConvertLambdaCalls.collect hands each value here). */
    suspend fun collectValue(value: Any?) {
        val fragment = `$data` as com.dravodex.imgconverter.ui.single.SingleFragment
        val views = `$callback` as NativeAdViews
        val progress = (views.layoutProgress as DocumentFileWrapper).layout as android.view.View
        if (`$case` == 26) {
            // The output of the last conversion is shown beside the source.
            val task = value as com.dravodex.imgconverter.helper.model.multiple.TaskFile
            if (task.path.isNotEmpty()) {
                fragment.glideUtil.load(task.path, ((views.tagHolder as MenuHolder).secondItem as ItemViews).imageView as android.widget.ImageView)
            }
            return
        }
        when (value) {
            is ShowEvent -> progress.visibility = android.view.View.VISIBLE
            is SuccessEvent -> {
                progress.visibility = android.view.View.GONE
                // The flag travels with the event: a conversion started after Done's cannot take it.
                if (value.toResult) {
                    FileUtils2.addTaskListener(fragment, com.dravodex.imgconverter.R.id.singleFragment,
                        androidx.navigation.ActionOnlyNavDirections(com.dravodex.imgconverter.R.id.singleDoneFragment))
                }
            }
            is FailureEvent -> {
                progress.visibility = android.view.View.GONE
                fragment.getBaseUtil().showMessage(com.dravodex.imgconverter.R.string.something_went_wrong)
            }
        }
    }

    /** As BatchEditCoroutine builds it. */
    constructor(scope: Any?, taskViewModel: Any?, menuHolder: Any?, fragment: Any?, extra: Int) :
        this(extra, scope, taskViewModel, menuHolder, fragment)

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (`$case`) {
            0 -> { val wh1 = FragmentUpdateCoroutine(0, null, `$this`, `$data`, `$callback`)
                FlowCollection.collectWith(`$result` as UiStateFlow, wh1) }
            1 -> { val sn1 = ImageSaveContinuation(`$this`, null, `$data`, `$callback`, 1)
                LifecycleCollection.repeatWhileActive(`$result` as VM, sn1) }
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            2 -> {
                // The count is stored before the future is cancelled, so the value is in place
                // once the cancellation is observed.
                val count = AppLockManager.count(`$result` as ConstraintMonitor, `$this` as FileUtils2)
                (`$data` as AtomicInteger).set((count as Number).toInt())
                (`$callback` as b31).cancel(true)
                return Unit
            }
            3 -> {
                return (`$result` as ConstraintTrackingWorker).b(
                    `$this` as i31,
                    `$data` as ConstraintMonitor,
                    `$callback` as FileUtils2
                )
            }
            */
            4 -> { val wh1 = FragmentUpdateCoroutine(1, null, `$this`, `$data`, `$callback`)
                FlowCollection.collectWith(`$result` as ValueStateFlow, wh1)
                return Unit }
            5 -> {
                val sn1 = ImageSaveContinuation(`$this`, null, `$data`, `$callback`, 15)
                LifecycleCollection.repeatWhileActive(`$result` as VM, sn1)
                return Unit }
            6 -> { val sn1 = ImageSaveContinuation(`$this`, null, `$data`, `$callback`, 16)
                LifecycleCollection.repeatWhileActive(`$result` as VM, sn1)
                return Unit }
            7 -> { val sn1 = ImageSaveContinuation(`$this`, null, `$data`, `$callback`, 17)
                LifecycleCollection.repeatWhileActive(`$result` as VM, sn1)
                return Unit }
            8 -> { val sn1 = ImageSaveContinuation(`$this`, null, `$data`, `$callback`, 18)
                LifecycleCollection.repeatWhileActive(`$result` as VM, sn1)
                return Unit }
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            9 -> { val bitmap = `$data` as Bitmap
                val ec = `$this` as ConvertOptions
                return try {
                    val tmp = ec.outputFiles.createPath("compressOff", ec.extension()) as String
                    // WebP output is written directly at quality 100 and skips the size-based
                    // conversion.
                    if (ec.extension().endsWith("webp")) {
                        FileOutputStream(tmp).use { stream ->
                            bitmap.compress(ec.compressFormat(), 100, stream)
                        }
                        tmp
                    } else {
                        val path = `$callback` as String
                        // size of the source file in KB, 500 when it can't be read
                        var sizeKb = 500
                        try {
                            // File.length returns 0 for a missing file, so sizeKb becomes 0 there
                            // rather than 500; integer division truncates, e.g. 1,536,000 bytes
                            // gives 1500.
                            sizeKb = File(path).length().toInt() / 1024
                        } catch (e: Exception) {
                        }
                        val format = ec.compressFormat()
                        // Encoding runs on the background context; the returned buffer is then
                        // written to the temp path.
                        val output = CoroutineHelper.runWithContext(CoroutineContextHolder.background, ImageConvertLambda(
                            bitmap,
                            format,
                            sizeKb,
                            null
                        )) as ByteArrayOutputStream
                        FileOutputStream(tmp).use { stream ->
                            stream.write(output.toByteArray())
                            stream.flush()
                            stream.close()
                        }
                        tmp
                    } }
                catch (e: Exception) { ErrorLog.record(e)
                    "" } }
            */
            10 -> { val sn1 = ImageSaveContinuation(`$this`, null, `$data`, `$callback`, 24)
                LifecycleCollection.repeatWhileActive(`$result` as VM, sn1) }
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            11 -> {
                val j = `$callback` as suspend (String) -> Any?
                try {
                    val connection =
                        (`$result` as ApiRequest).url().openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    // These headers are set after Accept, so an "Accept" entry in the map replaces
                    // the default.
                    for ((key, value) in `$this` as LinkedHashMap<*, *>) {
                        connection.setRequestProperty(key as String, value as String)
                    }
                    val responseCode = connection.responseCode
                    // Only 200 counts as success; any other code, including other 2xx codes, goes
                    // to the error callback without reading the body.
                    if (responseCode == HttpsURLConnection.HTTP_OK) {
                        val inputStream = connection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val response = StringBuilder()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            response.append(line)
                        }
                        reader.close()
                        inputStream.close()

                        val jsonObject = JSONObject(response.toString())
                        (`$data` as suspend (JSONObject) -> Any?)(jsonObject)
                    } else {
                        j(
                            "Bad response code: $responseCode"
                        )
                    }
                } catch (e: Exception) {
                    j(
                        e.message ?: e.toString()
                    )
                }
                return Unit
            }
            12 -> {
                val tc = `$data` as tc1
                tc.lock(null)
                // The lock is taken before the try, so unlock runs only after a successful lock,
                // including when the scoped block throws.
                try {
                    ScopeRunner.runScoped(ScopedBlock(`$callback`, null, 1))
                } finally {
                    tc.unlock(null)
                }
                return Unit }
            13 -> { val yu1 = ContextSwitchBlock(`$this`, `$data`, scope, `$callback`, null)
                CoroutineHelper.runWithContext(n51.a.t, yu1)
                return Unit }
            */
            14 -> { val cu = ImageListBuilder(`$this`, null, `$data`, `$callback`, 0)
                LifecycleCollection.repeatWhileActive(`$result` as VM, cu) }
            15 -> { val cu = ImageListBuilder(`$result`, null, `$data`, `$callback`, 4)
                LifecycleCollection.repeatWhileActive(`$this` as VM, cu) }
            16 -> { val cu = ImageListBuilder(`$this`, null, `$data`, `$callback`, 5)
                LifecycleCollection.repeatWhileActive(`$result` as VM, cu) }
            17 -> { val cu = ImageListBuilder(`$this`, null, `$data`, `$callback`, 6)
                LifecycleCollection.repeatWhileActive(`$result` as VM, cu) }
            18 -> { val zw = `$callback` as ImageLoader
                // The refresh signal is emitted before either load starts.
                zw.refreshEvents.emit(RefreshSignal.instance)
                // Both parts run concurrently; the combined list is always first part then second
                // part, whatever order they finish in.
                val firstPart = CoroutineHelper.startAsync(scope, null, ImageLoaderTask(zw, null, 1), 3)
                val secondPart = CoroutineHelper.startAsync(scope, null, ImageLoaderTask(zw, null, 2), 3)
                val firstItems = firstPart.awaitResult() as Collection<*>
                val secondItems = secondPart.await()
                val list = ListUtils.concat(firstItems, secondItems as Iterable<*>)
                // The merged list is handled in a separate launch on the loader's own scope, so
                // this block does not wait for it.
                CoroutineHelper.launchTask(CoroutineHelper.scopeOf(zw), null, null, ConverterCoroutine(12, null, zw, list), 3)
                return Unit }
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            19 -> { val gx = `$callback` as ImageCollector
                gx.prepare()
                // The second part is started first, but the merged list still puts the first
                // part's items first.
                val secondPart = CoroutineHelper.startAsync(scope, null, ImageCollectorTask(gx, null, 1), 3)
                val firstPart = CoroutineHelper.startAsync(scope, null, ImageCollectorTask(gx, null, 0), 3)
                val firstItems = firstPart.awaitResult() as Collection<*>
                val secondItems = secondPart.await()
                val list = ListUtils.concat(firstItems, secondItems as Iterable<*>)
                gx.publish(list)
                return Unit }
            */
            20 -> { val cu = ImageListBuilder(`$this`, null, `$data`, `$callback`, 8)
                LifecycleCollection.repeatWhileActive(`$result` as VM, cu) }
            21 -> { val wh1 = FragmentUpdateCoroutine(2, null, `$this`, `$data`, `$callback`)
                FlowCollection.collectWith(`$result` as ValueStateFlow, wh1)
                return Unit }
            22 -> { val cu = ImageListBuilder(`$this`, null, `$data`, `$callback`, 9)
                LifecycleCollection.repeatWhileActive(`$result` as VM, cu) }
            23 -> { val cu = ImageListBuilder(`$this`, null, `$data`, `$callback`, 10)
                LifecycleCollection.repeatWhileActive(`$result` as VM, cu) }
            24 -> { val cu = ImageListBuilder(`$this`, null, `$data`, `$callback`, 11)
                LifecycleCollection.repeatWhileActive(`$result` as VM, cu) }
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            25 -> {
                val c = (`$this` as FileUtils2).workerName
                val r = `$result` as i31
                val info = r.getForegroundInfoAsync()
                val bl = WorkerFutures.awaitFor(info, r)
                // A missing ForegroundInfo is reported and the block returns null without touching
                // the notification.
                if (bl == null) {
                    ErrorHelper.fail(
                        "Worker was marked important ($c) but did not provide ForegroundInfo"
                    )
                    return null
                }
                val a1 = ForegroundHelper.TAG
                androidx.work.Logger.get().debug(a1, "Updating notification for $c")
                val t = `$data` as sm2
                val context = `$callback` as Context
                val id: UUID = r.id
                val executor = t.a.p
                val task = NotificationUpdateTask(t, id, bl, context)
                // The notification update runs on the executor taken from t, and this block
                // suspends until that future completes.
                val future = TaskFutures.submit(NamedTask(3, executor, "setForegroundAsync", task))
                return FutureResults.await(future)
            }
            else -> {
                ActiveChecks.ensureActive(scope.coroutineContext)
                val mutex = (`$data` as SerialRunner).mutex as tc1
                val block = `$callback` as suspend CoroutineScope.() -> Any?
                // takes the lock and resumes through the dispatcher even when it was free
                suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
                    if (CoroutineSupport.startUndispatched(LockActions.acquire, mutex, cont) !== COROUTINE_SUSPENDED) {
                        CoroutineSupport.intercepted(cont).resumeWith(Result.success(Unit))
                    }
                    // COROUTINE_SUSPENDED is returned on both paths, so this frame always
                    // continues from the dispatched resume and never inline.
                    COROUTINE_SUSPENDED
                }
                // The try starts only after the lock is held, so the finally never unlocks a mutex
                // this call did not take, and a throwing block still releases it.
                try {
                    return ScopeRunner.runScoped(block)
                } finally {
                    mutex.unlock(null)
                }
            }
            */
        }
        // Cases without their own return end here, so results of the collection calls are
        // discarded and Unit is returned.
        return Unit
    }
}
