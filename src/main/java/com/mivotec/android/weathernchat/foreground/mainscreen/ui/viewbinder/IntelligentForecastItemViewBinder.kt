/*
 * Binds one forecast template card: a background image loaded from the card's url, plus the card's
 * name. Tapping either the button or the image opens CreateForecastActivity with the card and the
 * constructor's rule list as extras. Only the button tap also logs an analytics event carrying the
 * card name.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.CreateForecastActivity
import com.mivotec.weather.modulesharedsource.base.model.RemindCard
import com.mivotec.weather.modulesharedsource.base.model.RemindRule
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView
import java.io.Serializable

class IntelligentForecastItemViewBinder(private var ruleData: ArrayList<RemindRule>) : BaseLayoutBinder<RemindCard>(R.layout.intelligent_forecast_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<RemindCard>, item: RemindCard) {
        GlideImageLoader.create(holder.get<ImageView>(R.id.imgBg)).loadImageForDefault(item.url)
        holder.get<TextView>(R.id.item_name).text = item.name

        holder.get<Button>(R.id.item_click).setOnClickListener {
            MobClickAgentUtil.onEvent(holder.context,"90",item.name)
            var mIntent = Intent(holder.context,CreateForecastActivity::class.java)
            // The cast requires the RemindCard instance to be Serializable at runtime; otherwise
            // the tap throws ClassCastException.
            mIntent.putExtra("RemindCard",item as Serializable)
            // ruleData is an ArrayList, so it is passed through the Serializable putExtra
            // overload.
            mIntent.putExtra("RemindRuleList",ruleData)
            holder.context.startActivity(mIntent)
        }

        holder.get<RoundCornerImageView>(R.id.imgBg).setOnClickListener {
            // Builds the same intent as the button, but no analytics event is logged on this path.
            var mIntent = Intent(holder.context,CreateForecastActivity::class.java)
            mIntent.putExtra("RemindCard",item as Serializable)
            mIntent.putExtra("RemindRuleList",ruleData)
            holder.context.startActivity(mIntent)
        }
    }

}
