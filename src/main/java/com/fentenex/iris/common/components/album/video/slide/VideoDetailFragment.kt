/*
 * Shows videos in a pager, one page per string from the host activity's intent, and opens it at a
 * requested position. onCreateView inflates the layout and stores the binding. onActivityCreated,
 * which runs after it, fills the pager and moves to the start page.
 */
package com.fentenex.iris.common.components.album.video.slide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentanex.social.yehi.R
import databinding.FragmentVideoDetailBinding
import fragments.BaseFragment
import videoslide.VideoDetailAdapter

class VideoDetailFragment : BaseFragment() {

    lateinit var binding: FragmentVideoDetailBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is read from the host activity's intent, not from fragment arguments, and it
        // must be present or the !! throws.
        val originList = activity!!.intent.getStringArrayListExtra("LIST")!!.toList()
        binding.viewPager.adapter = VideoDetailAdapter(this, originList)
        // With no "INTEGER" extra, the index defaults to 0, the first page. Passing false jumps
        // there without a scroll animation.
        val index = activity!!.intent.getIntExtra("INTEGER", 0)
        binding.viewPager.setCurrentItem(index, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DataBindingUtil.inflate<FragmentVideoDetailBinding>(inflater, R.layout.fragment_video_detail, container, false).also { binding = it }.root
}
