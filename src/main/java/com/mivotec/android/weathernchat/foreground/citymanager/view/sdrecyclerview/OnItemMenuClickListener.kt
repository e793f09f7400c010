package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

/**
 * 菜单按钮点击监听事件。
 */
interface OnItemMenuClickListener {

    /**
     * 菜单项被点击时触发该事件。
     *
     * @param menuBridge 连接对象，封装按钮所需的数据和一个关闭菜单的方法。
     * @param adapterPosition：ItemView在RecyclerView中的位置
     */
    fun onItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int)

}
