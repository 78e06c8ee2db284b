/*
 * Runs the report screen for one target id read from the launching intent. A factory receiving
 * that id builds the ReportViewModel, which is then bound. The action button goes to
 * SubmitReportListener, and the submit result and image-picker streams are observed. Images chosen
 * in PictureSelector return through onActivityResult and their compressed paths go to the picker.
 */
package com.zentanex.social.yemi.main.me.settings.report

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fentenex.iris.common.components.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.zentanex.social.yehi.R

import compat.ColorCompat

import databinding.ReportBinding

import reportmodel.ReportResultObserver
import reportmodel.ReportViewModel
import reportmodel.ReportViewModelFactory

import reportpick.ReportPickObserver

import reportsubmit.ReportSubmitObserver

class ReportActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private lateinit var viewModel: ReportViewModel
    private lateinit var binding: ReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ColorCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_report)
        // The "ID" extra wins, "user_id" is read only when "ID" is absent, and with neither the
        // factory gets null. The factory runs only when the store holds no ReportViewModel yet, so
        // after rotation the existing model and its id are reused.
        viewModel = ViewModelProvider(viewModelStore, ReportViewModelFactory(intent.getStringExtra("ID") ?: intent.getStringExtra("user_id"))).get(ReportViewModel::class.java)
        binding.setViewModel(viewModel)

        binding.actionButton.setOnClickListener(SubmitReportListener(this))

        viewModel.submitResult.observe(this, ReportSubmitObserver(this))

        viewModel.imagePicker.imageResult.observe(this, ReportResultObserver.INSTANCE)
        viewModel.imagePicker.pickRequest.observe(this, ReportPickObserver(this))
    }

    /**
     * PictureSelector callback
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code of the picture selection
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Only RESULT_OK with request code 188 adds images. Each picked entry contributes its
            // compressPath to the picker through addImages, and other results leave the picker
            // unchanged.
            viewModel.imagePicker.addImages(PictureSelector.obtainMultipleResult(data).map { it.compressPath })
        }
    }
}
