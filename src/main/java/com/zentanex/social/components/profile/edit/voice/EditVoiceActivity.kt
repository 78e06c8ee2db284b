/*
 * Activity hosting a voice recording screen built with Compose. On first creation it fills the
 * activity-scoped view model's list of reading texts from the intent's LIST extra. It then shows
 * the current text in a card with a button that moves to the next text, plus a recorder panel
 * pinned to the bottom. Each finished recording goes to the view model's upload, and any emission
 * from the view model's uploaded LiveData finishes the activity.
 */
package com.zentanex.social.components.profile.edit.voice

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentanex.social.common.components.BaseActivity

import style.noElevation

import theme.AppColors
import theme.AppTextSizes
import theme.AppTextStyles
import theme.AppTheme

import voicerecord.EditVoiceViewModel
import voicerecord.VoiceRecorder
import voicerecord.rememberVoiceRecorderState

import widget.ButtonInteractionSource
import widget.ProfileAppBar

class EditVoiceActivity: BaseActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity and keeps it across
     * configuration changes, so texts added in onCreate outlive a rotation.
     */
    val viewModel: EditVoiceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding happens only on a fresh start. After a configuration change the retained view
        // model already holds the list, so adding again would duplicate every entry. A missing
        // extra leaves the list untouched.
        if (savedInstanceState == null) intent.getStringArrayListExtra("LIST")?.let {
            viewModel.readingTexts.addAll(it)
        }
        // The observer ignores the emitted value, so any emission closes the screen. Because it is
        // bound to this activity's lifecycle, it stops delivering once the activity is destroyed.
        viewModel.uploaded.observe(this) { finish() }
        setContent {
            AppTheme {
                renderContent()
            }
        }
    }

    @Composable
    private fun renderContent() {
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                ProfileAppBar(this@EditVoiceActivity, "语音签名")
                Divider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFF6F7F7))
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(Color.White, RoundedCornerShape(16.dp))
                ) {
                    // The fixed 66dp height, combined with SpaceBetween in the inner column, pins
                    // the two labels to the top and bottom padding edges, with the change-text
                    // button at the far end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(66.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 16.dp, top = 16.dp, bottom = 12.dp),
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = "朗读这段话，或自由发挥",
                                color = AppColors.textPrimary,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = "完成录制，优先推荐同城用户",
                                color = Color(0xFFFA5E71),
                                fontSize = AppTextSizes.small,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // The interaction source is remembered, so the same instance survives
                        // recompositions instead of being recreated on every redraw. The click
                        // only asks the view model to advance, and the text shown below comes from
                        // readingText.
                        Button(
                            colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFFF8383)),
                            interactionSource = remember { ButtonInteractionSource() },
                            contentPadding = PaddingValues(20.dp),
                            elevation = noElevation(),
                            onClick = { viewModel.nextText() }
                        ) {
                            Text(text = "换一换")
                        }
                    }
                    Divider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFF7F7F7))
                    // The minimum height of 94dp keeps the card from shrinking when the current
                    // reading text is short or empty.
                    Text(
                        text = viewModel.readingText.value,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .defaultMinSize(minHeight = 94.dp),
                        fontSize = 21.sp,
                        style = AppTextStyles.title
                    )
                }
            }
            // Recorder panel pinned to the bottom of the screen
            Box(modifier = Modifier.align(Alignment.BottomStart)) {
                // rememberVoiceRecorderState keeps the recorder's state across recompositions of
                // this screen. Each recording result is handed to upload, and the uploaded
                // observer registered in onCreate then finishes the activity.
                VoiceRecorder(
                    state = rememberVoiceRecorderState(),
                    onRecorded = { viewModel.upload(it) }
                )
            }
        }
    }
}
