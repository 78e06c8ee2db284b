/*
 * Each class here finds its views by id once, at construction, and exposes or fills them. Only the
 * upload-images binding observes data. It registers the picker's image collection, so a change
 * there triggers a rebind that refills the picture grid.
 */
package databinding

import adapter.PictureGridAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentanex.social.yehi.R
import feedbackmodel.ImagePicker

// Bindings of the list items and included parts that the screens' own bindings and adapters use.

class IncTitleBarBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val backButton: View = root.findViewById(R.id.back_button)
    private val titleText: TextView = root.findViewById(R.id.title_text)

    /**
     * A null title shows as empty text.
     */
    fun setTitle(title: String?) {
        titleText.text = title
    }
}

class IncUploadImagesBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    private val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    private val addButton: View = root.findViewById(R.id.add_button)
    private val adapter = PictureGridAdapter()
    private var imagePicker: ImagePicker? = null

    /**
     * Call this once per picker. It sets up the three-column grid, routes grid deletes and add
     * clicks to the picker, and forces a first bind.
     */
    fun setImagePicker(imagePicker: ImagePicker) {
        this.imagePicker = imagePicker
        recyclerView.layoutManager = GridLayoutManager(root.context, 3)
        recyclerView.adapter = adapter
        // A delete removes the image from the picker's collection only; the grid updates through
        // the registration below.
        adapter.itemListener = PictureGridAdapter.ItemListener { imagePicker.images.remove(it) }
        addButton.setOnClickListener { imagePicker.pick() }
        // Local field 0 is the one slot the base declares. A change there marks the binding dirty
        // and schedules bindViews.
        updateRegistration(0, imagePicker.images)
        invalidateAll()
    }

    override fun bindViews() {
        // Copies the current images into a new list, or gives an empty one before a picker is set.
        adapter.items = imagePicker?.images.orEmpty().toList()
    }
}

class ItemImageBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val image: ImageView = root.findViewById(R.id.image)
    val deleteButton: View = root.findViewById(R.id.delete_button)
}

class ItemPhotoBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    /**
     * The layout's root must itself be the image view, or this cast throws.
     */
    val image = root as ImageView
}

class FragmentDynamicListBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val recyclerView = root as RecyclerView
}

class ItemDynamicBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val contentText: TextView = root.findViewById(R.id.content_text)
    val timeText: TextView = root.findViewById(R.id.time_text)
    /**
     * The image grid gets three columns once, when the item binding is built.
     */
    val imageList: RecyclerView = root.findViewById<RecyclerView>(R.id.image_list).apply { layoutManager = GridLayoutManager(root.context, 3) }
}

class ItemDynamicImageBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val image = root as ImageView
}

class YemiActivityMyBlackListBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}

class YemiItemBlackListBindingImpl(component: DataBindingComponent?, root: View) : BoundLayout(component, root) {
    val nameText = root as TextView
}
