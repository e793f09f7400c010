package com.mivotec.android.weathernchat.foreground.leftscreen.adapter

import android.view.View
import android.widget.TextView

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.PrizeLevelBean
import com.mivotec.weather.modulesharedsource.base.BaseViewHolder

class PrizeLevelHolder(itemView: View) : BaseViewHolder<PrizeLevelBean>(itemView) {

    private val mTitleView:TextView? = `$`(R.id.prizeLevelTitle) as TextView?

    override fun setData(data: PrizeLevelBean) {
        super.setData(data)

        mTitleView?.apply {
            text = when(data.titleName){
                "0" -> this@PrizeLevelHolder.context.getString(R.string.prize_level_0)
                "1" -> this@PrizeLevelHolder.context.getString(R.string.prize_level_1)
                "2" -> this@PrizeLevelHolder.context.getString(R.string.prize_level_2)
                "3" -> this@PrizeLevelHolder.context.getString(R.string.prize_level_3)
                else -> ""
            }
        }
    }
}
