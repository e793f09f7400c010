/*
 * Binds the share/report row: tapping tvReport sends code 5 and tapping tvShare sends code 4 to
 * the click listener through antiDoubleClick handlers. The bound UserTopicBean is never read, and
 * with a null listener both taps do nothing.
 */
package com.mivotec.android.moduleuser.usercenter.binder

import android.view.View
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.usercenter.bean.UserTopicBean
import com.mivotec.android.moduleuser.usercenter.callback.OnUserCenterClickListener
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class ShareAndReportBinder(private val mClickListener: OnUserCenterClickListener?): BaseLayoutBinder<UserTopicBean>(R.layout.layout_binder_share_report) {

    override fun onBindViewHolder(holder: BaseViewHolder<UserTopicBean>, item: UserTopicBean) {
        holder.get<View>(R.id.tvReport).antiDoubleClick {
            mClickListener?.onClickSpecialFunction(5)
        }

        holder.get<View>(R.id.tvShare).antiDoubleClick {
            mClickListener?.onClickSpecialFunction(4)
        }
    }

}
