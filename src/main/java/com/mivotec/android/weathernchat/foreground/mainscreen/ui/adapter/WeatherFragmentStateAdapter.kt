/*
 * Serves a ViewPager2 from a fixed list of ready-made fragment instances, returning those same
 * instances as pages. Each page's item id is its instance's hash code, and containsItem checks ids
 * against a snapshot taken at construction.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mivotec.weather.modulesharedsource.base.BaseFragment

class WeatherFragmentStateAdapter(fragmentManager: FragmentManager,
                                  fragmentActivity: FragmentActivity,
                                  private val fragments: ArrayList<out BaseFragment<out ViewBinding>>
                                 ) : FragmentStateAdapter(fragmentManager, fragmentActivity.lifecycle) {


    /**
     * Built once from the constructor list, so ids of fragments added to the list later are not
     * found by containsItem.
     */
    private val pageIds = fragments.map { it.hashCode().toLong() }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): BaseFragment<out ViewBinding> {
        return fragments[position]
    }

    /**
     * Must produce the same value as pageIds for the same fragment, or the adapter cannot match
     * pages to their ids.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageIds.contains(itemId)
    }


}
