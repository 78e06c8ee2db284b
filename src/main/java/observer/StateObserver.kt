package observer

import android.app.Activity
import android.app.ProgressDialog
import androidx.lifecycle.Observer

/** Shows a waiting dialog while the state is true. */
class StateObserver(private val activity: Activity) : Observer<Boolean> {
    private var dialog: ProgressDialog? = null

    override fun onChanged(value: Boolean) {
        dialog?.dismiss()
        dialog = if (value) ProgressDialog.show(activity, null, "请稍候…") else null
    }
}
