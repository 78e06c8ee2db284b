/*
 * Extends the ExoPlayer player view with a player configuration field that callers must set.
 */
package com.fentenex.iris.common.widgets.player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.PlayerView
import videoplayer.PlayerConfig

class VideoView(context: Context, attrs: AttributeSet) : PlayerView(context, attrs) {
    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var config: PlayerConfig
}
