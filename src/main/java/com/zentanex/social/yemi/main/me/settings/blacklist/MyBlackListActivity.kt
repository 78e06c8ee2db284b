/*
 * Sets up a list bound to the blacklist layout, then fetches the blocked users in a coroutine and
 * hands them to the adapter, which shows each user's nickname.
 */
package com.zentanex.social.yemi.main.me.settings.blacklist

import adapter.BoundListAdapter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.yehi.R
import databinding.YemiActivityMyBlackListBindingImpl
import databinding.YemiItemBlackListBindingImpl
import kotlinx.coroutines.launch
import net.NetApi
import net.Paths
import net.call
import org.json.JSONObject

/** The users I have blocked, from the server. */
class MyBlackListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: YemiActivityMyBlackListBindingImpl = DataBindingUtil.setContentView(this, R.layout.yemi_activity_my_black_list)
        // optString gives an empty name when nick_name is missing.
        val adapter = BoundListAdapter<JSONObject, YemiItemBlackListBindingImpl>(R.layout.yemi_item_black_list) { item, user ->
            item.nameText.text = user.optString("nick_name")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // lifecycleScope cancels the request when the activity is destroyed.
        lifecycleScope.launch {
            // A null answer returns early and leaves the list empty. A data array of three users
            // becomes three rows in server order.
            val users = NetApi.call(this@MyBlackListActivity, Paths.BLACKLIST)?.getJSONArray("data") ?: return@launch
            adapter.items = List(users.length()) { users.getJSONObject(it) }
        }
    }
}
