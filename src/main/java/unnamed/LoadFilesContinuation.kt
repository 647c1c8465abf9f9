package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0: back on the home screen, the files picked for the last conversion are let go.
 */
class LoadFilesContinuation(
    val fileRepository: FileRepository,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fileRepository.clear()
    }
}
