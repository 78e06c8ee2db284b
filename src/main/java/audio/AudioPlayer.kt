/*
 * Plays the recording file through at most one MediaPlayer, which is released when playback
 * completes or when the owner's lifecycle reaches ON_STOP. On completion the observer is removed
 * before onEnd runs.
 */
package audio

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import record.recordFile

/** Plays the last recording; playback stops when [LifecycleOwner] stops. */
class AudioPlayer {
    private var player: MediaPlayer? = null

    fun play(context: Context, owner: LifecycleOwner, onEnd: () -> Unit) {
        // Releasing any earlier player first means two recordings never play at once.
        stop()
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) stop() }
        player = MediaPlayer().apply {
            setDataSource(recordFile(context).path)
            setOnCompletionListener {
                owner.lifecycle.removeObserver(observer)
                stop()
                onEnd()
            }
            // prepare is synchronous, so it blocks the calling thread until the file is ready.
            prepare()
            start()
        }
        owner.lifecycle.addObserver(observer)
    }

    private fun stop() {
        player?.release()
        player = null
    }
}
