/*
 * Hosts a Compose profile setup screen where the user picks an avatar, gender, nickname, birthday
 * and invite code, then submits. onCreate prepares an edge-to-edge window, connects the view
 * model's finish and toast events to the activity, and sets ProfileSettingsScreen as the content.
 * The screen reads each displayed value from SetupProfileViewModel and sends every click or edit
 * back to it. Apart from scroll state, the composables keep only one local flag, which controls
 * the gender notice dialog. Choosing the female chip opens ShowSheet, and both confirming and
 * dismissing close it again.
 */
package com.zentanex.social.components.profile.setup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import coil.compose.rememberImagePainter
import com.gyf.barlibrary.ImmersionBar
import com.zentanex.social.common.components.BaseActivity
import com.zentanex.social.yehi.R
import image.thumbnailUrl
import profile.SetupProfileViewModel
import theme.AppColors
import theme.AppFontSizes
import theme.AppTheme
import theme.AppTypography
import ui.thenIf
import widget.noElevation

/**
 * The activity passes itself to the view model's avatar and birthday pickers, so those calls
 * receive this activity as their argument.
 */
class SetupProfileActivity : BaseActivity() {

  // 使用状态栏帮助类管理状态栏显示
  lateinit var immersionBar: ImmersionBar

  // 个人信息设置界面的状态
  val viewModel: SetupProfileViewModel by viewModels()

  /**
   * The window background is set before super.onCreate. The decor is told not to fit system
   * windows afterwards, so Compose content draws under the status and navigation bars. That is why
   * the screen column adds navigation bar padding and the header image reaches the top edge.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // 设置窗口背景
    window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
    super.onCreate(savedInstanceState)
    // 初始化状态栏帮助类并进行配置
    immersionBar = ImmersionBar.with(this)
    // Requests dark status bar icons over the white window background. init applies the
    // configuration, and onDestroy pairs it with destroy.
    immersionBar.statusBarDarkFont(true, 0.2f)
    immersionBar.init()
    // 让内容延伸到状态栏和导航栏下方
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Both observers are bound to this activity's lifecycle. A finish event closes the screen. A
    // toast event shows its value through toString as a short toast, so any payload type is
    // accepted.
    viewModel.finishEvent.observe(this) {
      finish()
    }
    viewModel.toastEvent.observe(this) {
      Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
    }
    setContent {
      AppTheme {
        ProfileSettingsScreen()
      }
    }
  }

  /**
   * immersionBar is lateinit and assigned only in onCreate, so this call relies on onCreate having
   * run. destroy is called after super.onDestroy.
   */
  override fun onDestroy() {
    super.onDestroy()
    immersionBar.destroy()
  }

