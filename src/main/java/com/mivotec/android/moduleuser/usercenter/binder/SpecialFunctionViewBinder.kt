/*
 * Binds the function-button row to a SpecialFunctionBean, which carries no data. Each of the three
 * buttons logs an analytics event through MobClickAgentUtil and then passes its own code to the
 * click listener: myThemeBtn sends 1, cityListBtn sends 2 and voiceAnnounce sends 3.
 */
package com.mivotec.android.moduleuser.usercenter.binder

import android.view.View
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.usercenter.bean.SpecialFunctionBean
import com.mivotec.android.moduleuser.usercenter.callback.OnUserCenterClickListener
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class SpecialFunctionViewBinder(private val mClickListener: OnUserCenterClickListener?) : BaseLayoutBinder<SpecialFunctionBean>(R.layout.layout_user_main_function) {

    override fun onBindViewHolder(holder: BaseViewHolder<SpecialFunctionBean>, function: SpecialFunctionBean) {
        //我的主题="点击主题背景"
        holder.get<View>(R.id.myThemeBtn).antiDoubleClick {
            // All three events share the id "72" and differ only in their label, so a new button
            // logged this way needs its own label to be told apart.
            MobClickAgentUtil.onEvent(holder.context,	"72", "点击主题背景")
            mClickListener?.onClickSpecialFunction(1)
        }

        // 城市列表="点击城市列表"
        holder.get<View>(R.id.cityListBtn).antiDoubleClick {
            MobClickAgentUtil.onEvent(holder.context, "72", "点击城市列表")
            mClickListener?.onClickSpecialFunction(2)
        }

        // 语音播报="点击语音播报"
        holder.get<View>(R.id.voiceAnnounce).antiDoubleClick {
            MobClickAgentUtil.onEvent(holder.context, "72", "点击语音播报")
            mClickListener?.onClickSpecialFunction(3)
        }
    }

}
