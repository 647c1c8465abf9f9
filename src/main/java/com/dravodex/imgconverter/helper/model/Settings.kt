/*
 * Bundles a set of job options into one immutable value, mixing state types from the unnamed
 * package with plain numbers, strings and flags.
 */
package com.dravodex.imgconverter.helper.model

import unnamed.CompressState
import unnamed.DimensionListener
import unnamed.ImageFormat
import unnamed.NameState
import unnamed.PdfTypeState
import unnamed.ResizerState

/**
 * Being a data class, it compares by value and offers copy(), so one option is changed by copying
 * rather than mutating.
 */
data class Settings (
    val isCompress : CompressState,
    val percentage : Int,
    val fileSize : Int,
    val resize : Int,
    val resizerState : ResizerState,
    val pixelState : DimensionListener,
    val resolution : Resolution,
    val convert : ImageFormat,
    val png : Boolean,
    val pdfTypeState : PdfTypeState,
    val password : String,
    val nameState : NameState,
    val fileName : String,
    val exif : Boolean,
    val preserver : Boolean
)
