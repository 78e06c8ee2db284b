package feedbackresult

import androidx.lifecycle.Observer

/** Keeps the picked images' result observed; the image grid follows the picker's list itself. */
class FeedbackResultObserver private constructor() : Observer<Any?> {
    override fun onChanged(value: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = FeedbackResultObserver()
    }
}
