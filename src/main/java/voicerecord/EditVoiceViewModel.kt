/*
 * Supplies passages for the user to read aloud and uploads the finished recording with its length,
 * publishing the server's address for it in uploaded. Passages come from the caller when it fills
 * readingTexts first; otherwise the server's list, fetched on creation, fills it.
 */
package voicerecord

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.yehi.common.AppContext
import kotlinx.coroutines.launch
import net.NetApi
import net.call
import record.Recording

private const val READING_TEXTS = "voice/texts"
private const val UPLOAD_VOICE = "voice/upload"

/** The voice signature: passages to read (the caller's, else the server's) and the upload of the recording. */
class EditVoiceViewModel : ViewModel() {
    val readingTexts = mutableStateListOf<String>()
    private val index = mutableIntStateOf(0)
    /**
     * Recomputes when the list or the index changes; an empty list, or an index beyond it, yields
     * an empty passage.
     */
    val readingText = derivedStateOf { readingTexts.getOrNull(index.intValue).orEmpty() }
    /** The address of the uploaded voice signature. */
    val uploaded = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            val texts = NetApi.call(AppContext.applicationContext, READING_TEXTS)?.getJSONArray("data") ?: return@launch
            if (readingTexts.isEmpty()) for (i in 0 until texts.length()) readingTexts.add(texts.getString(i))
        }
    }

    fun nextText() {
        // Cycles through the passages: with three, the index goes 0, 1, 2, then back to 0.
        if (readingTexts.isNotEmpty()) index.intValue = (index.intValue + 1) % readingTexts.size
    }

    fun upload(recording: Recording) {
        viewModelScope.launch {
            NetApi.call(AppContext.applicationContext, UPLOAD_VOICE, mapOf("seconds" to recording.seconds.toString()), mapOf("voice" to recording.file))
                ?.let { uploaded.value = it.getString("data") }
        }
    }
}
