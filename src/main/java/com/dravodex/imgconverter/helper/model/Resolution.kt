/*
 * Pairs an integer width and height into one value with data-class equality and copying.
 */
package com.dravodex.imgconverter.helper.model

data class Resolution(
    val width: Int,
    val height: Int,
)
