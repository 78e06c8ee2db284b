package net

import org.json.JSONObject
import java.io.File
import java.io.IOException

/** The server paths of the Kotlin screens (under URLs.HOST). */
object Paths {
    const val DYNAMIC_LIST = "dynamic/list"
    const val DYNAMIC_PUBLISH = "dynamic/publish"
    const val FEEDBACK = "user/feedback"
    const val REPORT = "user/report"
    const val BLACKLIST = "user/blacklist"
    const val LOGOUT = "user/logout"
}

/** [NetApi.post], with a failed connection answered as a failed call (`code` 0, the failure as `msg`). */
suspend fun NetApi.call(path: String, fields: Map<String, String> = emptyMap(), files: Map<String, File> = emptyMap()): JSONObject =
    try {
        post(path, fields, files)
    } catch (e: IOException) {
        JSONObject().put("code", 0).put("msg", e.toString())
    }
