package com.netease.nim.demo.login

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zentanex.social.yemi.main.me.settings.SettingsActivity
import settingsmodel.SettingsViewModel

/** Logs out (case 8, the only one) and starts the app anew. */
class b_2(private val activity: SettingsActivity, case: Int) : View.OnClickListener {
    override fun onClick(v: View) = ViewModelProvider(activity)[SettingsViewModel::class.java].logout {
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
