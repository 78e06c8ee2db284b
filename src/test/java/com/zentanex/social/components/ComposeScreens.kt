package com.zentanex.social.components

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import record.recordFile
import java.time.Duration

/** Test steps shared by the Compose screens' tests. */
object ComposeScreens {
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Waits until the screen has finished itself. */
    fun <A : Activity> ComposeTestRule.waitClosed(scenario: ActivityScenario<A>) = waitUntil(10_000) {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        finishing
    }

    /** Records [seconds] of "sound" ([bytes], written where the recorder writes) with the record button. */
    fun ComposeTestRule.record(bytes: ByteArray, seconds: Long) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        onNodeWithText("点击录音").performClick()
        recordFile(app).writeBytes(bytes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        onNodeWithText("点击结束").performClick()
    }
}
