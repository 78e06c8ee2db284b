/*
 * Each click starts the feedback activity from the given activity; the clicked view plays no part.
 */
package com.zentanex.social.yemi.main.me.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zentanex.social.yemi.main.me.settings.feedback.FeedbackActivity

/** Opens the feedback page. */
class OpenFeedbackListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.startActivity(Intent(activity, FeedbackActivity::class.java))
}
