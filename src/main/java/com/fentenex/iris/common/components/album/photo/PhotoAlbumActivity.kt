/*
 * Hosts a photo album screen. It takes a parcelable list and an ID from the launching intent,
 * hands them to a view model made by a factory, and binds that model to the layout. The activity
 * itself only reacts to the model's events.
 */
package com.fentenex.iris.common.components.album.photo

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.yehi.R
import databinding.PhotoAlbumBinding
import photoalbum.PhotoAlbumViewModel
import photoalbum.PhotoAlbumViewModelFactory

class PhotoAlbumActivity : BaseActivity() {

    lateinit var binding: PhotoAlbumBinding

    lateinit var viewModel: PhotoAlbumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_album)
        // Both extras are required; if "LIST" or "ID" is missing, the !! throws and onCreate
        // fails.
        val originList = intent.getParcelableArrayExtra("LIST")!!.toList()
        val id = intent.getStringExtra("ID")!!
        // The factory runs only when the provider holds no model for this activity yet. Otherwise
        // the stored model is returned and these arguments go unused.
        viewModel = ViewModelProviders.of(
            this, PhotoAlbumViewModelFactory(originList, id)
        ).get(PhotoAlbumViewModel::class.java)
        binding.setViewModel(viewModel)
        // A finish event closes the screen, and a navigate event carries the intent to start.
        viewModel.finishEvent.observe(this) { finish() }
        viewModel.navigateEvent.observe(this) { startActivity(it) }
    }
}
