package feedbacksubmit

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import org.json.JSONObject

/** Shows the server's answer to a submit that succeeded, and closes the screen. */
class FeedbackSubmitObserver(private val activity: Activity) : Observer<JSONObject> {
    override fun onChanged(value: JSONObject) {
        Toast.makeText(activity, value.optString("msg"), Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
