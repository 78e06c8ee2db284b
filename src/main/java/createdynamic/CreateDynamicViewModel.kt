/*
 * Keeps the draft's text and picture paths and publishes them with the pictures sent as files,
 * exposing a loading flag and the server answer.
 */
package createdynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.yehi.common.AppContext
import kotlinx.coroutines.launch
import net.NetApi
import net.Paths
import net.call
import org.json.JSONObject
import java.io.File

/** A new post: its text and up to [MAX_PICTURES] pictures, published to the server. */
class CreateDynamicViewModel : ViewModel() {
    var content = ""
    val pictureList = MutableLiveData<List<String>>(emptyList())
    val loadingState = MutableLiveData(false)
    val publishResult = MutableLiveData<JSONObject>()

    fun addPictures(paths: List<String>) {
        // Appends, then keeps the first nine. With 7 held and 4 new, the result is 9 and the last
        // two new paths are dropped.
        pictureList.value = (pictureList.value!! + paths).take(MAX_PICTURES)
    }

    fun removePicture(path: String) {
        // Removes only the first entry equal to path.
        pictureList.value = pictureList.value!! - path
    }

    fun publish() {
        loadingState.value = true
        viewModelScope.launch {
            // Files are keyed image0, image1 and so on, in list order.
            val files = pictureList.value!!.mapIndexed { i, path -> "image$i" to File(path) }.toMap()
            val answer = NetApi.call(AppContext.applicationContext, Paths.DYNAMIC_PUBLISH, mapOf("content" to content), files)
            loadingState.value = false
            answer?.let { publishResult.value = it }
        }
    }

    companion object {
        const val MAX_PICTURES = 9
    }
}
