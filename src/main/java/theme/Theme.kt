/*
 * Gathers the Compose screens' colours, sizes and text styles as constants, and wraps content in a
 * Material light theme whose primary colour is the app's. Several objects only point at others:
 * AppTextSizes.small, AppDimens.fontSmall and AppFontSizes.small are the same 12 sp, so changing
 * the source value changes them all.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object AppColors {
    val primary = Color(0xFFFA5C68)
    val textPrimary = Color(0xFF333333)
    val textSecondary = Color(0xFF999999)
    val chipBackground = Color(0xFFF7F7F7)
}

object AppFontSizes {
    val small = 12.sp
    val medium = 15.sp
}

object AppTextSizes {
    val small = AppFontSizes.small
}

object AppDimens {
    val fontSmall = AppFontSizes.small
}

object AppTypography {
    /**
     * These sizes are written out rather than taken from AppFontSizes, so the 15 sp body does not
     * follow a change to AppFontSizes.medium.
     */
    val title = TextStyle(color = AppColors.textPrimary, fontSize = 13.sp)
    val body = TextStyle(color = AppColors.textPrimary, fontSize = 15.sp)
    val label = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp)
    val input = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp)
    val hint = TextStyle(color = AppColors.textSecondary, fontSize = 12.sp)
}

object AppTextStyles {
    val title = AppTypography.title
}

object SkinColors {
    val titleText = AppColors.textPrimary
}

object SkinFontSizes {
    val title = 16.sp
}

object SkinTextStyles {
    val tagSelected = TextStyle(color = Color.White, fontSize = 13.sp)
    val tagNormal = TextStyle(color = Color(0xFF666666), fontSize = 13.sp)
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(primary = AppColors.primary), typography = Typography(body1 = TextStyle(fontSize = 14.sp)), content = content)
}

@Composable
fun SkinTheme(content: @Composable () -> Unit) {
    // Applies exactly the app theme.
    AppTheme(content)
}
