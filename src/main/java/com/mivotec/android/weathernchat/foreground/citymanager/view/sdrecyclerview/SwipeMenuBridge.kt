/*
 * Passed to menu click listeners, it carries the swipe direction and item position and lets the
 * listener close the open menu through the controller.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

/**
 * @Description: 菜单被点击时传递给菜单点击事件监听器的模型类，提供关闭菜单的方法。
 */
class SwipeMenuBridge(
    private val mController: Controller,
    /**
     * 方向
     */
    @get:SwipeRecyclerView.DirectionMode
    val direction: Int,
    /**
     * ItemView在RecyclerView中的位置
     */
    val position: Int) {

    /**
     * 关闭菜单
     */
    fun closeMenu() {
        mController.smoothCloseMenu()
    }
}
