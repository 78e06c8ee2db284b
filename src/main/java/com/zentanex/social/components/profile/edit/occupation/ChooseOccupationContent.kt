/*
 * Compose content for picking an occupation from the view model's list. Tapping a row writes that
 * row to viewModel.chosen, and the row whose text equals the chosen value is drawn in the primary
 * color. The title bar's 保存 text calls viewModel.save.
 */
package com.zentanex.social.components.profile.edit.occupation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography
import widget.TitleBar

/** The occupation list: a tap chooses one, "保存" saves it and closes the screen. */
@Composable
fun ChooseOccupationContent(activity: ChooseOccupationActivity) {
    val viewModel = activity.viewModel
    Column {
        TitleBar(activity, "选择职业") {
            // The activity finishes only from the callback given to save, so the screen stays open
            // until save invokes it.
            Text("保存", Modifier.clickable { viewModel.save { activity.finish() } })
        }
        Divider(Modifier.fillMaxWidth(), color = Color(0xFFF6F7F7))
        // Only the list scrolls; the title bar and divider above it stay in place.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            viewModel.occupations.forEach { occupation ->
                Text(
                    occupation,
                    Modifier.fillMaxWidth().clickable { viewModel.chosen.value = occupation }.padding(horizontal = 16.dp, vertical = 14.dp),
                    style = AppTypography.body,
                    color = if (occupation == viewModel.chosen.value) AppColors.primary else AppColors.textPrimary
                )
            }
        }
    }
}
