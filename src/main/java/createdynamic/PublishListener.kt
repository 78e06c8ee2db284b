/*
 * Each click hands publishing to the create screen's view model.
 */
package createdynamic

import android.view.View
import com.zentanex.social.components.main.dynamic.create.CreateDynamicActivity

/** Publishes the new post. */
class PublishListener(private val activity: CreateDynamicActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.viewModel.publish()
}
