/*
 * Binds each PmRank to a row that shows its rank, city, province, AQI text and a level bar image.
 * setData only stores the list and the city id to highlight and does not trigger a refresh. The
 * activity therefore calls it before attaching the adapter. Rows whose cityId equals the stored id
 * get a highlight colour and a visible location icon.
 */
package com.mivotec.android.weathernchat.foreground.weatherapi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

/**
 * aqi排行榜
 */
class WeatherAqiRankAdapter(val context: Context) :
    RecyclerView.Adapter<WeatherAqiRankAdapter.MViewHolder>() {

    private var mPmRankList: List<PmRank> = arrayListOf()

    private var cityId: String = ""

    /**
     * Keeps the given list reference as-is, and getItemCount reads its size.
     */
    fun setData(mPmRankList: List<PmRank>, cityId: String) {
        this.mPmRankList = mPmRankList
        this.cityId = cityId
    }

    inner class MViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val clItem: ConstraintLayout = view.findViewById(R.id.clItem)
        val tvRank: TextView = view.findViewById(R.id.tvRank)
        val ivLocation: ImageView = view.findViewById(R.id.ivLocation)
        val tvCity: TextView = view.findViewById(R.id.tvCity)
        val tvProvince: TextView = view.findViewById(R.id.tvProvince)
        val tvAqi: TextView = view.findViewById(R.id.tvAqi)
        val ivAqi: ImageView = view.findViewById(R.id.ivAqi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.weather_aqi_rank_item, parent, false)
        return MViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val item = mPmRankList[position]

        // Holders are recycled, so both branches set the background and icon visibility. This
        // stops a reused row from keeping another row's highlight.
        if (item.cityId == cityId) {
            holder.clItem.setBackgroundColor(ContextCompat.getColor(context,R.color.split_block_color))
            holder.ivLocation.visibility = View.VISIBLE
        }else{
            if (holder.itemView.background != null) {
                holder.clItem.background = null
            }
            holder.ivLocation.visibility = View.GONE
        }

        // position is 0-based, so the first row shows rank 1.
        val rank = position + 1
        holder.tvRank.text = "$rank"
        holder.tvCity.text = item.cityName
        holder.tvProvince.text = item.province

        val pmLevel = item.level.toInt()
        val levelDescShort = WeatherResUtil.getPmLevelDescShort(context, pmLevel)
        // The AQI and the short level text are joined with no separator, unlike the two-line
        // header text in the activity.
        holder.tvAqi.text = "${item.aqi}${levelDescShort}"
        val drawableResId = WeatherResUtil.getAqiHorizontalResId(pmLevel)
        holder.ivAqi.setImageResource(drawableResId)
    }

    override fun getItemCount(): Int = mPmRankList.size

    /**
     * The id is just the row position, so it follows the row rather than the city.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
