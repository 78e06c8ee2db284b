/*
 * Runs the feedback screen. It binds a FeedbackViewModel from ViewModelProvider and observes its
 * submit result plus the image picker's result and pick-request streams, all tied to this
 * activity's lifecycle. Pictures chosen in PictureSelector come back through onActivityResult, and
 * their compressed paths are handed to the picker's addImages.
 */
package com.zentanex.social.yemi.main.me.settings.feedback

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fentenex.iris.common.components.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.zentanex.social.yehi.R

import compat.ColorCompat

import databinding.FeedbackBinding

import feedbackmodel.FeedbackViewModel

import feedbackpick.FeedbackPickObserver

import feedbackresult.FeedbackResultObserver

import feedbacksubmit.FeedbackSubmitObserver

/**
 * 意见反馈
 */
class FeedbackActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private lateinit var viewModel: FeedbackViewModel
    private lateinit var binding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ColorCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_feedback)
        // The model lives in this activity's store, so submit and image state survive rotation. It
        // must be assigned before the observe calls below, which read viewModel.
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        binding.setViewModel(viewModel)

        viewModel.submitResult.observe(this, FeedbackSubmitObserver(this))

        viewModel.imagePicker.imageResult.observe(this, FeedbackResultObserver.INSTANCE)
        viewModel.imagePicker.pickRequest.observe(this, FeedbackPickObserver(this))
    }

    /**
     * PictureSelector callback
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code of the picture selection
        if (resultCode == RESULT_OK && requestCode == 188) {
            // obtainMultipleResult turns the result intent into a list of media entries, and only
            // each entry's compressPath is passed on; for example, two picked photos add two
            // paths. Other request codes and cancelled picks are ignored.
            viewModel.imagePicker.addImages(PictureSelector.obtainMultipleResult(data).map { it.compressPath })
        }
    }
}
