package feedbackmodel

import androidx.databinding.ObservableArrayList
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

/** The images picked for a submit, at most [max]; [pickRequest] asks the screen to pick as many as there is room for. */
class ImagePicker(private val max: Int) {
    val images = ObservableArrayList<String>()
    val pickRequest = MutableLiveData<Int>()
    val imageResult = MutableLiveData<List<String>>()

    fun pick() {
        if (images.size < max) pickRequest.value = max - images.size
    }

    fun addImages(paths: List<String>) {
        images.addAll(paths.take(max - images.size))
        imageResult.value = images.toList()
    }
}

/** Feedback: a text and up to 9 images, sent to the server. */
open class FeedbackViewModel : ViewModel() {
    var content = ""
    val imagePicker = ImagePicker(9)
    val submitResult = MutableLiveData<JSONObject>()
    protected open val path = Paths.FEEDBACK

    protected open fun fields() = mapOf("content" to content)

    fun submit() {
        viewModelScope.launch {
            val files = imagePicker.images.mapIndexed { i, path -> "image$i" to File(path) }.toMap()
            NetApi.call(AppContext.applicationContext, path, fields(), files)?.let { submitResult.value = it }
        }
    }
}
