package com.zentanex.social.yemi.blank

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A page with nothing on it yet but its title (the activity's label). */
open class BlankActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
        })
    }
}
