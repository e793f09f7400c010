package com.mivotec.android.moduleuser.voicetheme.callback

import com.mivotec.android.moduleuser.voicetheme.bean.TtsListItemBean

/**
 * 点击播报音资源列表回调
 *
 */
interface OnTtsClickListener {
    /**
     * 回调方法，包含了对应音资源的封装对象

     * @param bean 封装返回数据
     */
    fun onTtsClick(bean: TtsListItemBean)
}
