/*
 * Loads the saved greeting once, on creation. Its text fills the field, its audit status decides
 * whether the rejection tip shows, and its voice is copied into the shared record file so the
 * player can read it. A new recording replaces that voice through onVoiceRecorded. submit posts
 * the text, plus the voice and its length only when one was recorded here, then raises pages.
 */
package sayhi

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.yehi.common.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.NetApi
import net.call
import record.Recording
import record.recordFile
import java.io.File
import java.io.IOException
import java.net.URL

private const val GREETING = "greeting/get"
private const val SUBMIT_GREETING = "greeting/submit"

/**
 * Audit status codes as the server sends them in the greeting's status field.
 */
private const val AUDITING = 1
private const val REJECTED = 3

/**
 * The voice greeting: the saved one comes from the server (its voice fetched to the record file, so
 * that it plays); a new recording and the text are submitted, and then wait for the audit.
 */
class SayHiViewModel : ViewModel() {
    /** Texts the caller offers; the first fills the text field while no text is saved. */
    val items = mutableListOf<String>()
    val pages = MutableLiveData<Unit>()
    val hasVoice = mutableStateOf(false)
    val tipVisible = mutableStateOf(false)
    val tipText = mutableStateOf("")
    private val status = mutableStateOf(0)
    private val text = mutableStateOf("")
    private var recording: Recording? = null

    init {
        viewModelScope.launch {
            val greeting = NetApi.call(AppContext.applicationContext, GREETING)?.optJSONObject("data") ?: return@launch
            // A saved text wins; only an empty one falls back to the first offered item, so items
            // must be filled before the answer arrives to count.
            text.value = greeting.optString("text").ifEmpty { items.firstOrNull().orEmpty() }
            status.value = greeting.optInt("status")
            tipVisible.value = status.value == REJECTED
            tipText.value = "审核未通过：" + greeting.optString("reason")
            val voice = greeting.optString("voice")
            // A download that fails leaves hasVoice false and the rest of the greeting in place.
            if (voice.isNotEmpty()) try {
                withContext(Dispatchers.IO) { URL(voice).openStream().use { input -> recordFile(AppContext.applicationContext).outputStream().use { input.copyTo(it) } } }
                hasVoice.value = true
            } catch (e: IOException) {
            }
        }
    }

    fun isAuditing() = status.value == AUDITING

    fun getText(): String = text.value

    fun setText(value: String) {
        text.value = value
    }

    /**
     * Hides the rejection tip, since a new voice is waiting to be sent.
     */
    fun onVoiceRecorded(recording: Recording) {
        this.recording = recording
        hasVoice.value = true
        tipVisible.value = false
    }

    fun reRecord() {
        recording = null
        hasVoice.value = false
    }

    fun submit() {
        val voice = recording
        val fields = mutableMapOf("text" to text.value)
        // Without a new recording only the text is sent, even if a saved voice was played.
        if (voice != null) fields["seconds"] = voice.seconds.toString()
        val files = if (voice != null) mapOf("voice" to voice.file) else emptyMap<String, File>()
        viewModelScope.launch {
            if (NetApi.call(AppContext.applicationContext, SUBMIT_GREETING, fields, files) != null) pages.value = Unit
        }
    }
}
