/*
 * A generic RecyclerView adapter that inflates one data-binding layout for every row and passes
 * each row's binding and item to the show callback. Subclasses can override onBindViewHolder
 * instead of passing show.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list whose items each show in one data-bound [layout]. */
open class BoundListAdapter<T, B : ViewDataBinding>(private val layout: Int, private val show: (B, T) -> Unit = { _, _ -> }) :
    RecyclerView.Adapter<BoundListAdapter.Holder<B>>() {

    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    var items: List<T> = emptyList()
        set(value) {
            field = value
            /**
             * Every assignment redraws all rows with no diffing, even when the new list equals the
             * old one.
             */
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder<B>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = show(holder.binding, items[position])
}
