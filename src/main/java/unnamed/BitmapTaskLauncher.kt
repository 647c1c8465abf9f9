package unnamed

class BitmapTaskLauncher(
    private val sizeLimit: Int,
    private val owner: LifecycleSavedStateOwner,
    private val scope: CoroutineScope2,
    private val updater: UpdateRequest
) {
    suspend fun launch() {
        // The block receives sizeLimit unchanged, and its second argument is null.
        val task = DataStoreUpdateBlock(scope, null, updater, sizeLimit)
        updateDataStore(owner, task)
    }
}
