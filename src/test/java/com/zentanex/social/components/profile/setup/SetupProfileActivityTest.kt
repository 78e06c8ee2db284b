/*
 * Compose tests for first-time profile setup. The first test picks an avatar through a content
 * picker, chooses a gender, types a nickname and sets a birthday with a DatePickerDialog. It then
 * submits and checks the profile and the avatar bytes the api received. The second test fills only
 * a random nickname and expects the missing birthday to be refused with nothing submitted. Both
 * steer the screen by node text, or by the first node with a click or text action.
 */
package com.zentanex.social.components.profile.setup

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zentanex.social.backend.Backend
import com.zentanex.social.backend.ProfileSetupAndPayApi
import com.zentanex.social.components.ComposeScreens.app
import com.zentanex.social.components.ComposeScreens.waitClosed
import com.zentanex.social.yehi.testing.Waits
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import org.robolectric.shadows.ShadowToast

// a phone-sized screen: the forms are laid out for one
@Config(qualifiers = "w360dp-h760dp")
@RunWith(AndroidJUnit4::class)
class SetupProfileActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var api: ProfileSetupAndPayApi

    @Before
    fun setUp() {
        Backend.get()
        api = Backend.api(ProfileSetupAndPayApi::class.java)
        // Clearing the profile first is what makes the final isEmpty check meaningful.
        api.profile.clear()
    }

    @Test
    fun avatarGenderNicknameAndBirthdaySubmitAndFinish() {
        ActivityScenario.launch(SetupProfileActivity::class.java).use { scenario ->
            compose.onAllNodes(hasClickAction()).onFirst().performScrollTo().performClick()
            val picture = Uri.parse("content://pictures/1")
            // The stream is registered before the result is delivered, so the screen can read [9,
            // 9] from the returned URI.
            shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(9, 9)))
            scenario.onActivity {
                val pick = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
                shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
            }
            // Polls the view model until the avatar address is set, and the final assert then
            // finds those bytes under that address.
            Waits.until("the avatar") {
                var uploaded = false
                scenario.onActivity { uploaded = it.viewModel.avatar.isNotEmpty() }
                uploaded
            }
            // the female chip and the birthday row, by their texts as the screen writes them
            compose.onNodeWithText("\u5973").performScrollTo().performClick()
            compose.onNodeWithText("确定").performClick()
            compose.onAllNodes(hasSetTextAction()).onFirst().performScrollTo().performTextInput("小鹿")
            compose.onNodeWithText("\u51fa\u751f\u65e5\u671f").performScrollTo().performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months start at 0, so month 4 is May and the screen must show 1998-05-20.
            picker.updateDate(1998, 4, 20)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            compose.onNodeWithText("1998-05-20").assertExists()
            compose.onNodeWithText("完成").performScrollTo().performClick()
            compose.waitClosed(scenario)
        }
        // The chosen chip is stored as sex "2".
        assertEquals("2", api.profile["sex"])
        assertEquals("小鹿", api.profile["nickname"])
        assertEquals("1998-05-20", api.profile["birthday"])
        // The avatar address minus the backend base URL is the key of the stored file.
        assertArrayEquals(byteArrayOf(9, 9), api.files[api.profile["avatar"]!!.removePrefix(Backend.get().url())])
    }

    @Test
    fun randomNicknameWithoutBirthdayIsRefused() {
        ActivityScenario.launch(SetupProfileActivity::class.java).use { scenario ->
            // the random nickname button, by its text as the screen writes it
            compose.onNodeWithText("\u6362\u4e00\u4e2a").performScrollTo().performClick()
            var nickname = ""
            Waits.until("a random nickname") {
                // The generated nickname is read from the view model so the test can then find it
                // on screen.
                scenario.onActivity { nickname = it.viewModel.nickname }
                nickname.isNotEmpty()
            }
            compose.onNodeWithText(nickname).assertExists()
            compose.onNodeWithText("完成").performScrollTo().performClick()
            // The birthday is checked on submit even with a nickname filled in, and the screen
            // stays resumed.
            assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast())
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
        }
        assertTrue(api.profile.isEmpty())
    }
}
