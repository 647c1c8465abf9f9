package com.dravodex.imgconverter.imagePicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dravodex.imgconverter.R

/** The picker's top bar: its title, and a Done action shown once something is selected. */
class ImagePickerToolbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var doneText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.imagepicker_toolbar, this, true)
        doneText = findViewById<TextView>(R.id.imagepicker_done)!!
    }
}
