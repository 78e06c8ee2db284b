/*
 * Screen shell whose onCreate only runs BlankActivity's own setup and adds nothing else.
 */
package com.zentanex.social.yemi.main.chat

import android.os.Bundle

import com.zentanex.social.yemi.blank.BlankActivity

/**
 * 活动公告
 */
class ActivityMsgActivity : BlankActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
