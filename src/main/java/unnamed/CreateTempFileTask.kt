package unnamed

import java.io.File
import kotlinx.coroutines.sync.withLock

/**
 * Creates a temp file in the app cache directory, named after [fileName].
 *
 * Branch 0 first deletes a cached file that already has [fileName]'s base name and
 * extension. Other branches prepare the cache directory before creating the file.
 */
class CreateTempFileTask(
    private val branch: Int,
    private val source: MediaFileStore,
    private val fileName: String,
) {
    suspend fun run(): File {
        return when (branch) {
            0 -> {
                source.externalCacheLock.withLock {
                    val cacheDir = source.context.applicationContext.cacheDir
                    val targetFile = File(
                        cacheDir,
                        fileName.substringBeforeLast(".") + "." + fileName.substringAfterLast(".")
                    )
                    // A failed delete is reported, not thrown, so a temp file is still created.
                    try {
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }
                    } catch (e: Exception) {
                        FileUtils2.reportError(e)
                    }
                    val prefix = fileName.substringBeforeLast(".")
                    val suffix = "." + fileName.substringAfterLast(".")
                    // createTempFile puts generated characters between the prefix and the suffix,
                    // so the new file never has the exact name deleted above. It throws if the
                    // prefix is shorter than three characters.
                    File.createTempFile(prefix, suffix, cacheDir)
                }
            }
            else -> {
                source.filesLock.withLock {
                    val cacheDir = source.context.applicationContext.cacheDir
                    // The directory must be writable before createTempFile, or the creation fails.
                    with(source) { cacheDir.ensureDirExists() }
                    File.createTempFile(
                        fileName.substringBeforeLast("."),
                        "." + fileName.substringAfterLast("."),
                        source.context.applicationContext.cacheDir,
                    )
                }
            }
        }
    }
}
