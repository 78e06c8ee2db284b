package com.netease.nim.demo.contact.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zentanex.social.yemi.main.me.settings.report.ReportActivity
import reportmodel.ReportViewModel

/** Sends the report (case 8, the only one). */
class c_2(private val activity: ReportActivity, case: Int) : View.OnClickListener {
    override fun onClick(v: View) = ViewModelProvider(activity)[ReportViewModel::class.java].submit()
}
