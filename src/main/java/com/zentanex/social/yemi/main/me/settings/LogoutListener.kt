/*
 * On click, asks the activity's settings view model to log out, passing a callback that relaunches
 * the app.
 */
package com.zentanex.social.yemi.main.me.settings

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import settingsmodel.SettingsViewModel

/** Logs out and starts the app anew. */
class LogoutListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View) = ViewModelProvider(activity)[SettingsViewModel::class.java].logout {
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            // Clearing the task drops every screen of the old session. A null launch intent starts
            // nothing.
            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
