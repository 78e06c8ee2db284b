/*
 * Connects the create screen to its view model. Changes to the picture list replace the grid's
 * items, and a delete in the grid removes that path.
 */
package createdynamic

import adapter.PictureGridAdapter
import androidx.lifecycle.Observer
import com.zentanex.social.components.main.dynamic.create.CreateDynamicActivity

/**
 * Publish results reuse the feedback submit observer under this name.
 */
typealias CreateResultObserver = feedbacksubmit.FeedbackSubmitObserver

class PictureListObserver(private val activity: CreateDynamicActivity) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        (activity.binding.recyclerView.adapter as PictureGridAdapter).items = value
    }
}

class PictureItemListener(private val activity: CreateDynamicActivity) : PictureGridAdapter.ItemListener {
    override fun onDelete(path: String) = activity.viewModel.removePicture(path)
}
