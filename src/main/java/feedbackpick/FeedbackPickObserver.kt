package feedbackpick

import android.app.Activity
import androidx.lifecycle.Observer
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import image.GlideEngine

/** Opens the picture picker for as many images as there is room for; the screen gets them as result 188. */
class FeedbackPickObserver(private val activity: Activity) : Observer<Int> {
    override fun onChanged(value: Int) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine).maxSelectNum(value).isCompress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}
