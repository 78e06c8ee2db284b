/*
 * An empty ViewModel that holds no state and adds nothing to its base class.
 */
package aboutmodel

import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel()
