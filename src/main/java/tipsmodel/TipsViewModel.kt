/*
 * Raises finishEvent when finish is called, for the observing screen to act on.
 */
package tipsmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TipsViewModel : ViewModel() {
    val finishEvent = MutableLiveData<Unit>()

    fun finish() {
        finishEvent.value = Unit
    }
}
