/*
 * Checks that the feedback and report screens send their text and one picked image to the loopback
 * server, and that empty feedback is refused. fillAndSend answers the picker the screen starts
 * with a result built by PictureSelector. It waits for the image row, taps send and waits for the
 * screen to finish. The tests then read the last entry DynamicsAndReportsApi recorded.
 */
package com.zentanex.social.yemi.main.me.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.zentanex.social.backend.Backend
import com.zentanex.social.backend.DynamicsAndReportsApi
import com.zentanex.social.yehi.R
import com.zentanex.social.yehi.testing.Waits
import com.zentanex.social.yehi.testing.loginAs
import com.zentanex.social.yehi.testing.open
import com.zentanex.social.yehi.testing.pickedImage
import com.zentanex.social.yemi.main.me.settings.feedback.FeedbackActivity
import com.zentanex.social.yemi.main.me.settings.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackReportTest {
    /** Types [text], picks an image of [bytes] bytes in the picker the screen opens, and sends with [send]. */
    private fun fillAndSend(screen: Activity, text: String, bytes: Int, send: Int) {
        screen.findViewById<EditText>(R.id.content_input).setText(text)
        val image = pickedImage(bytes)
        screen.findViewById<View>(R.id.add_button).performClick()
        // Takes the activity add_button started for result, so its intent can be answered as if
        // the picker had returned the image.
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(image)))
        // One row means the returned image reached the list before sending.
        Waits.until("picked image shown") { screen.findViewById<RecyclerView>(R.id.recycler_view).childCount == 1 }
        screen.findViewById<View>(send).performClick()
        Waits.until("sent and closed") { screen.isFinishing }
    }

    @Test
    fun feedbackSendsTextAndAPickedImage() {
        loginAs("10000008")
        fillAndSend(open(FeedbackActivity::class.java), "希望增加夜间模式", 20, R.id.submit_button)
        val sent = Backend.api(DynamicsAndReportsApi::class.java).feedback.last()
        // images holds 20, the byte count passed to pickedImage.
        assertEquals(listOf("10000008", "希望增加夜间模式", listOf(20)), listOf(sent["user_id"], sent["content"], sent["images"]))
    }

    @Test
    fun reportSendsTheReportedUserAsTheTopicListNamesIt() {
        loginAs("10000009")
        fillAndSend(open(ReportActivity::class.java, Intent().putExtra("user_id", "10000010")), "发布广告", 30, R.id.action_button)
        val sent = Backend.api(DynamicsAndReportsApi::class.java).reports.last()
        // user_id is the logged-in reporter, and id is the reported user passed as the user_id
        // extra.
        assertEquals(listOf("10000009", "10000010", "发布广告", listOf(30)), listOf(sent["user_id"], sent["id"], sent["content"], sent["images"]))
    }

    @Test
    fun emptyFeedbackIsRefusedAndTheScreenStays() {
        loginAs("10000011")
        val screen = open(FeedbackActivity::class.java)
        screen.findViewById<View>(R.id.submit_button).performClick()
        // Waits for any toast before checking its text.
        Waits.until("answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
