package pay

import android.webkit.WebView
import com.zentanex.social.activity.start.FooQActivity

/**
 * The WeChat H5 pay page: every page it opens is loaded with the referer header; the hand-over to
 * WeChat opens the app and the dialog that asks how the payment went.
 */
class WechatPayWebViewClient(private val activity: FooQActivity, private val referer: String) : PayWebViewClient(activity) {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("weixin:")) {
            if (openApp(url)) {
                FooQActivity.showWechatH5PayDialog(activity)
                activity.dialog.show()
            }
        } else {
            view.loadUrl(url, mapOf(activity.referrerHeaderName() to referer))
        }
        return true
    }
}
