package settingsmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.NetApi
import net.Paths
import net.call

class SettingsViewModel : ViewModel() {
    /** Ends the session on the server, then runs [done]. */
    fun logout(done: () -> Unit) {
        viewModelScope.launch {
            NetApi.call(Paths.LOGOUT)
            done()
        }
    }
}
