/*
 * Binds LivingIndex entries into life-index cards, with the name as the title and either a lunar
 * date or the level as the value. The icon is looked up from the index number. Clicks go to an
 * AdapterView.OnItemClickListener instead of the base class listener.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import android.widget.AdapterView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ItemCardLifeIndexBinding
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.utils.Lunar
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.util.Calendar

class CardLiveIndexAdapter(context: Context) : BaseAdapter<LivingIndex>(context) {

    private var mItemClickListener: AdapterView.OnItemClickListener? = null

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val livingIndex: LivingIndex = dataList[position]
        // This cast holds because getItemLayoutId returns one layout for every view type.
        val binding: ItemCardLifeIndexBinding = holder.binding as ItemCardLifeIndexBinding
        val iconUrl: String = livingIndex.picUrl
        val type: String = livingIndex.name
        val level: String = livingIndex.level

        binding.tvCardLifeIndexTitle.text = type

        // 编号为"1"的指数显示农历日期
        if (livingIndex.number == "1") {
            // The date is read at bind time, so it changes only when the row is rebound.
            binding.tvCardLifeIndexValue.text = Lunar(Calendar.getInstance()).toString()
        } else {
            binding.tvCardLifeIndexValue.text = level
        }
        // The number must be numeric, since toInt throws NumberFormatException otherwise.
        binding.ivCardLifeIndex.setImageResource(WeatherResUtil.getIndexResV2(livingIndex.number.toInt()))

        // This overrides the listener set in super, and the parent argument is null. getItemId
        // returns RecyclerView.NO_ID unless it is overridden.
        binding.root.setOnClickListener { mItemClickListener?.onItemClick(null, it, position, getItemId(position)) }
    }

    fun setOnItemClickListener(itemClickListener: AdapterView.OnItemClickListener) {
        mItemClickListener = itemClickListener
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.item_card_life_index
    }


}
