/*
 * Opens the image gallery with compression on, limits the pick to the free slots, and adds the
 * compressed paths to the view model.
 */
package createdynamic

import android.view.View
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zentanex.social.components.main.dynamic.create.CreateDynamicActivity
import image.GlideEngine

/** Picks pictures for the new post, as many as there is room for. */
class AddPicturesListener(private val activity: CreateDynamicActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = activity.viewModel
        // The limit is the maximum minus what is already chosen. With 4 pictures held, at most 5
        // more can be picked.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine).isCompress(true)
            .maxSelectNum(CreateDynamicViewModel.MAX_PICTURES - viewModel.pictureList.value!!.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) = viewModel.addPictures(result.map { it.compressPath })

                // Cancelling leaves the list as it was.
                override fun onCancel() {}
            })
    }
}
