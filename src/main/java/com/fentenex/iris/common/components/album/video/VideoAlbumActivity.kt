/*
 * Hosts a video album screen with the same flow as the photo album. Intent extras feed a
 * factory-built view model, the model is bound to the layout, and its finish and navigate events
 * close the activity or start a new one.
 */
package com.fentenex.iris.common.components.album.video

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.yehi.R
import databinding.VideoAlbumBinding
import videoalbum.VideoAlbumViewModel
import videoalbum.VideoAlbumViewModelFactory

class VideoAlbumActivity : BaseActivity() {

    lateinit var binding: VideoAlbumBinding

    lateinit var viewModel: VideoAlbumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_album)
        // "LIST" and "ID" must both be present, or the !! throws during onCreate.
        val originList = intent.getParcelableArrayExtra("LIST")!!.toList()
        val id = intent.getStringExtra("ID")!!
        // A model already stored for this activity is reused, so the factory and its arguments
        // matter only on first creation.
        viewModel =
            ViewModelProviders.of(this, VideoAlbumViewModelFactory(originList, id)).get(VideoAlbumViewModel::class.java)
        binding.setViewModel(viewModel)
        viewModel.finishEvent.observe(this) { finish() }
        viewModel.navigateEvent.observe(this) { startActivity(it) }
    }
}
