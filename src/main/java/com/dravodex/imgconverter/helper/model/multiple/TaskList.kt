/*
 * Pairs a source TaskFile with its compressed TaskFile, plus the original file name, picked URI
 * and temp name.
 */
package com.dravodex.imgconverter.helper.model.multiple

data class TaskList(
    val sourceFile : TaskFile,
    val compressFile: TaskFile,
    val originalFileName : String,
    val pickUri : String,
    val tempName : String
)
