package com.zentanex.social.components.main.dynamic

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.zentanex.social.backend.Backend
import com.zentanex.social.backend.KotlinApi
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
        val api = Backend.api(KotlinApi::class.java)
        for ((user, text) in listOf("10000001" to "第一条", "10000002" to "别人的", "10000001" to "第二条")) {
            api.dynamics.add(mutableMapOf("user_id" to user, "content" to text, "time" to "2024-05-01 10:00"))
        }
        val screen = open(DynamicListActivity::class.java, Intent().putExtra("ID", "10000001").putExtra("NAME", "小明").putExtra("INTEGER", 2))
        assertEquals("小明的动态(2)", screen.findViewById<TextView>(R.id.title_text).text)
        val list = screen.supportFragmentManager.fragments.single().requireView() as RecyclerView
        Waits.until("posts") { list.childCount == 2 }
        assertEquals("第二条", list.getChildAt(0).findViewById<TextView>(R.id.content_text).text)
        assertEquals("第一条", list.getChildAt(1).findViewById<TextView>(R.id.content_text).text)
    }

    @Test
    fun createDynamicPublishesTextAndPickedPictures() {
        loginAs("10000003")
        val api = Backend.api(KotlinApi::class.java)
        val screen = open(CreateDynamicActivity::class.java)
        screen.findViewById<EditText>(R.id.content_input).setText("今天天气很好")
        val image = pickedImage(12)
        screen.findViewById<View>(R.id.add_button).performClick()
        PictureSelectionConfig.listener.onResult(listOf(image))
        screen.findViewById<View>(R.id.publish_button).performClick()
        Waits.until("published and closed") { screen.isFinishing }
        val post = api.dynamics.last()
        assertEquals(listOf("10000003", "今天天气很好", listOf(12)), listOf(post["user_id"], post["content"], post["images"]))
    }
}
