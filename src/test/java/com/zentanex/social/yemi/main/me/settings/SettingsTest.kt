/*
 * Checks the settings menu, the about screen and the blacklist against the loopback server. Each
 * menu item must start its screen. Logging out must clear the token pref, appear in the server's
 * loggedOut list and start the app's launch activity. The blacklist test fills the server's list
 * for the logged-in user before the screen opens.
 */
package com.zentanex.social.yemi.main.me.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentanex.social.backend.Backend
import com.zentanex.social.backend.DynamicsAndReportsApi
import com.zentanex.social.yehi.R
import com.zentanex.social.yehi.common.AppContext
import com.zentanex.social.yehi.testing.Waits
import com.zentanex.social.yehi.testing.loginAs
import com.zentanex.social.yehi.testing.open
import com.zentanex.social.yehi.utils.Tools
import com.zentanex.social.yemi.main.me.settings.about.AboutActivity
import com.zentanex.social.yemi.main.me.settings.blacklist.MyBlackListActivity
import com.zentanex.social.yemi.main.me.settings.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun itemsOpenBlacklistFeedbackAboutAndLogOut() {
        loginAs("10000005")
        val settings = open(SettingsActivity::class.java)
        // Each nextStartedActivity call removes the intent it returns, so each item's assertion
        // sees only its own click.
        for ((item, screen) in listOf(R.id.blacklist_item to MyBlackListActivity::class.java, R.id.feedback_item to FeedbackActivity::class.java, R.id.about_item to AboutActivity::class.java)) {
            settings.findViewById<View>(item).performClick()
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        settings.findViewById<View>(R.id.logout_item).performClick()
        Waits.until("logged out") { Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").isEmpty() }
        assertEquals("10000005", Backend.api(DynamicsAndReportsApi::class.java).loggedOut.last())
        // Compares with the package's launch intent, so the check holds whichever activity the
        // manifest makes the launcher.
        val start = settings.packageManager.getLaunchIntentForPackage(settings.packageName)!!.component
        assertEquals(start, shadowOf(settings).nextStartedActivity.component)
    }

    @Test
    fun aboutShowsTheVersion() {
        assertEquals("yehiV1.0", open(AboutActivity::class.java).findViewById<TextView>(R.id.version_text).text)
    }

    @Test
    fun blacklistShowsMyBlockedUsersFromTheServer() {
        loginAs("10000006")
        Backend.api(DynamicsAndReportsApi::class.java).blacklists["10000006"] = listOf(mapOf("user_id" to "10000007", "nick_name" to "小红"))
        val list = open(MyBlackListActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        Waits.until("blacklist") { list.childCount == 1 }
        // The cast also asserts that each blacklist row is a plain TextView.
        assertEquals("小红", (list.getChildAt(0) as TextView).text)
    }
}
