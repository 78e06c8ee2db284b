/*
 * Shows one user's post list. It reads an ID, a name and a count from the launching intent and
 * titles the screen with the name and count. It then places a list fragment in the container,
 * passing the ID and a fixed integer argument.
 */
package com.zentanex.social.components.main.dynamic.list

import android.annotation.SuppressLint
import android.os.Bundle
import com.zentanex.social.common.components.BaseActivity
import databinding.ActivityDynamicListBinding
import dynamiclist.DynamicListFragment

class DynamicListActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDynamicListBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        // A missing ID extra becomes an empty string, so the fragment receives a non-null ID.
        val uid: String? = intent.getStringExtra("ID") ?: ""
        val name = intent.getStringExtra("NAME")
        // When the INTEGER extra is absent this falls back to 0, and the title then shows a count
        // of 0.
        val number = intent.getIntExtra("INTEGER", DEFAULT_INTEGER)
        binding.setTitle("${name}的动态($number)")
        binding.titleBar.backButton.setOnClickListener { finish() }
        val fragments = supportFragmentManager
        val fragmentTransaction = fragments.beginTransaction()
        val fragment = DynamicListFragment()
        val bundle = Bundle()
        bundle.putInt("INTEGER", 2)
        bundle.putString("ID", uid)
        fragment.arguments = bundle
        // replace removes any fragment already in the container before adding this one, which
        // reads its ID from the bundle.
        fragmentTransaction.replace(com.netease.nim.demo.R.id.ll_container, fragment)
        fragmentTransaction.commit()
    }

    companion object {
        const val DEFAULT_INTEGER = 0
    }
}
