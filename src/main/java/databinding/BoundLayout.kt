package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * What the data-binding compiler would generate into each binding (no compiler runs here): the root
 * marked as bound; a change of a variable or of an observable it registered runs [bindViews] again.
 */
abstract class BoundLayout(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 1) {
    private var dirty = false

    init {
        setRootTag(root)
    }

    protected open fun bindViews() {}

    override fun executeBindings() {
        dirty = false
        bindViews()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun setVariable(variableId: Int, value: Any?) = false
}
