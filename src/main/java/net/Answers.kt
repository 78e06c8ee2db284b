package net

import android.content.Context
import android.widget.Toast
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Posts to the server like [NetApi.post]; returns the answer when its code is 1 (ok), else shows
 * its message, or the failed connection, as a toast and returns null.
 */
suspend fun NetApi.call(context: Context, path: String, fields: Map<String, String> = emptyMap(), files: Map<String, File> = emptyMap()): JSONObject? {
    val answer = try {
        post(path, fields, files)
    } catch (e: IOException) {
        null
    }
    if (answer?.optInt("code") == 1) return answer
    Toast.makeText(context, answer?.optString("msg") ?: "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
    return null
}
