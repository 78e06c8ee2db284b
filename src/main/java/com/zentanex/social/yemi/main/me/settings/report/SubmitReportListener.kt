/*
 * Each click gets the report screen's activity-scoped view model and tells it to submit.
 */
package com.zentanex.social.yemi.main.me.settings.report

import android.view.View
import androidx.lifecycle.ViewModelProvider
import reportmodel.ReportViewModel

/** Sends the report. */
class SubmitReportListener(private val activity: ReportActivity) : View.OnClickListener {
    override fun onClick(v: View) = ViewModelProvider(activity)[ReportViewModel::class.java].submit()
}
