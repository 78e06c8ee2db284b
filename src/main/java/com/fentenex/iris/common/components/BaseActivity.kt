package com.fentenex.iris.common.components

import androidx.appcompat.app.AppCompatActivity

/** Base of the album, tips and settings screens. */
open class BaseActivity : AppCompatActivity()
