/*
 * Binds search topic suggestions, each showing its title and a heat label. The label is visible
 * only when StringUtils.getWellNumber on the title returns 2 or more. Its text is a fixed
 * new-topic label when readCount is empty, and otherwise a formatted count.
 */
package com.mivotec.android.modulesocialshow.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.mivotec.android.modulesocialshow.R
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.utils.StringUtils

class SearchTopicAdapter(context: Context) :
    BaseRecyclerAdapter<AbstractConvoke?>(context) {
    val context: Context

    override fun getItemLayoutId(): Int {
        return R.layout.search_topic_item
    }

    public override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val item: AbstractConvoke =
            mDatas[position] as AbstractConvoke
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvHeat = holder.getView<TextView>(R.id.tvHeat)
        val content: String = item.title
        // Visibility depends only on the title, while the label text below depends only on
        // readCount, so either can be set without the other.
        if (StringUtils.getWellNumber(content) >= 2) {
            tvHeat.visibility = View.VISIBLE
        } else {
            tvHeat.visibility = View.GONE
        }
        tvContent.text = content
        // An empty or null readCount takes the fixed label, which keeps the toInt call below away
        // from it.
        if (TextUtils.isEmpty(item.readCount)) {
            tvHeat.text = "新话题"
        } else {
            val heat: Int = item.readCount.toInt()
            val sb = StringBuffer()
            // The formatting matches the hot-topic lists: 9999 is shown as is, and 10000 to 19999
            // show as "1万".
            if (heat < 10000) {
                sb.append(heat).append("热度")
            } else {
                sb.append(heat / 10000).append("万").append("热度")
            }
            tvHeat.text = sb
        }
    }

    init {
        this.context = context
    }
}
