/*
 * Inflates a vertical list of posts, then fetches the posts for the user and type given in the
 * arguments. Each post shows its text, its time and a three-column grid of its pictures.
 */
package dynamiclist

import adapter.BoundListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zentanex.social.yehi.R
import databinding.FragmentDynamicListBindingImpl
import databinding.ItemDynamicBindingImpl
import databinding.ItemDynamicImageBindingImpl
import kotlinx.coroutines.launch
import net.NetApi
import net.Paths
import net.call
import org.json.JSONArray
import org.json.JSONObject

/** The posts of user `ID` (argument) of list type `INTEGER`, from the server, each with its pictures. */
class DynamicListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDynamicListBindingImpl = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_list, container, false)
        val adapter = BoundListAdapter<JSONObject, ItemDynamicBindingImpl>(R.layout.item_dynamic) { item, post ->
            item.contentText.text = post.optString("content")
            item.timeText.text = post.optString("time")
            // A post without an images array shows an empty grid.
            val images = post.optJSONArray("images") ?: JSONArray()
            // Every bind builds a fresh picture adapter, so a recycled row never keeps the
            // previous post's pictures.
            item.imageList.adapter = BoundListAdapter<String, ItemDynamicImageBindingImpl>(R.layout.item_dynamic_image) { picture, url ->
                Glide.with(picture.image).load(url).into(picture.image)
            }.apply { items = List(images.length()) { images.getString(it) } }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        // Throws when the fragment was created without arguments.
        val args = requireArguments()
        // Scoped to the view's lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing ID sends an empty id, and a missing INTEGER sends "0".
            val fields = mapOf("id" to args.getString("ID").orEmpty(), "type" to args.getInt("INTEGER").toString())
            // A null answer leaves the list empty.
            val posts = NetApi.call(inflater.context, Paths.DYNAMIC_LIST, fields)?.getJSONArray("data") ?: return@launch
            adapter.items = List(posts.length()) { posts.getJSONObject(it) }
        }
        return binding.root
    }
}
