package com.luck.picture.lib.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zentanex.social.yemi.main.me.settings.about.AboutActivity

/** Opens the about page (case 9, the only one). */
class e_2(private val activity: Activity, case: Int) : View.OnClickListener {
    override fun onClick(v: View) = activity.startActivity(Intent(activity, AboutActivity::class.java))
}
