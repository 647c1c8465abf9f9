/*
 * Describes one image file by path, size as text, Resolution and URI string; as a data class, two
 * instances are equal when all four fields match.
 */
package com.dravodex.imgconverter.helper.model.multiple

import com.dravodex.imgconverter.helper.model.Resolution

data class TaskFile(
    val path : String,
    val size : String,
    val resolution : Resolution,
    val uri : String
)
