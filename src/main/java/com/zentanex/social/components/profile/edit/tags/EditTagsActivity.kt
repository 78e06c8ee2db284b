/*
 * Lets the user pick personality tags from viewModel.allTags, with the chosen ones held in
 * viewModel.tags. onCreate seeds that list from the LIST extra, closes the screen whenever
 * saveResult emits, and then composes the screen. The title shows the chosen count against
 * MAX_TAGS, and each chip in a wrapping row is colored by whether its tag is chosen and toggles it
 * on click.
 */
package com.zentanex.social.components.profile.edit.tags

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.accompanist.flowlayout.FlowRow
import com.zentanex.social.common.components.BaseActivity
import tagsmodel.TagsViewModel
import theme.SkinColors
import theme.SkinFontSizes
import theme.SkinTextStyles
import theme.SkinTheme
import widget.TitleBar

class EditTagsActivity : BaseActivity() {

    val viewModel: TagsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val background = ContextCompat.getColor(this, android.R.color.white)
        window.setBackgroundDrawable(ColorDrawable(background))
        //初始化个性标签数据
        if (savedInstanceState == null) intent.extras?.getStringArray("LIST")?.let { viewModel.tags.addAll(it) }
        // Any emitted value finishes the activity, and no result is set here.
        viewModel.saveResult.observe(this) { finish() }

        setContent {
            SkinTheme {
                TagsScreen()
            }
        }
    }

    @Composable
    private fun TagsScreen() {
        Column {
            // The count is read from tags on each composition. For example, 3 chosen tags with a
            // MAX_TAGS of 5 would read 我的标签(3/5).
            TitleBar(this@EditTagsActivity, "我的标签(${viewModel.tags.size}/${TagsViewModel.MAX_TAGS})") {
                // Saving is left to the ViewModel, and the screen closes only through the
                // saveResult observer.
                Text("保存", Modifier.clickable { viewModel.save() })
            }
            Divider(Modifier.fillMaxWidth(), color = Color(0xFFF6F7F7))
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    "个性标签",
                    Modifier.padding(start = 12.dp, top = 15.dp),
                    color = SkinColors.titleText,
                    fontSize = SkinFontSizes.title,
                    fontWeight = FontWeight.Bold
                )
                FlowRow(Modifier.padding(vertical = 12.dp).padding(horizontal = 6.dp)) {
                    // Every available tag gets a chip, and FlowRow wraps chips onto new lines when
                    // the width runs out.
                    viewModel.allTags.forEach { TagChip(it) }
                }
            }
        }
    }

    // A chip is highlighted while its tag is among the chosen ones
    @Composable
    private fun TagChip(tag: String) {
        val selected = viewModel.tags.contains(tag)
        Text(
            tag,
            Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .background(Color(if (selected) 0xFFFC6573 else 0xFFF4EFEF), RoundedCornerShape(13))
                .composed { clickable { viewModel.toggleTag(tag) } }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            style = if (selected) SkinTextStyles.tagSelected else SkinTextStyles.tagNormal
        )
    }
}
