/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package toast

import android.widget.Toast
import com.zentanex.social.yehi.common.AppContext

fun showToast(text: String) {
    Toast.makeText(AppContext.applicationContext, text, Toast.LENGTH_SHORT).show()
}
