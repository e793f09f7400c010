/*
 * Gives a frame step for about 60 fps (integer division makes it 16 ms) and checks whether a state
 * array contains a given state, treating a null array as not containing it.
 */
package com.mivotec.android.moduleuser.view.switchbutton

object ViewUtil {
    const val FRAME_DURATION: Long = 1000 / 60

    fun hasState(states: IntArray?, state: Int): Boolean {
        states ?: return false
        for (s in states) {
            if (s == state) {
                return true
            }
        }
        return false
    }
}
