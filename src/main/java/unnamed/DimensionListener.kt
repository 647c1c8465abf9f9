package unnamed

/** Which side a custom pixel size fits: both, the width or the height. */
sealed class DimensionListener

data object FitToBoth : DimensionListener()

data object FitToWidth : DimensionListener()

data object FitToHeight : DimensionListener()
