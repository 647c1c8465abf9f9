package unnamed

/** Whether an output is compressed, and if so by a percentage or to a file size. */
sealed class CompressState

data class OnCompress(@JvmField val compressState: CompressType) : CompressState()

data object NoCompress : CompressState()

sealed class CompressType

data object PercentageCompress : CompressType()

data object FileSizeCompress : CompressType()
