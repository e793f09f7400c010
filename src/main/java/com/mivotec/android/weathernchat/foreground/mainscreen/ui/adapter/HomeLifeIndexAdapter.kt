/*
 * Adapts a list of living-index entries into rows showing an icon, the entry name and either its
 * level or, for entry number "1", today's lunar date. setData replaces the held entries, and
 * getView binds one row per entry. Rows are recycled through a ViewHolder kept in each view's tag.
 * Row clicks are forwarded to whatever listener setOnItemClickListener last stored.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.utils.Lunar
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import java.util.Calendar

class HomeLifeIndexAdapter(mContext: Context) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val mData: MutableList<LivingIndex> = mutableListOf()
    private var mItemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * The entries are copied into the adapter's own list, so the caller's list object is not kept.
     */
    fun setData(data: List<LivingIndex>) {
        mData.clear()
        mData.addAll(data)
    }

    override fun getCount(): Int = mData.size
    override fun getItem(position: Int): Any = mData[position]
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // A new row is inflated and its three child views are looked up once. Reused rows take
        // them from the tag, so the cast below relies on every recycled view having been built
        // here.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.inner_life_index_item, null)
            holder = ViewHolder()
            holder.ivLiftIndex = view.findViewById(R.id.ivLiftIndex)
            holder.tvLiftIndexType = view.findViewById(R.id.tvLiftIndexType)
            holder.tvLiftIndexContent = view.findViewById(R.id.tvLiftIndexContent)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val dataObject = getItem(position) as LivingIndex
        // The listener is set again on each bind so that a recycled row reports its current
        // position.
        view.setOnClickListener {
            mItemClickListener?.onItemClick(null, it, position, getItemId(position))
        }

        val url = dataObject.picUrl
        val type = dataObject.name
        val content = dataObject.level

        holder.tvLiftIndexType.text = type
        // Index number "1" shows today's lunar date instead of the level text
        if (dataObject.number == "1") {
            // The lunar date is computed from the current time whenever the row is bound.
            val lunar = Lunar(Calendar.getInstance())
            holder.tvLiftIndexContent.text = lunar.toString()
        } else {
            holder.tvLiftIndexContent.text = content
        }
        GlideImageLoader.create(holder.ivLiftIndex)
                .loadImage(url)
        return view
    }

    class ViewHolder {
        lateinit var ivLiftIndex: ImageView
        lateinit var tvLiftIndexType: TextView
        lateinit var tvLiftIndexContent: TextView
    }

    /**
     * Replaces any earlier listener, and row clicks are ignored until one is set.
     */
    fun setOnItemClickListener(itemClickListener: AdapterView.OnItemClickListener) {
        mItemClickListener = itemClickListener
    }

}
