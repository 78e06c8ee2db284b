package com.zentanex.social.yehi.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.zentanex.social.backend.Backend
import com.zentanex.social.yehi.common.AppContext
import com.zentanex.social.yehi.utils.Tools
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts [type] from [intent], as the app would, and runs what it posted. */
fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T {
    val activity = Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Logs [userId] in on the backend stand-in and in the app. */
fun loginAs(userId: String) {
    val token = Backend.get().login(userId)
    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token)
}

/**
 * An image as the picture picker returns it, of [bytes] bytes. Robolectric's clock starts anew in
 * each test, and the picker ignores an open within 800 ms of the last: this also lets it open again.
 */
fun pickedImage(bytes: Int): LocalMedia {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").run {
        isAccessible = true
        setLong(null, Long.MIN_VALUE / 2)
    }
    return LocalMedia().apply { compressPath = File.createTempFile("picked", ".jpg").apply { writeBytes(ByteArray(bytes)) }.path }
}
