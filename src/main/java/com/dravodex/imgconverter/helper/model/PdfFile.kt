/*
 * Room entity of two strings; path is the primary key, so one row per path.
 */
package com.dravodex.imgconverter.helper.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PdfFile(
    @PrimaryKey
    val path : String,val uri : String,


)
