/*
 * Pairs a picked file's TaskFile with its file name and URI string; tempName and hashName are
 * mutable so they can be filled in after construction.
 */
package com.dravodex.imgconverter.helper.model.multiple

data class PickList(
    val sourceFile : TaskFile,
    val fileName : String,
    val pickedUri : String,
    var tempName : String = "",
    var hashName : String = ""
)
