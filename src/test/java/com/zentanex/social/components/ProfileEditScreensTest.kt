/*
 * Compose tests for four profile edit screens, each launched with ActivityScenario and driven by
 * visible text through the empty compose rule. Results are read back from the state that
 * ProfileSetupAndPayApi recorded. Uploaded files are looked up by stripping the backend base URL
 * from the address the screen sent. Voice steps go through the shared record helper, whose idled
 * time becomes the submitted seconds. Some tests recreate the activity to check that lists and
 * counts survive without being duplicated.
 */
package com.zentanex.social.components

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zentanex.social.backend.Backend
import com.zentanex.social.backend.ProfileSetupAndPayApi
import com.zentanex.social.components.ComposeScreens.app
import com.zentanex.social.components.ComposeScreens.record
import com.zentanex.social.components.ComposeScreens.waitClosed
import com.zentanex.social.components.ComposeScreens.waitForText
import com.zentanex.social.components.main.fragment.user.edit.EditSayHiActivity
import com.zentanex.social.components.profile.edit.occupation.ChooseOccupationActivity
import com.zentanex.social.components.profile.edit.tags.EditTagsActivity
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity
import com.zentanex.social.yehi.testing.Waits
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import record.recordFile

// a phone-sized screen: the forms are laid out for one
@Config(qualifiers = "w360dp-h760dp")
@RunWith(AndroidJUnit4::class)
class ProfileEditScreensTest {
    /**
     * Created empty because each test starts its own activity through ActivityScenario instead of
     * through the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var api: ProfileSetupAndPayApi

    @Before
    fun setUp() {
        Backend.get()
        api = Backend.api(ProfileSetupAndPayApi::class.java)
    }

    /**
     * url.toString() turns a null argument into "null", which is just a missing key, so the result
     * is null rather than an exception.
     */
    private fun uploaded(url: Any?) = api.files[url.toString().removePrefix(Backend.get().url())]

    @Test
    fun greetingVoiceAndTextSubmitThenWaitForAudit() {
        api.greeting.clear()
        // One saved greeting is passed in, and after recreate the view model must still hold one
        // item, not two.
        val intent = Intent(app, EditSayHiActivity::class.java).putStringArrayListExtra("LIST", arrayListOf("你好"))
        ActivityScenario.launch<EditSayHiActivity>(intent).use { scenario ->
            compose.waitForText("你好")
            scenario.recreate()
            scenario.onActivity { assertEquals(1, it.viewModel.items.size) }
            // Three bytes over three idled seconds, so the api must later record seconds 3 and the
            // same bytes.
            compose.record(byteArrayOf(7, 7, 7), 3)
            compose.onNode(hasSetTextAction()).performTextReplacement("周末一起看电影吗")
            compose.onNodeWithText("提交").performClick()
            compose.waitClosed(scenario)
        }
        assertEquals("周末一起看电影吗", api.greeting["text"])
        assertEquals(3, api.greeting["seconds"])
        assertArrayEquals(byteArrayOf(7, 7, 7), uploaded(api.greeting["voice"]))

        // The local recording is deleted, so the bytes read back at the end must have been
        // restored from the saved voice.
        recordFile(app).delete()
        ActivityScenario.launch(EditSayHiActivity::class.java).use { scenario ->
            Waits.until("the saved voice") {
                var fetched = false
                scenario.onActivity { fetched = it.viewModel.hasVoice.value }
                fetched
            }
            // Once submitted, the screen shows the voice but offers no re-record or submit action
            // while it waits for audit.
            compose.onNodeWithText("语音").assertExists()
            assertArrayEquals(byteArrayOf(7, 7, 7), recordFile(app).readBytes())
            compose.onNodeWithText("重录").assertDoesNotExist()
            compose.onNodeWithText("提交").assertDoesNotExist()
        }
    }

    @Test
    fun voiceSignatureUploadsAndTooShortIsDropped() {
        api.voiceSignature.clear()
        ActivityScenario.launch(EditVoiceActivity::class.java).use { scenario ->
            compose.waitForText(api.readingTexts[0])
            compose.onNodeWithText("换一换").performClick()
            compose.onNodeWithText(api.readingTexts[1]).assertExists()

            // Zero idled seconds is refused with a toast, and the screen stays resumed.
            compose.record(byteArrayOf(1), 0)
            assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast())
            assertEquals(Lifecycle.State.RESUMED, scenario.state)

            // Six seconds is accepted, and the screen uploads [4, 5] and closes.
            compose.record(byteArrayOf(4, 5), 6)
            compose.waitClosed(scenario)
        }
        assertEquals(6, api.voiceSignature["seconds"])
        assertArrayEquals(byteArrayOf(4, 5), uploaded(api.voiceSignature["voice"]))
    }

    @Test
    fun tagsToggleShowCountAndSave() {
        val intent = Intent(app, EditTagsActivity::class.java).putExtra("LIST", arrayOf("旅行"))
        ActivityScenario.launch<EditTagsActivity>(intent).use { scenario ->
            compose.waitForText("电影")
            // The count reads selected/limit, so one preset tag gives 1/10, and it must still read
            // 1/10 after recreation.
            compose.onNodeWithText("我的标签(1/10)").assertExists()
            scenario.recreate()
            compose.waitForText("电影")
            compose.onNodeWithText("我的标签(1/10)").assertExists()
            compose.onNodeWithText("电影").performClick()
            compose.onNodeWithText("我的标签(2/10)").assertExists()
            // Tapping the preset tag deselects it, so the count drops from 2/10 back to 1/10 and
            // only the newly chosen tag is saved.
            compose.onNodeWithText("旅行").performClick()
            compose.onNodeWithText("我的标签(1/10)").assertExists()
            compose.onNodeWithText("保存").performClick()
            compose.waitClosed(scenario)
        }
        assertEquals(listOf("电影"), api.tags)
    }

    @Test
    fun tagsStopAtTen() {
        // Ten preselected tags fill the limit, so tapping an eleventh must leave the count at
        // 10/10.
        val intent = Intent(app, EditTagsActivity::class.java).putExtra("LIST", api.allTags.take(10).toTypedArray())
        ActivityScenario.launch<EditTagsActivity>(intent).use {
            compose.waitForText(api.allTags[10])
            compose.onNodeWithText(api.allTags[10]).performClick()
            compose.onNodeWithText("我的标签(10/10)").assertExists()
        }
    }

    @Test
    fun occupationSavesAndNoneChosenIsRefused() {
        // Starting from an empty occupation lets the final assert prove the value came from this
        // save.
        api.occupation = ""
        ActivityScenario.launch(ChooseOccupationActivity::class.java).use { scenario ->
            compose.waitForText("教师")
            compose.onNodeWithText("保存").performClick()
            // The refusal toast is polled for rather than read at once, and the screen must still
            // be resumed afterwards.
            Waits.until("the refusal") { ShadowToast.getTextOfLatestToast() == "请选择职业" }
            assertTrue(scenario.state == Lifecycle.State.RESUMED)

            compose.onNodeWithText("教师").performClick()
            compose.onNodeWithText("保存").performClick()
            compose.waitClosed(scenario)
        }
        assertEquals("教师", api.occupation)
    }
}
