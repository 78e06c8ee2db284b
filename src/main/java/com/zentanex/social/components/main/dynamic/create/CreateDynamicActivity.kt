/*
 * Builds the screen for composing a post with pictures. It binds the layout to a view model and
 * observes the publish result, the picture list and the loading state. It routes the add,
 * picture-item and publish clicks to listener objects that each receive this activity. Pictures
 * show in a three-column grid fed by the adapter held here.
 */
package com.zentanex.social.components.main.dynamic.create

import adapter.PictureGridAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.zentanex.social.common.components.BaseActivity
import com.zentanex.social.yehi.R
import createdynamic.AddPicturesListener
import createdynamic.CreateDynamicViewModel
import createdynamic.CreateResultObserver
import createdynamic.PictureItemListener
import createdynamic.PictureListObserver
import createdynamic.PublishListener
import databinding.ActivityCreateDynamicBinding
import observer.StateObserver
import selection.SelectedItemList

class CreateDynamicActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val viewModel: CreateDynamicViewModel by viewModels()
    lateinit var binding: ActivityCreateDynamicBinding
    private val selectedItems = SelectedItemList()

    private var adapter = PictureGridAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned first because it is lateinit, so any read before this line
        // throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_dynamic)
        binding.setViewModel(viewModel)
        viewModel.publishResult.observe(this, CreateResultObserver(this))
        viewModel.pictureList.observe(this, PictureListObserver(this))
        viewModel.loadingState.observe(this, StateObserver(this))
        binding.addButton.setOnClickListener(AddPicturesListener(this))
        // Pictures are laid out three per row, wrapping onto new rows as the list grows.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.itemListener = PictureItemListener(this)
        binding.publishButton.setOnClickListener(PublishListener(this))
    }
}
