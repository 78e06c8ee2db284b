package settingsmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.yehi.common.AppContext
import com.zentanex.social.yehi.utils.Tools
import kotlinx.coroutines.launch
import net.NetApi
import net.Paths
import net.call

class SettingsViewModel : ViewModel() {
    /** Ends the session on the server and forgets its token here, then runs [done]. */
    fun logout(done: () -> Unit) {
        viewModelScope.launch {
            NetApi.call(AppContext.applicationContext, Paths.LOGOUT)
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "")
            done()
        }
    }
}
