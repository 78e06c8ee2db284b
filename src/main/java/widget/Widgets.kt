/*
 * Shared Compose pieces for screens. They are a fixed-height title bar whose back text finishes
 * the given activity, and a profile variant of that bar with no actions. There is also a named
 * interaction source type and an elevation value taken from style.
 */
package widget

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppTypography

/** The screens' title bar: a back button that closes [activity], the title, and [actions] at the end. */
@Composable
fun TitleBar(activity: Activity, title: String, actions: @Composable () -> Unit = {}) {
    // A Box holds the three parts instead of a Row, so the title stays centred on the full
    // 48dp-high bar whatever the widths of the back text and the actions.
    Box(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 12.dp)) {
        // The activity is finished inside the click handler itself, so callers get no hook to run
        // code before it closes.
        Text("返回", Modifier.align(Alignment.CenterStart).clickable { activity.finish() }, style = AppTypography.label)
        Text(title, Modifier.align(Alignment.Center), AppColors.textPrimary, 17.sp, fontWeight = FontWeight.Bold)
        Box(Modifier.align(Alignment.CenterEnd)) { actions() }
    }
}

@Composable
fun ProfileAppBar(activity: Activity, title: String) = TitleBar(activity, title)

/**
 * Every MutableInteractionSource member is forwarded to a new default instance made for each
 * object, so this type behaves like MutableInteractionSource().
 */
class ButtonInteractionSource : MutableInteractionSource by MutableInteractionSource()

@Composable
fun noElevation(): ButtonElevation = style.noElevation()
