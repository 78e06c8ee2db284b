/*
 * Collects a new user's profile in Compose state and sends it in one request. Nickname suggestions
 * and the avatar upload go to the server as they happen, and the avatar field then holds the
 * address the server returned, which submit sends along with the rest. Results reach the screen as
 * finishEvent after a save and toastEvent for a missing field; failures of the calls are toasted
 * by call.
 */
package profile

import android.app.Activity
import android.app.DatePickerDialog
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import com.zentanex.social.yehi.common.AppContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.NetApi
import net.call
import java.io.File

private const val RANDOM_NICKNAME = "user/randomNickname"
private const val UPLOAD_AVATAR = "user/uploadAvatar"
private const val SETUP_PROFILE = "user/setupProfile"

/** First-run profile: avatar, gender, nickname, birthday and invite code, submitted together. */
class SetupProfileViewModel : ViewModel() {
    val finishEvent = MutableLiveData<Unit>()
    val toastEvent = MutableLiveData<String>()

    var avatar by mutableStateOf("")
        private set
    var birthday by mutableStateOf("")
        private set
    private val male = mutableStateOf(true)
    private val nicknameState = mutableStateOf("")
    private val inviteCodeState = mutableStateOf("")

    val isMale get() = male.value
    val nickname get() = nicknameState.value
    val inviteCode get() = inviteCodeState.value

    fun setMale(isMale: Boolean) {
        male.value = isMale
    }

    fun setNickname(nickname: String) {
        nicknameState.value = nickname
    }

    fun setInviteCode(inviteCode: String) {
        inviteCodeState.value = inviteCode
    }

    /**
     * The server's gender code is 1 for male and 2 otherwise; both the random nickname and the
     * submit send it.
     */
    private val sex get() = if (isMale) "1" else "2"

    fun randomNickname() {
        viewModelScope.launch {
            // The suggestion depends on the gender chosen at call time, and it replaces whatever
            // nickname was typed.
            NetApi.call(AppContext.applicationContext, RANDOM_NICKNAME, mapOf("sex" to sex))?.let { setNickname(it.getString("data")) }
        }
    }

    /** Lets the user pick a picture, uploads it and shows it as the avatar. */
    fun chooseAvatar(activity: ComponentActivity) {
        lateinit var launcher: ActivityResultLauncher<String>
        // Registers under a fixed key and unregisters as soon as the result arrives, so the key is
        // free for the next choice; launcher is lateinit because the callback refers to it.
        launcher = activity.activityResultRegistry.register("avatar", ActivityResultContracts.GetContent()) { uri ->
            launcher.unregister()
            if (uri != null) viewModelScope.launch {
                // Each pick overwrites the same cache file before it is uploaded.
                val file = File(activity.cacheDir, "avatar")
                withContext(Dispatchers.IO) {
                    activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                // The avatar shows only once the upload succeeds; on failure the earlier address
                // stays.
                NetApi.call(AppContext.applicationContext, UPLOAD_AVATAR, files = mapOf("avatar" to file))?.let { avatar = it.getString("data") }
            }
        }
        launcher.launch("image/*")
    }

    fun chooseBirthday(activity: Activity) {
        // The dialog opens on 1 January 2000. Month is zero-based, so picking 5 March 1995 gives
        // 1995-03-05.
        DatePickerDialog(activity, { _, year, month, day ->
            birthday = "%04d-%02d-%02d".format(year, month + 1, day)
        }, 2000, 0, 1).show()
    }

    fun submit() {
        // Checks run in order, so a blank nickname is reported before a missing birthday. A
        // nickname of only spaces counts as blank, and the one sent is trimmed.
        val missing = when {
            nickname.isBlank() -> "请填写昵称"
            birthday.isEmpty() -> "请选择出生日期"
            else -> null
        }
        if (missing != null) {
            toastEvent.value = missing
            return
        }
        viewModelScope.launch {
            val fields = mapOf("sex" to sex, "nickname" to nickname.trim(), "birthday" to birthday, "invite_code" to inviteCode, "avatar" to avatar)
            if (NetApi.call(AppContext.applicationContext, SETUP_PROFILE, fields) != null) finishEvent.value = Unit
        }
    }
}
