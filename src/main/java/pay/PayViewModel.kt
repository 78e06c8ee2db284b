package pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.NetApi
import java.io.IOException

private const val PAY_REFERER = "pay/referer"

/** The pay page's referer: the address of the pay site, from the server, that the page's path is joined to. */
class PayViewModel : ViewModel() {
    @JvmField
    val referer = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            val answer = try {
                NetApi.post(PAY_REFERER)
            } catch (e: IOException) {
                return@launch
            }
            if (answer.optInt("code") == 1) referer.value = answer.getString("data")
        }
    }
}
