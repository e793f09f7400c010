/*
 * Binds each AlarmInfo warning into a weather_warn_item row, showing its title, reformatted
 * publish time, detail text and an icon chosen from its type and level. The same icon, together
 * with the warning's link, title and detail, fills the share dialog. Tapping the row opens
 * WebViewActivity with the link and title passed as "url" and "title" extras.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.base.ZMShareDialog
import com.mivotec.weather.modulesharedsource.base.model.AlarmInfo
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Locale

class WeatherWarnAdapter(val context: Context) : BaseRecyclerAdapter<AlarmInfo>(context) {

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val warnData = mDatas[position] as AlarmInfo
        Log.d("xyw",GSonUtil.gSonString(warnData))
        val ivWarn = holder.getView<ImageView>(R.id.ivWarn)
        val tvWarn = holder.getView<TextView>(R.id.tvWarn)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val ivShare = holder.getView<ImageView>(R.id.ivShare)
        val tvWarnDesc = holder.getView<TextView>(R.id.tvWarnDesc)
        val clItem = holder.getView<ConstraintLayout>(R.id.clItem)

        tvWarn.text = warnData.title
        // The source and target patterns differ only in the trailing seconds field, which the
        // displayed time leaves out.
        val sourceSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val targetSdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val  time = DateUtil.format(warnData.time,sourceSdf,targetSdf)
        // The formatted time is followed by a fixed Chinese suffix meaning "published".
        tvTime.text = "$time"+"发布"
        tvWarnDesc.text = warnData.detail

        // This resource id is used twice: for the row icon and, in the click listener below, as
        // the share icon.
        val resId = WeatherResUtil.getWarningImage(warnData.type, warnData.level)
        ivWarn.setImageResource(resId)

        // The listeners capture this row's warnData, so a recycled holder gets new listeners each
        // time it is bound.
        ivShare.setOnClickListener {
            val bean = ZMShareBean()
            bean.mShareUrl = (warnData.link)
            bean.mShareTitle = warnData.title
            bean.mShareContent = warnData.detail
            bean.icon = resId
            ZMShareDialog(context, bean).show()
        }
        clItem.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", warnData.link)
            intent.putExtra("title", warnData.title)
            context.startActivity(intent)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.weather_warn_item;
    }


}
