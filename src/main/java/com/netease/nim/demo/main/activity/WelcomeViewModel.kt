/*
 * Checks the server for an audit flag when the welcome screen starts. It publishes the result to
 * observers, stores it in preferences, and falls back to a toast when the response cannot be
 * parsed.
 */
package com.netease.nim.demo.main.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appinfo.AppContext
import appinfo.ClientInfo
import com.netease.nim.demo.config.preference.Preferences
import kotlinx.coroutines.launch
import livedata.ObservableLiveData
import net.NetApi
import netparse.parseJsonModel
import toast.showToast

class WelcomeViewModel : ViewModel() {
    val observableIsAudit = ObservableLiveData<Boolean>()

    /**
     * The coroutine runs in viewModelScope, so clearing the model cancels the request.
     */
    fun fetchData() = viewModelScope.launch {
        val api = NetApi.instance
        val response = api.service.checkAudit(ClientInfo.of(AppContext.instance).toString(), "yehi")

        // The response code becomes a boolean: code 1 gives true, and any other code, such as 0,
        // gives false. The raw code is saved either way. The toast shows only when parsing returns
        // null.
        parseJsonModel(response)?.also {
            observableIsAudit.value = it.code == 1
            Preferences.saveIsAudit(it.code)
        } ?: showToast("网络不给力，请稍后再试")
    }
}
