/*
 * Carries two independent flags, isSuccess and isBatch, as one immutable value.
 */
package com.dravodex.imgconverter.helper.model

data class IntentResult(val isSuccess : Boolean,val isBatch : Boolean)
