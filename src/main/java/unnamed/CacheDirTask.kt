/*
 * Deletes one of the app's storage directories, chosen by kind, while holding the matching lock
 * from the shared ConversionSettings holder. The class serves as a coroutine launch block: invoke
 * forwards to run, which branches on kind. Kinds 2 and above do nothing while FileUtils2.enabled
 * is false. Each branch takes its lock before deleting and releases it in finally, and any error
 * is caught and dropped so the launching coroutine does not fail.
 */
package unnamed

/**
 * kind picks the directory, and holder supplies both the context and the lock for that directory.
 */
internal class CacheDirTask(private val kind: Int, private val holder: ConversionSettings) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a launch block from Java: (settings, completion, kind). */
    constructor(holder: ConversionSettings, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, holder)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Any value other than 0, 1 or 2 takes the external-files branch, so kind 7 also clears
        // getExternalFilesDir(null).
        when (kind) {
            0 -> {
                // Internal cache
                try {
                    // lock() is called before the inner try, so the finally unlocks only a lock
                    // that is held, and a failing lock() goes straight to the outer catch.
                    holder.cacheLock.lock()
                    try {
                        val cacheDir = holder.context.applicationContext.cacheDir
                        // deleteRecursively also removes the directory itself, and it returns
                        // false after a partial failure, which is not checked here.
                        cacheDir.deleteRecursively()
                    } finally {
                        holder.cacheLock.unlock()
                    }
                } catch (e: Throwable) {
                }
            }
            1 -> {
                // External cache
                try {
                    holder.externalCacheLock.lock()
                    try {
                        val externalCacheDir = holder.context.applicationContext.externalCacheDir
                        // When external storage is unavailable the directory is null, so nothing
                        // is deleted but the lock is still released.
                        if (externalCacheDir != null) {
                            externalCacheDir.deleteRecursively()
                        }
                    } finally {
                        holder.externalCacheLock.unlock()
                    }
                } catch (e: Throwable) {
                }
            }
            2 -> {
                // Internal files
                try {
                    // This return leaves run completely before any lock is taken, so nothing needs
                    // to be unlocked.
                    if (!FileUtils2.enabled) return
                    holder.filesLock.lock()
                    try {
                        val filesDir = holder.context.applicationContext.filesDir
                        filesDir.deleteRecursively()
                    } finally {
                        holder.filesLock.unlock()
                    }
                } catch (e: Throwable) {
                }
            }
            else -> {
                // External files
                try {
                    if (!FileUtils2.enabled) return
                    holder.externalFilesLock.lock()
                    try {
                        // Passing null asks for the root of the app's external files directory
                        // rather than a typed subfolder.
                        val externalFilesDir = holder.context.applicationContext.getExternalFilesDir(null)
                        if (externalFilesDir != null) {
                            externalFilesDir.deleteRecursively()
                        }
                    } finally {
                        holder.externalFilesLock.unlock()
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }
}
