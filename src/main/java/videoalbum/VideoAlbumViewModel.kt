package videoalbum

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import photoalbum.PhotoAlbumViewModel

class VideoAlbumViewModel(list: List<Parcelable>, id: String) : PhotoAlbumViewModel(list, id, "视频", "video/*")

/**
 * Ignores modelClass, so every request yields a VideoAlbumViewModel.
 */
class VideoAlbumViewModelFactory(private val list: List<Parcelable>, private val id: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = VideoAlbumViewModel(list, id) as T
}
