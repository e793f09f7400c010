/*
 * Feeds a fixed list of already-built fragments to a ViewPager2: the page count is the list size,
 * and position n returns the fragment at index n.
 */
package com.mivotec.android.moduleuser.mymessage.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding

class MyMessageFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: ArrayList<BaseFragment<LayoutFullListviewBinding>>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]


}
