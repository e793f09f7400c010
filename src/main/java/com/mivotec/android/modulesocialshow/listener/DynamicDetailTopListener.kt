/*
 * Single-callback contract for a click on a like control.
 */
package com.mivotec.android.modulesocialshow.listener

interface DynamicDetailTopListener {
    fun onClickLike()
}
