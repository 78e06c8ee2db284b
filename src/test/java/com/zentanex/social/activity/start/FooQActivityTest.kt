/*
 * Robolectric tests for the pay page screen. A helper starts FooQActivity with a relative page
 * path under "zhifu" and a type under "biao", then waits until its web view has loaded a URL. With
 * the "weixin" type the screen must load the backend URL plus the path, send a referrer header and
 * use a WechatPayWebViewClient. With another type it must load the same URL with no extra headers
 * and use a plain PayWebViewClient.
 */
package com.zentanex.social.activity.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zentanex.social.backend.Backend
import com.zentanex.social.yehi.testing.Waits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pay.PayWebViewClient
import pay.WechatPayWebViewClient

@RunWith(AndroidJUnit4::class)
class FooQActivityTest {
    /**
     * Waiting on lastLoadedUrl means no test inspects the web view before some URL has been
     * loaded.
     */
    private fun open(type: String): FooQActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FooQActivity::class.java)
            .putExtra("zhifu", "pay/h5?order=8").putExtra("biao", type)
        val activity = Robolectric.buildActivity(FooQActivity::class.java, intent).setup().get()
        Waits.until("the pay page") { shadowOf(activity.webView).lastLoadedUrl != null }
        return activity
    }

    @Test
    fun wechatPathLoadsRefererPlusPageWithHeaderAndAsksHowItWent() {
        val referer = Backend.get().url()
        val activity = open("weixin")
        val web = shadowOf(activity.webView)
        // The expected URL is plain string concatenation of the backend base and the path from the
        // extra, with no separator added.
        assertEquals(referer + "pay/h5?order=8", web.lastLoadedUrl)
        assertEquals(mapOf(activity.referrerHeaderName() to referer), web.lastAdditionalHttpHeaders)

        // Calls the deprecated String overload directly, as if the page navigated to the weixin
        // scheme, and that must bring up the activity's dialog.
        @Suppress("DEPRECATION")
        (web.webViewClient as WechatPayWebViewClient).shouldOverrideUrlLoading(activity.webView, "weixin://wap/pay?prepayid=8")
        assertTrue(activity.dialog.isShowing)
    }

    @Test
    fun otherPathLoadsWithoutHeader() {
        val referer = Backend.get().url()
        val activity = open("zhifubao")
        val web = shadowOf(activity.webView)
        assertEquals(referer + "pay/h5?order=8", web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders.isNullOrEmpty())
        // Both checks are needed: the client has to be a PayWebViewClient and must not be a
        // WechatPayWebViewClient.
        assertTrue(web.webViewClient is PayWebViewClient && web.webViewClient !is WechatPayWebViewClient)
    }
}
