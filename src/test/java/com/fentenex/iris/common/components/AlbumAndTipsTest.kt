/*
 * Robolectric checks for simple screens opened through the shared open helper. Both album screens
 * get the same two-item list and must show two grid cells. Clicking the second cell must hand that
 * item to an ACTION_VIEW viewer with the album's own MIME pattern, and back must finish the album.
 * The tips screen must finish on its close button, and each message page must have its title as
 * the first view of its content.
 */
package com.fentenex.iris.common.components

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenex.iris.common.components.album.photo.PhotoAlbumActivity
import com.fentenex.iris.common.components.album.video.VideoAlbumActivity
import com.fentenex.iris.common.components.tips.TipsActivity
import com.zentanex.social.yehi.R
import com.zentanex.social.yehi.testing.open
import com.zentanex.social.yemi.main.chat.ActivityMsgActivity
import com.zentanex.social.yemi.main.chat.SystemMsgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumAndTipsTest {
    @Test
    fun albumsShowTheirItemsAndOpenOneInAViewer() {
        val items = arrayOf(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///sdcard/b.mp4"))
        for ((type, mime) in listOf(PhotoAlbumActivity::class.java to "image/*", VideoAlbumActivity::class.java to "video/*")) {
            val album = open(type, Intent().putExtra("LIST", items).putExtra("ID", "10000001"))
            val grid = album.findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals(2, grid.childCount)
            // The cell at index 1 holds b.mp4, so the viewer's data is compared with items[1].
            grid.getChildAt(1).performClick()
            // nextStartedActivity also takes the intent off the shadow's queue, so each pass of
            // the loop sees only its own launch.
            val viewer = shadowOf(album).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, viewer.action)
            assertEquals(items[1], viewer.data)
            assertEquals(mime, viewer.type)
            album.findViewById<View>(R.id.back_button).performClick()
            assertTrue(album.isFinishing)
        }
    }

    @Test
    fun tipsCloseOnTheirButton() {
        val tips = open(TipsActivity::class.java)
        tips.findViewById<View>(R.id.close_button).performClick()
        assertTrue(tips.isFinishing)
    }

    @Test
    fun messagePagesShowTheirTitle() {
        for ((type, title) in listOf(ActivityMsgActivity::class.java to "活动公告", SystemMsgActivity::class.java to "系统通知")) {
            val page = open(type).findViewById<ViewGroup>(android.R.id.content)
            // The cast fails unless the first child of the content root is a TextView.
            assertEquals(title, (page.getChildAt(0) as TextView).text)
        }
    }
}
