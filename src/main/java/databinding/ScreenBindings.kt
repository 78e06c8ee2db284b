/*
 * Each screen binding finds its views by id when it is built. Where setViewModel exists, it copies
 * the view model's current values into the views and wires clicks and text edits back to it.
 * Nested title bars and upload grids are bound from their included roots. Base classes are open so
 * the Impl classes and other screens can reuse the same wiring, as the video album and report
 * screens do.
 */
package databinding

import aboutmodel.AboutViewModel
import adapter.BoundListAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zentanex.social.yehi.R
import createdynamic.CreateDynamicViewModel
import feedbackmodel.FeedbackViewModel
import photoalbum.PhotoAlbumViewModel
import settingsmodel.SettingsViewModel
import tipsmodel.TipsViewModel

// Bindings of the screens' layouts, under the names the screens use; the mapper builds the Impl forms.

open class ActivityCommonEditBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    /**
     * All five views must be in the layout. The types are not nullable, so a missing one fails at
     * construction.
     */
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val etInput: EditText = root.findViewById(R.id.et_input)
    val ivClear: View = root.findViewById(R.id.iv_clear)
    val tvSave: View = root.findViewById(R.id.tv_save)
    val tvCount: TextView = root.findViewById(R.id.tv_count)
}

class ActivityCommonEditBindingImpl(component: DataBindingComponent?, root: View) : ActivityCommonEditBinding(component, root)

open class ActivityCreateDynamicBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val addButton: View = root.findViewById(R.id.add_button)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val publishButton: View = root.findViewById(R.id.publish_button)
    private val contentInput: EditText = root.findViewById(R.id.content_input)

    /**
     * The input is filled before the watcher is added, so the initial text does not write back.
     * Calling this again adds a second watcher.
     */
    fun setViewModel(viewModel: CreateDynamicViewModel) {
        contentInput.setText(viewModel.content)
        contentInput.doAfterTextChanged { viewModel.content = it.toString() }
    }
}

class ActivityCreateDynamicBindingImpl(component: DataBindingComponent?, root: View) : ActivityCreateDynamicBinding(component, root)

open class ActivityDynamicListBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    /**
     * Binds the included title bar through its own root view; the !! fails when no binding comes
     * back.
     */
    val titleBar: IncTitleBarBindingImpl = DataBindingUtil.bind(root.findViewById(R.id.title_bar))!!

    fun setTitle(title: String?) = titleBar.setTitle(title)

    companion object {
        // Inflates without a parent, so the caller attaches the root itself.
        fun inflate(inflater: LayoutInflater): ActivityDynamicListBinding =
            DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_list, null, false)
    }
}

class ActivityDynamicListBindingImpl(component: DataBindingComponent?, root: View) : ActivityDynamicListBinding(component, root)

/** A grid of the album's items; a tap opens one. */
open class PhotoAlbumBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    private val titleBar: IncTitleBarBindingImpl = DataBindingUtil.bind(root.findViewById(R.id.title_bar))!!
    private val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    /**
     * Back calls the view model's finish. The grid's items are read once here, and each tap opens
     * the tapped item's uri.
     */
    fun setViewModel(viewModel: PhotoAlbumViewModel) {
        titleBar.setTitle(viewModel.title)
        titleBar.backButton.setOnClickListener { viewModel.finish() }
        recyclerView.layoutManager = GridLayoutManager(root.context, 3)
        // Glide.with on the view ties each load to that view's lifecycle.
        recyclerView.adapter = BoundListAdapter<android.net.Uri, ItemPhotoBindingImpl>(R.layout.item_photo) { item, uri ->
            Glide.with(item.image).load(uri).into(item.image)
            item.image.setOnClickListener { viewModel.open(uri) }
        }.apply { items = viewModel.items }
    }
}

/**
 * Same views and wiring as the photo album, under another name.
 */
class VideoAlbumBinding(component: DataBindingComponent?, root: View) : PhotoAlbumBinding(component, root)

class TipsBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    private val closeButton: View = root.findViewById(R.id.close_button)

    /**
     * The close button only calls finish on the view model.
     */
    fun setViewModel(viewModel: TipsViewModel) = closeButton.setOnClickListener { viewModel.finish() }
}

open class SettingsBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val blacklistItem: View = root.findViewById(R.id.blacklist_item)
    val feedbackItem: View = root.findViewById(R.id.feedback_item)
    val aboutItem: View = root.findViewById(R.id.about_item)
    val logoutItem: View = root.findViewById(R.id.logout_item)

    /**
     * Binds nothing; the screen attaches its own click listeners to the exposed items.
     */
    fun setViewModel(viewModel: SettingsViewModel) {}
}

class YemiActivitySettingsBindingImpl(component: DataBindingComponent?, root: View) : SettingsBinding(component, root)

open class AboutBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val versionText: TextView = root.findViewById(R.id.version_text)

    /**
     * Binds nothing; versionText is left for the screen to fill.
     */
    fun setViewModel(viewModel: AboutViewModel) {}
}

class YemiActivityAboutBindingImpl(component: DataBindingComponent?, root: View) : AboutBinding(component, root)

/** The text and the images to send; a submit button, where the layout has one, sends them. */
open class FeedbackBinding(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    private val contentInput: EditText = root.findViewById(R.id.content_input)
    private val uploadImages: IncUploadImagesBindingImpl = DataBindingUtil.bind(root.findViewById(R.id.upload_images))!!
    /**
     * A layout without submit_button gives null here, and the safe call below skips wiring it.
     */
    private val submitButton: View? = root.findViewById(R.id.submit_button)

    fun setViewModel(viewModel: FeedbackViewModel) {
        contentInput.setText(viewModel.content)
        contentInput.doAfterTextChanged { viewModel.content = it.toString() }
        // Hands the picker to the upload grid, which then shows and edits its images.
        uploadImages.setImagePicker(viewModel.imagePicker)
        submitButton?.setOnClickListener { viewModel.submit() }
    }
}

class YemiActivityFeedbackBindingImpl(component: DataBindingComponent?, root: View) : FeedbackBinding(component, root)

/**
 * Keeps all the feedback wiring and adds an action button for the screen to use.
 */
open class ReportBinding(component: DataBindingComponent?, root: View) : FeedbackBinding(component, root) {
    val actionButton: View = root.findViewById(R.id.action_button)
}

class YemiActivityReportBindingImpl(component: DataBindingComponent?, root: View) : ReportBinding(component, root)
