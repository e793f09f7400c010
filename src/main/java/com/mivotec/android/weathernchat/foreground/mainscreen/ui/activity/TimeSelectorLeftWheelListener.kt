/*
 * Reacts to a selection on a time-selector wheel by updating a start/end pair of hour indexes in
 * the range 0..23, and moves wheelLeft when the pair has to be corrected. isGoHome picks the home
 * pair or the work pair. The indexes live in IntRef holders passed in, so any other holder of the
 * same refs sees each update.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.app.Activity
import android.widget.PopupWindow

import com.contrarywind.listener.OnItemSelectedListener
import com.mivotec.android.weathernchat.databinding.PopupTimeSelectorBinding

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class TimeSelectorLeftWheelListener(private val binding: PopupTimeSelectorBinding,
                                private val activity: TravelSettingActivity,
                                private val isGoHome: Boolean,
                                private val context: Activity,
                                private val currHomeStartIndex: Ref.IntRef,
                                private val currWorkStartIndex: Ref.IntRef,
                                private val currHomeEndIndex: Ref.IntRef,
                                private val currWorkEndIndex: Ref.IntRef,
                                private val window: PopupWindow) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        // The home and work branches are identical apart from which pair of refs they touch.
        if (isGoHome){
            // A selection at or before the start pulls the start back to one before it, e.g. start
            // 5, index 4 gives start 3 and end 4.
            if (index <= currHomeStartIndex.element){
                var tempIndex =  index - 1
                if (tempIndex < 0){
                    // Wraps around the day: index 0 gives tempIndex -1, which becomes abs(24 - 1)
                    // = 23.
                    tempIndex = abs(24 - ((index + 1)))
                }

                binding.wheelLeft.currentItem = tempIndex
                currHomeStartIndex.element = tempIndex
                currHomeEndIndex.element = index
                return
            }else{
                // A gap of more than three moves the start to three before the index, e.g. start
                // 5, index 10 gives start 7 and end 10.
                if (index - currHomeStartIndex.element > 3){
                    var temp = 0
                    temp = index - 3
                    if (temp < 0){
                        temp = abs((24 - (index + 3)))
                    }
                    binding.wheelLeft.currentItem = temp
                    currHomeStartIndex.element = temp
                    currHomeEndIndex.element = index
                    return

                }else{
                    // A gap of 1 to 3 is accepted as it is, and only the end is recorded.
                    currHomeEndIndex.element = index
                }
            }
        }else{
            // Same rules as the home branch, applied to the work pair.
            if (index <= currWorkStartIndex.element){
                var tempIndex =  index - 1
                if (tempIndex < 0){
                    tempIndex = abs(24 - (index + 1))
                }

                binding.wheelLeft.currentItem = tempIndex
                currWorkStartIndex.element = tempIndex
                currWorkEndIndex.element = index
                return
            }else{
                if (index - currWorkStartIndex.element > 3){
                    var temp = 0
                    temp = index - 3
                    if (temp < 0){
                        temp = abs((24 - (index + 3)))
                    }
                    binding.wheelLeft.currentItem = temp
                    currWorkStartIndex.element = temp
                    currWorkEndIndex.element = index
                    return

                }else{
                    currWorkEndIndex.element = index
                }
            }
        }
    }
}
