/*
 * Reacts to a selection on a time-selector wheel by updating a start/end pair of hour indexes in
 * the range 0..23, and moves wheelRight when the end has to be corrected. isGoHome picks the home
 * pair or the work pair of IntRef holders, which are shared with every other holder of the same
 * refs. The selected index always becomes the new start.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.app.Activity
import android.widget.PopupWindow

import com.contrarywind.listener.OnItemSelectedListener
import com.mivotec.android.weathernchat.databinding.PopupTimeSelectorBinding

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class TimeSelectorRightWheelListener(private val binding: PopupTimeSelectorBinding,
                                private val activity: TravelSettingActivity,
                                private val isGoHome: Boolean,
                                private val context: Activity,
                                private val currHomeStartIndex: Ref.IntRef,
                                private val currWorkStartIndex: Ref.IntRef,
                                private val currHomeEndIndex: Ref.IntRef,
                                private val currWorkEndIndex: Ref.IntRef,
                                private val window: PopupWindow) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        if (isGoHome){
            // A selection at or past the end pushes the end to one after it, e.g. end 10, index 12
            // gives end 13 and start 12.
            if (index >= currHomeEndIndex.element){
                var tempIndex =  index + 1
                if (tempIndex > 23){
                    // Wraps past midnight: index 23 gives 24, which becomes abs(24 - 24) = 0.
                    tempIndex = abs(24 - tempIndex)
                }

                binding.wheelRight.currentItem = tempIndex
                currHomeEndIndex.element = tempIndex
                currHomeStartIndex.element = index
                return
            }else{
                // When the end is more than three ahead, it is pulled in to three after the index,
                // e.g. end 12, index 4 gives end 7 and start 4.
                if (currHomeEndIndex.element - index > 3){
                    var temp = index
                    var result = 0
                    if (temp + 1 <= 23){
                        temp = temp + 3
                        result = temp
                    }else{
                        temp = temp + 3
                        // Wrap case: index 23 would give abs(24 - 26) = 2.
                        result = abs(24 - temp)
                    }
                    binding.wheelRight.currentItem = result
                    currHomeEndIndex.element = result
                    currHomeStartIndex.element = index
                    return

                }else{
                    // A gap of 1 to 3 is kept, and only the start is recorded.
                    currHomeStartIndex.element = index
                }
            }
        }else{
            // Same rules as the home branch, applied to the work pair.
            if (index >= currWorkEndIndex.element){
                var tempIndex =  index + 1
                if (tempIndex > 23){
                    tempIndex = abs(24 - tempIndex)
                }

                binding.wheelRight.currentItem = tempIndex
                currWorkEndIndex.element = tempIndex
                currWorkStartIndex.element = index
                return
            }else{
                if (currWorkEndIndex.element - index > 3){
                    var temp = index
                    var result = 0
                    if (temp + 1 <= 23){
                        temp = temp + 3
                        result = temp
                    }else{
                        temp = temp + 3
                        result = abs(24 - temp)
                    }
                    binding.wheelRight.currentItem = result
                    currWorkEndIndex.element = result
                    currWorkStartIndex.element = index
                    return

                }else{
                    currWorkStartIndex.element = index
                }
            }

        }
    }
}
