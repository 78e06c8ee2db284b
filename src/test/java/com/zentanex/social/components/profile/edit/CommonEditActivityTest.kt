/*
 * Robolectric tests for the generic one-field edit screen. The title and the count come from the
 * NAME, CONTENT and max_length extras. Typing past the limit and typing emoji are both filtered
 * out of the field, and save returns RESULT_OK with the name and the edited text.
 */
package com.zentanex.social.components.profile.edit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentanex.social.yehi.R
import com.zentanex.social.yehi.testing.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonEditActivityTest {
    @Test
    fun returnsTheEditedTextAndRefusesTypingPastMaxLength() {
        val screen = open(CommonEditActivity::class.java, Intent().putExtra("NAME", "昵称").putExtra("CONTENT", "小明").putExtra("max_length", 5))
        assertEquals("昵称", screen.findViewById<TextView>(R.id.tv_title).text)
        // The two characters of "小明" against max_length 5 give "2/5".
        assertEquals("2/5", screen.findViewById<TextView>(R.id.tv_count).text)
        val input = screen.findViewById<EditText>(R.id.et_input)
        input.text.append("同学你好")
        // Appending four characters to two under a limit of five keeps only the first three
        // appended, five characters in all.
        assertEquals("小明同学你", input.text.toString())
        screen.findViewById<View>(R.id.tv_save).performClick()
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("昵称", "小明同学你"), listOf(result.getStringExtra("NAME"), result.getStringExtra("CONTENT")))
    }

    @Test
    fun emojiAreKeptOut() {
        val input = open(CommonEditActivity::class.java, Intent().putExtra("max_length", 20)).findViewById<EditText>(R.id.et_input)
        // The surrogate pair is dropped while the text on both sides of it stays.
        input.text.append("开心\uD83D\uDE00一天")
        assertEquals("开心一天", input.text.toString())
    }
}
