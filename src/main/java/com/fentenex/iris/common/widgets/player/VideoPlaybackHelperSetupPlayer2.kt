/*
 * Ties an ExoPlayer's playback to a lifecycle owner's state. Once registered as an observer, it
 * resumes and pauses playback with the owner and frees the player when the owner is destroyed.
 */
package com.fentenex.iris.common.widgets.player

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.SimpleExoPlayer
import videoplayer.VideoPlaybackHelper

class VideoPlaybackHelperSetupPlayer2(val player: SimpleExoPlayer) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Log.d(VideoPlaybackHelper.TAG, event.name)
                // playWhenReady only allows playback; actual playing still waits until the player
                // has media ready.
                player.playWhenReady = true
            }
            Lifecycle.Event.ON_PAUSE -> {
                Log.d(VideoPlaybackHelper.TAG, event.name)
                player.playWhenReady = false
            }
            Lifecycle.Event.ON_DESTROY -> {
                Log.d(VideoPlaybackHelper.TAG, event.name)
                // The player is stopped, then released. After release, this player must not be
                // used again.
                player.stop()
                player.release()
            }
            else -> {
            }
        }
    }
}
