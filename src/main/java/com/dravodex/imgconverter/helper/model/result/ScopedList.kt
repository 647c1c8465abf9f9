/*
 * Describes one output image by name, Resolution, size as text and Uri, with an optional Bitmap
 * that defaults to null; unlike ResultList it holds resolution and size instead of a path.
 */
package com.dravodex.imgconverter.helper.model.result

import android.graphics.Bitmap
import android.net.Uri
import com.dravodex.imgconverter.helper.model.Resolution

data class ScopedList(
    val name : String,
    val resolution: Resolution,
    val size : String,
    val uriPath : Uri,
    val bitmap: Bitmap? = null
)