  /**
   * 个人信息设置弹窗
   */
  @Composable
  fun ShowSheet(callback: (Boolean) -> Unit) {
    // Modal notice shown after the female chip is picked. Dismissing outside and pressing the
    // button both call callback(false), and the caller passes its state setter, so either action
    // just hides the dialog without reverting the gender choice. The body text says gender cannot
    // be changed once chosen.
    AlertDialog(
        onDismissRequest = { callback.invoke(false) },
        confirmButton = {
          Box(
              modifier = Modifier.fillMaxWidth(),
              contentAlignment = Alignment.Center
          ) {
            // The gradient comes from a background modifier, while buttonColors makes the button
            // itself transparent, so a 113 by 36 dp gradient pill shows through. A contentPadding
            // of zero keeps the label centred in that fixed size.
            Button(
                onClick = { callback.invoke(false) },
                modifier = Modifier
                    .padding(bottom = 14.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color(0xFFFA5C68), Color(0xFFF76DCD))
                        ),
                        shape = RoundedCornerShape(27.dp)
                    )
                    .size(width = 113.dp, height = 36.dp)
                    .clip(RoundedCornerShape(27.dp)),
                elevation = noElevation(),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp)
            ) {
              Text("确定", color = Color.White)
            }
          }
        },
        title = { Text("提示") },
        text = { Text("性别选择后不可修改") },
        shape = RoundedCornerShape(12.dp)
    )
  }

  /**
   * 个人信息设置页面
   */
  @Composable
  private fun ProfileSettingsScreen() {
    // remember keeps the flag across recompositions but not across a configuration change, so
    // rotating while the dialog is open closes it. Destructuring yields the setter, which is
    // passed straight to ShowSheet as its callback.
    val (showSheet, setShowSheet) = remember { mutableStateOf(false) }
    if (showSheet) {
      ShowSheet(setShowSheet)
    }
    // The column scrolls as a whole. navigationBarsPadding keeps the submit button clear of the
    // navigation bar that the edge-to-edge window draws under.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .composed { navigationBarsPadding() }
    ) {
      // The Box stacks three children and takes the size of the largest one. The background image
      // fills the width and keeps its aspect ratio, the foreground image is centred, and the text
      // is pinned 20 dp above the bottom edge.
      Box {
        Image(
            painter = painterResource(R.drawable.profile_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Image(
            painter = painterResource(R.drawable.profile_fg),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
        Text(
            text = "\u4e3a\u60a8\u5339\u914d\u52301688\u4f4d\u901a\u8fc7\u201c\u771f\u4eba\u8ba4\u8bc1\u201d\u7684\u5f02\u6027\n\u5b8c\u5584\u8d44\u6599\u540e\u5373\u53ef\u67e5\u770b",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 20.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp,
            style = AppTypography.title
        )
      }

      // 头像：未上传时显示上传占位图
      val avatarPainter = if (viewModel.avatar.isEmpty()) {
        painterResource(R.drawable.profile_upload_avatar)
      } else {
        // An empty avatar string shows the bundled upload placeholder. Any other value is passed
        // to thumbnailUrl and loaded through Coil's rememberImagePainter, so a change in
        // viewModel.avatar swaps the painter on the next recomposition.
        rememberImagePainter(thumbnailUrl(viewModel.avatar, 96))
      }
      // Crop fills the 96 dp square whatever the picture's aspect ratio. Tapping passes this
      // activity to chooseAvatar, and a new picture appears only once viewModel.avatar changes.
      Image(
          painter = avatarPainter,
          contentDescription = null,
          modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .padding(top = 20.dp)
              .size(96.dp)
              .clickable { viewModel.chooseAvatar(this@SetupProfileActivity) },
          contentScale = ContentScale.Crop
      )
      Text(
          text = "\u4e0a\u4f20\u672c\u4eba\u9ad8\u6e05/\u7f8e\u989c\u5934\u50cf\uff0c\u53ef\u4f18\u5148\u83b7\u5f97\u63a8\u8350",
          modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .padding(top = 8.dp)
              .background(Color(0xFFFBF3F5), RoundedCornerShape(15.dp))
              .padding(horizontal = 15.dp, vertical = 5.dp),
          color = Color(0xFFEF709D),
          fontSize = AppFontSizes.small
      )

      // 性别选择
      Row(
          modifier = Modifier
              .padding(top = 25.dp)
              .padding(horizontal = 20.dp, vertical = 10.dp),
          verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
            text = "\u9009\u62e9\u6027\u522b",
            fontWeight = FontWeight.Bold,
            style = AppTypography.body
        )
        // Both chips share one shape and chip background. The selected chip is marked through
        // thenIf, which receives viewModel.isMale (or its negation) and a 1 dp border in the
        // chip's own colour. Modifier order matters here. The start padding sits outside the
        // border. clip precedes clickable, so the ripple stays rounded. The final 36 by 6 dp
        // padding lies inside the clickable area.
        val genderShape = RoundedCornerShape(20.dp)
        val maleColor = Color(0xFF83A4FF)
        Text(
            text = "\u7537",
            modifier = Modifier
                .padding(start = 31.dp)
                .thenIf(viewModel.isMale) { border(1.dp, maleColor, genderShape) }
                .background(AppColors.chipBackground, genderShape)
                .clip(genderShape)
                .clickable { viewModel.setMale(true) }
                .padding(horizontal = 36.dp, vertical = 6.dp),
            color = maleColor,
            fontSize = AppFontSizes.medium,
            fontWeight = FontWeight.Medium
        )
        val femaleColor = Color(0xFFFB5B7C)
        Text(
            text = "\u5973",
            modifier = Modifier
                .padding(start = 23.dp)
                .thenIf(!viewModel.isMale) { border(1.dp, femaleColor, genderShape) }
                .background(AppColors.chipBackground, genderShape)
                .clip(genderShape)
                .clickable {
                  // Only the female chip opens the notice dialog, and it does so after
                  // setMale(false), so the choice is already stored when the warning appears.
                  // Tapping the male chip shows no dialog.
                  viewModel.setMale(false)
                  setShowSheet(true)
                }
                .padding(horizontal = 36.dp, vertical = 6.dp),
            color = femaleColor,
            fontSize = AppFontSizes.medium,
            fontWeight = FontWeight.Medium
        )
      }
      RowDivider()

      // 昵称
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 20.dp)
              .height(60.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
            text = "\u60a8\u7684\u6635\u79f0",
            fontWeight = FontWeight.Bold,
            style = AppTypography.body
        )
        // The field is controlled: it shows viewModel.nickname and forwards each edit to
        // setNickname, so typed text appears only as the view model updates nickname. weight(1f)
        // gives it the width left between the label and the random-name chip. The bare
        // decorationBox draws no placeholder or frame.
        BasicTextField(
            value = viewModel.nickname,
            onValueChange = { viewModel.setNickname(it) },
            modifier = Modifier
                .padding(start = 47.dp, end = 20.dp)
                .weight(1f),
            textStyle = AppTypography.body,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            cursorBrush = SolidColor(AppColors.primary),
            decorationBox = { innerTextField -> innerTextField() }
        )
        // Tapping this chip calls randomNickname. Any new name reaches the field only through
        // viewModel.nickname.
        Row(
            modifier = Modifier
                .background(Color(0xFFF4F4F4), RoundedCornerShape(14.dp))
                .clip(RoundedCornerShape(14.dp))
                .clickable { viewModel.randomNickname() }
                .padding(horizontal = 8.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
          Image(
              painter = painterResource(R.drawable.next_msg),
              contentDescription = null
          )
          Text(
              text = "\u6362\u4e00\u4e2a",
              color = Color(0xFFFF8383),
              fontSize = AppFontSizes.small
          )
        }
      }
      RowDivider()

      // 出生日期
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .height(60.dp)
              .clickable { viewModel.chooseBirthday(this@SetupProfileActivity) }
              .padding(horizontal = 20.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
            text = "\u51fa\u751f\u65e5\u671f",
            fontWeight = FontWeight.Bold,
            style = AppTypography.body
        )
        // SpaceBetween spreads the label, this value and the arrow across the row, so the birthday
        // sits between them. Because clickable precedes padding, the whole 60 dp row, including
        // its side padding, calls chooseBirthday with this activity.
        Text(
            text = viewModel.birthday,
            fontWeight = FontWeight.Bold,
            style = AppTypography.body
        )
        Image(
            painter = painterResource(R.mipmap.enter),
            contentDescription = null
        )
      }
      RowDivider()

      // 邀请码
      Row(
          modifier = Modifier
              .fillMaxWidth()
              .height(60.dp)
              .padding(horizontal = 20.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
            text = "\u9080\u8bf7\u7801",
            fontWeight = FontWeight.Bold,
            style = AppTypography.label
        )
        // Follows the same controlled pattern as the nickname field, reading inviteCode and
        // writing through setInviteCode. The row has no click handler of its own, so only the
        // field takes input.
        BasicTextField(
            value = viewModel.inviteCode,
            onValueChange = { viewModel.setInviteCode(it) },
            modifier = Modifier
                .padding(start = 47.dp, end = 20.dp)
                .weight(1f),
            textStyle = AppTypography.input,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            cursorBrush = SolidColor(AppColors.primary),
            decorationBox = { innerTextField -> innerTextField() }
        )
      }
      RowDivider()

      Text(
          text = "\u586b\u5199\u771f\u5b9e\u8d44\u6599\uff0c\u53ef\u63d0\u9ad8\u81ea\u8eab\u9b45\u529b\u548c\u5339\u914d\u5ea6",
          modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .padding(top = 64.dp)
              .background(Color(0xFFF0F0F0), RoundedCornerShape(12.dp))
              .padding(horizontal = 17.dp, vertical = 5.dp),
          style = AppTypography.hint
      )

      // 完成按钮
      Button(
          onClick = { viewModel.submit() },
          modifier = Modifier
              .padding(top = 24.dp)
              .padding(horizontal = 38.dp)
              .fillMaxWidth()
              .background(
                  brush = Brush.horizontalGradient(
                      colors = listOf(Color(0xFFFA5C68), Color(0xFFF76DCD))
                  ),
                  shape = RoundedCornerShape(27.dp)
              )
              .clip(RoundedCornerShape(27.dp)),
          elevation = noElevation(),
          colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
          contentPadding = PaddingValues(vertical = 16.dp)
      ) {
        // The button only calls submit(). The activity learns the outcome solely through the
        // finishEvent and toastEvent observers set up in onCreate. Horizontal padding is applied
        // before fillMaxWidth, so the pill spans the width less 38 dp on each side: 284 dp on a
        // 360 dp wide screen.
        Text("完成", color = Color.White, fontSize = 16.sp)
      }
    }
  }

  /**
   * Draws a divider inset 20 dp on each side. fillMaxWidth comes first, then padding shrinks the
   * line inside that width. A caller's modifier is applied before both, so it wraps the inset
   * line.
   */
  @Composable
  fun RowDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        color = Color(0xFFF9F9F9)
    )
  }
}
