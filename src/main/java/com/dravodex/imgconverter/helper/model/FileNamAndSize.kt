/*
 * Holds a name and an Int size; equality compares both fields.
 */
package com.dravodex.imgconverter.helper.model

data class FileNamAndSize(val name : String,val fileSize : Int)
