package net

import com.lzy.okgo.model.HttpParams
import com.zentanex.social.yehi.common.api.URLs
import com.zentanex.social.yehi.utils.Tools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/** The Kotlin screens' client of the app's server (base address: [URLs.HOST]). */
object NetApi {
    private val client = OkHttpClient()

    /**
     * POSTs form fields, signed as [Tools.getSign] signs them, and files as multipart parts, to
     * [URLs.HOST] + [path] off the main thread.
     * Returns the answer's JSON (`code`, `msg`, `data`); a failed connection throws.
     */
    suspend fun post(path: String, fields: Map<String, String> = emptyMap(), files: Map<String, File> = emptyMap()): JSONObject =
        withContext(Dispatchers.IO) {
            val params = HttpParams().apply { fields.forEach { (k, v) -> put(k, v) } }
            Tools.getSign(params)
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.urlParamsMap.forEach { (k, v) -> addFormDataPart(k, v[0]) }
                files.forEach { (k, f) -> addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType())) }
            }.build()
            client.newCall(Request.Builder().url(URLs.HOST + path).post(body).build()).execute().use {
                JSONObject(it.body!!.string())
            }
        }
}
