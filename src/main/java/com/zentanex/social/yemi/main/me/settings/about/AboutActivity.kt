/*
 * Shows the about screen on a white window background. The layout's AboutViewModel is built by
 * reflection. The version text is the app_name string, then "V", then the version name from
 * AppVersion.
 */
package com.zentanex.social.yemi.main.me.settings.about

import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import appinfo.AppVersion

import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.yehi.R

import compat.ColorCompat

import databinding.AboutBinding

import aboutmodel.AboutViewModel

/**
 * 关于我们
 */
class AboutActivity : BaseActivity() {
    private lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.background = ColorDrawable(ColorCompat.getColor(this, android.R.color.white))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_about)
        // The view model is created directly, not kept in a ViewModelStore
        val viewModel = try {
            // newInstance needs a public no-argument constructor. Every onCreate, including after
            // rotation, builds a fresh instance, so no model state carries over.
            AboutViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            // Both reflective failures are rethrown unchecked, so a model that cannot be built
            // crashes onCreate instead of leaving the binding without a model.
            throw RuntimeException("Cannot create an instance of " + AboutViewModel::class.java, e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + AboutViewModel::class.java, e)
        }
        binding.setViewModel(viewModel)
        try {
            binding.versionText.text = getString(com.umeng.umzid.R.string.app_name) + "V" + AppVersion.getVersionName(this)
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed package lookup is only printed, and versionText keeps whatever the layout
            // or view model already put there.
            e.printStackTrace()
        }
    }
}
