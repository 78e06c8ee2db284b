/*
 * Shows a tips screen whose content comes from a bound view model. The activity only listens for
 * the model's finish event to close itself.
 */
package com.fentenex.iris.common.components.tips

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.yehi.R
import databinding.TipsBinding
import tipsmodel.TipsViewModel

class TipsActivity : BaseActivity() {

    lateinit var binding: TipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is set before super.onCreate, using the window the activity
        // already has.
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tips)
        // No factory is given, so the provider builds the model with its default construction or
        // returns the one already stored.
        val viewModel = ViewModelProvider(this).get(TipsViewModel::class.java)

        binding.setViewModel(viewModel)

        viewModel.finishEvent.observe(this) { finish() }
    }
}
