/*
 * Describes one output image by path, name and Uri, with an optional Bitmap that defaults to null.
 */
package com.dravodex.imgconverter.helper.model.result

import android.graphics.Bitmap
import android.net.Uri

data class ResultList(
    val path : String,
    val name : String,
    val uri : Uri,
    val bitmap : Bitmap? = null
)
