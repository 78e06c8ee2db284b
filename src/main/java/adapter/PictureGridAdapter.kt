/*
 * Loads each picked path from its local file into the row's image and wires the row's delete
 * button to itemListener. It overrides row binding, so the base show callback is not used.
 */
package adapter

import com.bumptech.glide.Glide
import com.zentanex.social.yehi.R
import databinding.ItemImageBindingImpl
import java.io.File

/** The pictures picked for upload, each with a button that takes it out. */
class PictureGridAdapter : BoundListAdapter<String, ItemImageBindingImpl>(R.layout.item_image) {
    fun interface ItemListener {
        fun onDelete(path: String)
    }

    var itemListener: ItemListener? = null

    override fun onBindViewHolder(holder: Holder<ItemImageBindingImpl>, position: Int) {
        val path = items[position]
        Glide.with(holder.binding.image).load(File(path)).into(holder.binding.image)
        // The listener captures the path rather than the position, so a tap reports the picture
        // that was bound. A tap does nothing while itemListener is null.
        holder.binding.deleteButton.setOnClickListener { itemListener?.onDelete(path) }
    }
}
