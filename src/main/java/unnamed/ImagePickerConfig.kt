package unnamed

import java.io.Serializable

/**
 * What the in-app picker is opened with: how many images may be picked, and whether more than one.
 * The calls pass the mask of the fields left at their defaults as the second argument (523743:
 * all but the limit and the mode); this config has no other fields, so it is not kept.
 */
class ImagePickerConfig(
    val limit: Int,
    defaults: Int,
    val multiSelect: Boolean,
) : Serializable
