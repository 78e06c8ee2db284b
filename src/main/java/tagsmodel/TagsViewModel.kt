/*
 * Loads every tag the server offers when the model is created and keeps the user's picks as
 * Compose state. On save, the picks are sent as one comma-separated field.
 */
package tagsmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.yehi.common.AppContext
import kotlinx.coroutines.launch
import net.NetApi
import net.call

private const val ALL_TAGS = "tags/all"
private const val SAVE_TAGS = "tags/save"

/** Personal tags: up to [MAX_TAGS] chosen among the server's, then saved. */
class TagsViewModel : ViewModel() {
    val tags = mutableStateListOf<String>()
    val allTags = mutableStateListOf<String>()
    val saveResult = MutableLiveData<Unit>()

    init {
        viewModelScope.launch {
            val all = NetApi.call(AppContext.applicationContext, ALL_TAGS)?.getJSONArray("data") ?: return@launch
            for (i in 0 until all.length()) allTags.add(all.getString(i))
        }
    }

    fun toggleTag(tag: String) {
        // A tap on a chosen tag removes it; an unchosen one is added only while fewer than 10 are
        // chosen, so the eleventh tap does nothing.
        if (!tags.remove(tag) && tags.size < MAX_TAGS) tags.add(tag)
    }

    fun save() {
        viewModelScope.launch {
            // Three picks a, b and c go as "a,b,c".
            if (NetApi.call(AppContext.applicationContext, SAVE_TAGS, mapOf("tags" to tags.joinToString(","))) != null) saveResult.value = Unit
        }
    }

    companion object {
        const val MAX_TAGS = 10
    }
}
