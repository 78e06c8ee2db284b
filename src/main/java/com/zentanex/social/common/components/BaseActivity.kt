package com.zentanex.social.common.components

import androidx.appcompat.app.AppCompatActivity

/** Base of the profile and post screens (data-binding and Compose). */
open class BaseActivity : AppCompatActivity()
