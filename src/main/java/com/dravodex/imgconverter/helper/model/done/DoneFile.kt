/*
 * Records one finished output file as an immutable value.
 */
package com.dravodex.imgconverter.helper.model.done

import com.dravodex.imgconverter.helper.model.Resolution

/**
 * isPdf defaults to false and thumb to null, so callers may omit both.
 */
data class DoneFile(
    val path : String,
    val size : String,
    val resolution : Resolution,
    val uri : String,
    val name : String,
    val pickUri : String,
    val isPdf : Boolean = false,
    val thumb : String? = null
)
