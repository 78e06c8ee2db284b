/*
 * Records voice from the microphone into one cache file and offers a round Compose button that
 * starts and stops it. RecordState owns the MediaRecorder and the recording flag the button draws
 * from. Start must come before stop, and stop or cancel releases the recorder. The button asks for
 * the microphone permission when it is missing, stops with a minimum-length check, and cancels any
 * recording still running when the state leaves the composition.
 */
package record

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.SystemClock
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import toast.showToast
import java.io.File

/** A finished recording: the file and its length. */
class Recording(val file: File, val seconds: Int)

/** Where the recorder writes, and the player reads, the last recording. */
fun recordFile(context: Context) = File(context.cacheDir, "record.m4a")

/**
 * Kept across recompositions by rememberRecordState; recorder is non-null exactly while recording
 * is true.
 */
class RecordState {
    var recording by mutableStateOf(false)
        private set
    private var recorder: MediaRecorder? = null
    private var startedAt = 0L

    @Suppress("DEPRECATION")
    fun start(context: Context) {
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // Every recording writes to the same file, so a new one replaces the last.
            setOutputFile(recordFile(context).path)
            prepare()
            start()
        }
        // The clock starts only once the recorder runs, so the length excludes setup time.
        startedAt = SystemClock.elapsedRealtime()
        recording = true
    }

    /** Stops recording; the recording, or null when it is shorter than [minSeconds]. */
    fun stop(context: Context, minSeconds: Int): Recording? {
        cancel()
        // Whole seconds, rounded down: 2,900 ms gives 2, so with minSeconds 3 the call returns
        // null and the file is left as recorded.
        val seconds = ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
        return if (seconds >= minSeconds) Recording(recordFile(context), seconds) else null
    }

    fun cancel() {
        // Does nothing when no recorder is running, so a second cancel, or one on dispose after
        // stop, has no effect.
        recorder?.run {
            stop()
            release()
        }
        recorder = null
        recording = false
    }
}

@Composable
fun rememberRecordState() = remember { RecordState() }

/** Tap to record (asking for the microphone first), tap again to stop and hand the recording to [onRecorded]. */
@Composable
fun RecordButton(state: RecordState, onRecorded: (Recording) -> Unit, minSeconds: Int) {
    val context = LocalContext.current
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) state.start(context)
    }
    // Leaving the composition stops and releases a running recorder, so the microphone is not held
    // after the button goes.
    DisposableEffect(state) { onDispose { state.cancel() } }
    Box(Modifier.fillMaxWidth().padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
        Box(
            Modifier
                .size(96.dp)
                .clip(CircleShape)
                .background(if (state.recording) Color(0xFFFF5249) else Color(0xFFFA5C68))
                .clickable {
                    when {
                        // A recording that is too short is dropped with a toast, and onRecorded is
                        // not called.
                        state.recording -> state.stop(context, minSeconds)?.let(onRecorded)
                            ?: showToast("录音时间太短")
                        // Starts at once when the permission is already granted; otherwise the
                        // request's callback starts recording only if the user grants it.
                        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED -> state.start(context)
                        else -> permission.launch(Manifest.permission.RECORD_AUDIO)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(if (state.recording) "点击结束" else "点击录音", color = Color.White)
        }
    }
}
