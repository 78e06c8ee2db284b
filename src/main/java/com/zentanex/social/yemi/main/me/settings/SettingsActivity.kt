/*
 * Shows the settings screen. It inflates the layout through data binding and hands the binding an
 * activity-scoped SettingsViewModel. It then wires the blacklist, feedback, about and logout rows
 * to listener objects, each built with this activity.
 */
package com.zentanex.social.yemi.main.me.settings

import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.yehi.R

import databinding.SettingsBinding

import settingsmodel.SettingsViewModel

/**
 *	Settings Activity
 */
class SettingsActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * viewModels() creates the model lazily on first access and keeps it in this activity's
     * ViewModelStore, so it survives rotation.
     */
    private val viewModel: SettingsViewModel by viewModels()
    private lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_settings)
        binding.setViewModel(viewModel)

        binding.blacklistItem.setOnClickListener(OpenBlacklistListener(this))
        binding.feedbackItem.setOnClickListener(OpenFeedbackListener(this))
        binding.aboutItem.setOnClickListener(OpenAboutListener(this))
        binding.logoutItem.setOnClickListener(LogoutListener(this))

    }
}
