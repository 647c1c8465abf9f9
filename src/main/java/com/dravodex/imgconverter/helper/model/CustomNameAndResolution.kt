/*
 * Pairs a name with a Resolution as one immutable value with structural equality.
 */
package com.dravodex.imgconverter.helper.model

data class CustomNameAndResolution(val name :String, val resolution: Resolution)
