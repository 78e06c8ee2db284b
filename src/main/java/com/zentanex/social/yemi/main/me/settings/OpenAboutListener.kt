/*
 * Each click starts the about activity from the given activity; the clicked view is ignored.
 */
package com.zentanex.social.yemi.main.me.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zentanex.social.yemi.main.me.settings.about.AboutActivity

/** Opens the about page. */
class OpenAboutListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.startActivity(Intent(activity, AboutActivity::class.java))
}
