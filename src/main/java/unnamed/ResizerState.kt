package unnamed

/** How an output is resized: automatically, not at all, or by a custom percentage or pixel size. */
sealed class ResizerState

data object AutoResize : ResizerState()

data object OriginalResize : ResizerState()

data class CustomResize(@JvmField val type: CustomType) : ResizerState()

sealed class CustomType

data object PercentageType : CustomType()

data object PixelType : CustomType()
