package com.luck.picture.lib.camera.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zentanex.social.components.main.dynamic.create.CreateDynamicActivity
import com.zentanex.social.yemi.main.me.settings.blacklist.MyBlackListActivity
import createdynamic.CreateDynamicViewModel
import image.GlideEngine

/** Clicks of two screens, by case: 9 adds pictures to a new post, 13 opens the blacklist. */
class d_2(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            9 -> {
                val viewModel = (activity as CreateDynamicActivity).viewModel
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine).isCompress(true)
                    .maxSelectNum(CreateDynamicViewModel.MAX_PICTURES - viewModel.pictureList.value!!.size)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>) = viewModel.addPictures(result.map { it.compressPath })

                        override fun onCancel() {}
                    })
            }
            13 -> activity.startActivity(Intent(activity, MyBlackListActivity::class.java))
        }
    }
}
