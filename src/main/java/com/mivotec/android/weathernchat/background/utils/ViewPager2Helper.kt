/*
 * Forwards every page-change event from a ViewPager2 to a MagicIndicator, so the indicator follows
 * swipes, selections and scroll states.
 */
package com.mivotec.android.weathernchat.background.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 *
 * 类描述：ViewPager2 帮助类，实现绑定并结合MagicIndicator使用
 *
 */
object ViewPager2Helper {
    /**
     * 将ViewPager2和指示器绑定到一起，更方便使用
     *
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // Each call registers a new callback and never removes it, so binding the same pair twice
        // delivers every event to the indicator twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
