package com.luck.picture.lib.camera.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zentanex.social.components.main.dynamic.create.CreateDynamicActivity
import com.zentanex.social.yemi.main.me.settings.feedback.FeedbackActivity

/** Clicks of two screens, by case: 8 publishes a new post, 12 opens feedback. */
class e_2(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            8 -> (activity as CreateDynamicActivity).viewModel.publish()
            12 -> activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }
}
