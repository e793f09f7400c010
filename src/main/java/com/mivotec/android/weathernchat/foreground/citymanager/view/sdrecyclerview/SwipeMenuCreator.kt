package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

/**
 * 菜单创建接口
 */
interface SwipeMenuCreator {
    //position 代表触发菜单处Item的位置
    fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int)
}
