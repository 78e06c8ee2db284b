/*
 * Hosts the occupation chooser as Compose content inside SkinTheme, passing the activity itself to
 * ChooseOccupationContent so its public viewModel can be reached from there.
 */
package com.zentanex.social.components.profile.edit.occupation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.zentanex.social.common.components.BaseActivity
import occupationmodel.OccupationViewModel
import theme.SkinTheme

class ChooseOccupationActivity : BaseActivity() {

    /**
     * Created lazily on first access and kept across configuration changes.
     */
    val viewModel: OccupationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SkinTheme {
                ChooseOccupationContent(this@ChooseOccupationActivity)
            }
        }
    }
}
