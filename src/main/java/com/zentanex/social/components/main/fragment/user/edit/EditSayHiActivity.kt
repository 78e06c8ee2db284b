/*
 * Builds a Compose screen where the user records a voice clip, replays it, re-records it, types an
 * accompanying text and submits, with all editable state kept in SayHiViewModel. onCreate seeds
 * the view model from the launching intent, wires its pages stream to close the screen, then hands
 * rendering to SayHiContent. SayHiContent reads hasVoice, tipVisible, tipText and isAuditing()
 * during composition to decide which controls appear. It never mutates them directly: it forwards
 * actions to the view model through reRecord, setText, submit and onVoiceRecorded. Playback goes
 * through an inflated ItemHolder view and the activity's AudioPlayer, and resetPlayButton restores
 * the holder after playback.
 */
package com.zentanex.social.components.main.fragment.user.edit

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import audio.AudioPlayer
import binding.ItemHolder
import com.zentanex.social.common.components.BaseActivity
import com.zentanex.social.yehi.R
import record.RecordButton
import record.rememberRecordState
import sayhi.SayHiViewModel
import theme.AppColors
import theme.AppDimens
import theme.AppTheme
import theme.AppTypography
import widget.TitleBar

/**
 * 编辑 SayHi
 */
class EditSayHiActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes; onCreate
     * relies on this when it decides whether to seed items.
     */
    val viewModel by viewModels<SayHiViewModel>()

    /**
     * Assigned only inside the AndroidViewBinding factory, so it stays uninitialised until a voice
     * row has been composed; reading it earlier throws.
     */
    lateinit var itemHolder: ItemHolder
    /**
     * One player per activity, shared by every click on the inflated play button.
     */
    val audioPlayer = AudioPlayer()

    /**
     * Seeds data first, then registers the observer, then sets content, so the first composition
     * already sees the seeded items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = intent.getStringArrayListExtra("LIST")
        // Seeding is skipped on recreation because the retained view model already holds the
        // items, and adding them again would duplicate every entry.
        if (list != null && savedInstanceState == null) {
            viewModel.items.addAll(list)
        }
        // Any emission finishes the activity; the emitted value is ignored.
        viewModel.pages.observe(this) {
            finish()
        }
        setContent {
            AppTheme {
                SayHiContent()
            }
        }
    }

    /**
     * Lays out four stacked areas: the voice card, the text card, a flexible gap, and a bottom
     * action area. The auditing badge is overlaid on the outer Box.
     */
    @Composable
    private fun SayHiContent() {
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                TitleBar(this@EditSayHiActivity, "心动招呼")
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    color = Color(0xFFF6F7F7)
                )
                // The first padding sits outside the white background and acts as a 12dp screen
                // margin. The last padding sits inside it, so the row's content begins 16dp inside
                // the card and 28dp from the screen edge.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                        .height(66.dp)
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val context = LocalContext.current
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // When this reads true the row shows playback and re-record controls.
                    // Otherwise it shows only a prompt to record.
                    if (viewModel.hasVoice.value) {
                        Text(
                            "语音",
                            Modifier.padding(end = 9.dp),
                            style = AppTypography.label
                        )
                        // The factory captures context and lifecycleOwner from this composition.
                        // When clicked, playback ends by calling resetPlayButton on this same
                        // holder.
                        AndroidViewBinding(factory = { inflater, parent, attachToParent ->
                            ItemHolder.inflate(inflater, parent, attachToParent).also { holder ->
                                itemHolder = holder
                                holder.playButton.setOnClickListener {
                                    audioPlayer.play(context, lifecycleOwner) { resetPlayButton(holder) }
                                }
                            }
                        })
                        // Takes all remaining width, pushing the re-record control to the card's
                        // right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // While auditing, the voice can be played but not replaced.
                        if (!viewModel.isAuditing()) {
                            // Re-record without ripple feedback
                            Row(
                                modifier = Modifier.composed {
                                    // Wrapping in composed gives the modifier its own composition
                                    // scope, so the remembered interaction source stays attached
                                    // to this element.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { viewModel.reRecord() }
                                },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(painterResource(R.drawable.hi_record_again), contentDescription = null)
                                Text(
                                    "重录",
                                    Modifier.padding(start = 6.dp, end = 9.dp),
                                    style = AppTypography.label
                                )
                            }
                        }
                    } else {
                        // Shown when no voice exists yet. Recording itself is started from the
                        // bottom area, not from this row.
                        Image(painterResource(R.drawable.record2), contentDescription = null)
                        Text(
                            "请录制语音打招呼吧",
                            Modifier.padding(start = 6.dp),
                            fontWeight = FontWeight.Medium,
                            style = AppTypography.hint
                        )
                    }
                }
                // The padding before background becomes a 12dp outer margin around the white text
                // card.
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(Color.White, RoundedCornerShape(16.dp))
                ) {
                    Text(
                        "搭配一段文字",
                        Modifier.padding(16.dp),
                        color = AppColors.textSecondary,
                        fontWeight = FontWeight.Medium
                    )
                    Divider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFF7F7F7))
                    // The text lives only in the view model: each keystroke goes to setText, and
                    // the field redraws from getText. The decorationBox adds no border or
                    // placeholder around the raw input, and heightIn caps the field at 80dp.
                    BasicTextField(
                        value = viewModel.getText(),
                        onValueChange = { viewModel.setText(it) },
                        modifier = Modifier
                            .heightIn(max = 80.dp)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        textStyle = AppTypography.body,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        cursorBrush = SolidColor(AppColors.primary),
                        decorationBox = { innerTextField ->
                            innerTextField()
                        }
                    )
                }
                // Absorbs leftover vertical space so the action area sits at the bottom of the
                // column.
                Spacer(modifier = Modifier.weight(1f))
                // During auditing neither submit nor recording is offered, leaving only playback
                // and the badge.
                if (!viewModel.isAuditing()) {
                    if (viewModel.hasVoice.value) {
                        // The red tip appears only above the submit button, so it is never shown
                        // before a voice exists.
                        if (viewModel.tipVisible.value) {
                            Text(
                                viewModel.tipText.value,
                                Modifier.align(Alignment.CenterHorizontally),
                                color = Color(0xFFFF5249),
                                fontSize = AppDimens.fontSmall
                            )
                        }
                        // The button's own colour is transparent and its elevation is zero so the
                        // gradient drawn by background shows through. The clip comes after
                        // background, so it keeps the press ripple inside the same 24dp rounded
                        // shape.
                        Button(
                            onClick = { viewModel.submit() },
                            modifier = Modifier
                                .padding(top = 22.dp, bottom = 190.dp)
                                .padding(horizontal = 12.dp)
                                .fillMaxWidth()
                                .background(
                                    Brush.horizontalGradient(listOf(Color(0xFFFA5C68), Color(0xFFF76DCD))),
                                    RoundedCornerShape(24.dp)
                                )
                                .clip(RoundedCornerShape(24.dp)),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 0.dp,
                                pressedElevation = 0.dp,
                                disabledElevation = 0.dp
                            ),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            contentPadding = PaddingValues(vertical = 13.dp)
                        ) {
                            Text("提交", color = Color.White)
                        }
                    } else {
                        // Replaces the submit button until a clip exists; the recorded result is
                        // passed straight to onVoiceRecorded.
                        RecordButton(rememberRecordState(), { viewModel.onVoiceRecorded(it) }, 1)
                    }
                }
            }
            // Drawn as a sibling of the Column inside the Box, so it floats over the content 54dp
            // from the top.
            if (viewModel.isAuditing()) {
                Image(
                    painterResource(R.drawable.hi_auditing),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 54.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }
    }

    /**
     * Puts the play icon back and stops the holder's player view so the button is ready for the
     * next click.
     */
    private fun resetPlayButton(holder: ItemHolder) {
        holder.playButton.setImageResource(R.drawable.voice_play)
        holder.player.stop()
    }
}
