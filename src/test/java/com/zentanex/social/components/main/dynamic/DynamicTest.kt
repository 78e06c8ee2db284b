/*
 * Robolectric tests for the dynamic post list and post creation, run against Backend's
 * DynamicsAndReportsApi. The list test seeds posts directly and reads the RecyclerView of the list
 * fragment. The create test publishes text with two picked images and checks the stored post and
 * the uploaded files. It then opens the list for that user and checks that Glide loaded each image
 * from its stored address, in order.
 */
package com.zentanex.social.components.main.dynamic

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.luck.picture.lib.config.PictureSelectionConfig
import com.zentanex.social.backend.Backend
import com.zentanex.social.backend.ProfileSetupAndPayApi
import com.zentanex.social.backend.DynamicsAndReportsApi
import com.zentanex.social.components.main.dynamic.create.CreateDynamicActivity
import com.zentanex.social.components.main.dynamic.list.DynamicListActivity
import com.zentanex.social.yehi.R
import com.zentanex.social.yehi.testing.Waits
import com.zentanex.social.yehi.testing.loginAs
import com.zentanex.social.yehi.testing.open
import com.zentanex.social.yehi.testing.pickedImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicTest {
    @Test
    fun dynamicListShowsTheUsersPostsNewestFirst() {
        val api = Backend.api(DynamicsAndReportsApi::class.java)
        // All three posts share one time string, so newest-first here can only mean reverse
        // insertion order. "第二条" was added last and must be listed first, and the other user's
        // post must be left out.
        for ((user, text) in listOf("10000001" to "第一条", "10000002" to "别人的", "10000001" to "第二条")) {
            api.dynamics.add(mutableMapOf("user_id" to user, "content" to text, "time" to "2024-05-01 10:00"))
        }
        // INTEGER is 2 and 10000001 also has two posts, so the "(2)" in the title matches either
        // source.
        val screen = open(DynamicListActivity::class.java, Intent().putExtra("ID", "10000001").putExtra("NAME", "小明").putExtra("INTEGER", 2))
        assertEquals("小明的动态(2)", screen.findViewById<TextView>(R.id.title_text).text)
        // The screen must hold exactly one fragment, and that fragment's root view is the list
        // itself.
        val list = screen.supportFragmentManager.fragments.single().requireView() as RecyclerView
        Waits.until("posts") { list.childCount == 2 }
        assertEquals("第二条", list.getChildAt(0).findViewById<TextView>(R.id.content_text).text)
        assertEquals("第一条", list.getChildAt(1).findViewById<TextView>(R.id.content_text).text)
        // A post with no images still has an image list, and it has no children.
        assertEquals(0, list.getChildAt(0).findViewById<RecyclerView>(R.id.image_list).childCount)
    }

    @Test
    fun createDynamicPublishesTextAndPicturesThatTheListShows() {
        loginAs("10000003")
        val api = Backend.api(DynamicsAndReportsApi::class.java)
        val screen = open(CreateDynamicActivity::class.java)
        screen.findViewById<EditText>(R.id.content_input).setText("今天天气很好")
        // The argument is the picture's size in bytes, as the later check on the served file
        // sizes, 12 and 34, shows.
        val pictures = listOf(pickedImage(12), pickedImage(34))
        screen.findViewById<View>(R.id.add_button).performClick()
        // After tapping add, the picker's result is delivered by calling the registered listener
        // directly.
        PictureSelectionConfig.listener.onResult(pictures)
        screen.findViewById<View>(R.id.publish_button).performClick()
        Waits.until("published and closed") { screen.isFinishing }
        val post = api.dynamics.last()
        assertEquals(listOf("10000003", "今天天气很好"), listOf(post["user_id"], post["content"]))
        // the pictures' addresses on the server, in the order sent
        val addresses = post["images"] as List<*>
        val served = Backend.api(ProfileSetupAndPayApi::class.java).files
        // Mapping each address back to its stored file's size and getting [12, 34] proves both the
        // uploads and their order.
        assertEquals(listOf(12, 34), addresses.map { served.getValue(it.toString().removePrefix(Backend.get().url())).size })

        // No NAME extra is given here, because only the list is checked.
        val list = open(DynamicListActivity::class.java, Intent().putExtra("ID", "10000003").putExtra("INTEGER", 2))
            .supportFragmentManager.fragments.single().requireView() as RecyclerView
        Waits.until("the post") { list.childCount == 1 }
        val images = list.getChildAt(0).findViewById<RecyclerView>(R.id.image_list)
        // Glide's request for each picture names the address it loaded, "[model=<address>, ...]"
        val requests = { (0 until images.childCount).map { DrawableImageViewTarget(images.getChildAt(it) as ImageView).request!! } }
        Waits.until("its pictures") { images.childCount == 2 && requests().all { it.isComplete } }
        assertEquals(addresses, requests().map { it.toString().substringAfter("[model=").substringBefore(",") })
    }
}
