/*
 * Holds an album's items and turns the screen's taps into events: finish raises finishEvent, and
 * open raises navigateEvent with a view intent for the screen to start.
 */
package photoalbum

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** User [id]'s album: its items (addresses) under [title], each opened in a viewer of [mimeType]. */
open class PhotoAlbumViewModel(
    list: List<Parcelable>,
    val id: String,
    val title: String = "相册",
    private val mimeType: String = "image/*",
) : ViewModel() {
    /**
     * Every element must be a Uri; any other Parcelable makes the cast throw when the model is
     * built.
     */
    val items = list.map { it as Uri }
    val finishEvent = MutableLiveData<Unit>()
    val navigateEvent = MutableLiveData<Intent>()

    fun finish() {
        finishEvent.value = Unit
    }

    fun open(item: Uri) {
        navigateEvent.value = Intent(Intent.ACTION_VIEW).setDataAndType(item, mimeType)
    }
}

/**
 * Builds the model with the default title and image type, whatever class is asked for.
 */
class PhotoAlbumViewModelFactory(private val list: List<Parcelable>, private val id: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = PhotoAlbumViewModel(list, id) as T
}
