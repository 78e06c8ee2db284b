/*
 * Loads the occupation list and the user's current choice from the server when the model is
 * created, and saves whatever the screen puts in chosen. Both are Compose state, so the screen
 * redraws as they fill.
 */
package occupationmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.yehi.common.AppContext
import kotlinx.coroutines.launch
import net.NetApi
import net.call

private const val OCCUPATIONS = "occupation/list"
private const val SAVE_OCCUPATION = "occupation/save"

/** The occupations the server offers, the one chosen, and its saving. */
class OccupationViewModel : ViewModel() {
    val occupations = mutableStateListOf<String>()
    val chosen = mutableStateOf("")

    init {
        viewModelScope.launch {
            // A failed call, already toasted by call, leaves the list empty and chosen blank; a
            // missing data object or list throws instead.
            val data = NetApi.call(AppContext.applicationContext, OCCUPATIONS)?.getJSONObject("data") ?: return@launch
            val list = data.getJSONArray("list")
            for (i in 0 until list.length()) occupations.add(list.getString(i))
            chosen.value = data.optString("current")
        }
    }

    /**
     * onSaved runs only after the server answers with code 1; on failure the toast from call is
     * all the user sees.
     */
    fun save(onSaved: () -> Unit) {
        viewModelScope.launch {
            if (NetApi.call(AppContext.applicationContext, SAVE_OCCUPATION, mapOf("occupation" to chosen.value)) != null) onSaved()
        }
    }
}
