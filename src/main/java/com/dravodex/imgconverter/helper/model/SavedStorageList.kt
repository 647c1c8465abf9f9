/*
 * Room entity linking uriPath to folderPath; uriPath is the key, so each appears once.
 */
package com.dravodex.imgconverter.helper.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SavedStorageList(
    @PrimaryKey
    val uriPath : String,
    val folderPath : String
)
