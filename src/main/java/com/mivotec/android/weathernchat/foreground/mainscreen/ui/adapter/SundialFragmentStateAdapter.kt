/*
 * Supplies a fixed list of fragment instances to ViewPager2. createFragment hands back the
 * existing instance at a position rather than building a new one. getItemId and containsItem both
 * derive ids from each fragment's hashCode, which lets FragmentStateAdapter match saved pages to
 * current ones.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mivotec.weather.modulesharedsource.base.BaseFragment

/**
 * <pre>
 *     desc   : 页面适配器，用于viewpager2管理
 * </pre>
 */
class SundialFragmentStateAdapter(
    fragmentActivity: FragmentActivity,
    private val dataList: ArrayList<out BaseFragment<out ViewBinding>>
) :
    FragmentStateAdapter(
        fragmentActivity
    ) {
    /**
     * Ids are computed once at construction, and containsItem checks against this list.
     */
    private val pageIds: List<Long> = dataList.map { it.hashCode().toLong() }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        return dataList[position]
    }

    /**
     * Must match the values stored in pageIds for containsItem to accept the id.
     */
    override fun getItemId(position: Int): Long {
        return dataList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageIds.contains(itemId)
    }
}
