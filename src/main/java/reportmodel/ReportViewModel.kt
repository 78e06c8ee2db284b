package reportmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import feedbackmodel.FeedbackViewModel
import net.Paths

typealias ReportResultObserver = feedbackresult.FeedbackResultObserver

/** A report on user [id]: the reason and images, sent as feedback is. */
class ReportViewModel(private val id: String?) : FeedbackViewModel() {
    override val path = Paths.REPORT

    override fun fields() = super.fields() + ("id" to id.orEmpty())
}

class ReportViewModelFactory(private val id: String?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = ReportViewModel(id) as T
}
