/*
 * Callbacks a list item's view holder gets when a drag selects it and when the drag ends.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.listener

interface IItemTouchHelperViewHolder {

    /**
     * item被选中时候回调
     */
    fun onItemSelected()

    /**
     * 完成拖动
     */
    fun onItemClear()

}
