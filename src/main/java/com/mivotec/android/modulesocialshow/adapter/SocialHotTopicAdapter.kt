/*
 * Binds the hot-topic ranking, where each row has a cover picture. It shows a rank badge for every
 * row and a hot icon for the top three, the topic content, a heat count, and an up or down trend
 * icon chosen by arrow. Rank styling and heat formatting follow the same rules as the search
 * hot-topic list. This adapter also reads arrow and the first entry of pictures.
 */
package com.mivotec.android.modulesocialshow.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivotec.android.modulesocialshow.R
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.base.model.DistributePic
import com.mivotec.weather.modulesharedsource.base.model.LifeShowData
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

class SocialHotTopicAdapter(context: Context) :
    BaseRecyclerAdapter<LifeShowData?>(context) {
    val context: Context

    override fun getItemLayoutId(): Int {
        return R.layout.social_hot_topic_item
    }

    public override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val item: LifeShowData =
            mDatas[position] as LifeShowData
        val tvRank = holder.getView<TextView>(R.id.tvRank)
        val ivTopic = holder.getView<ImageView>(R.id.ivTopic)
        val tvTopic = holder.getView<TextView>(R.id.tvTopic)
        val ivTopicHeatStatus = holder.getView<ImageView>(R.id.ivTopicHeatStatus)
        val tvTopicHeat = holder.getView<TextView>(R.id.tvTopicHeat)
        val ivHot = holder.getView<ImageView>(R.id.ivHot)
        // The rank is position + 1. The hot icon and white text are reset here, because the else
        // branch below overrides them for positions 3 and up.
        tvRank.text = "" + (position + 1)
        ivHot.visibility = View.VISIBLE
        tvRank.setTextColor(ContextCompat.getColor(context, R.color.white))
        when (position) {
            0 -> {
                tvRank.setBackgroundResource(R.drawable.shape_topic_top_1_bg)
            }
            1 -> {
                tvRank.setBackgroundResource(R.drawable.shape_topic_top_2_bg)
            }
            2 -> {
                tvRank.setBackgroundResource(R.drawable.shape_topic_top_3_bg)
            }
            else -> {
                tvRank.setTextColor(ContextCompat.getColor(context, R.color.text_color_6))
                tvRank.setBackgroundResource(R.drawable.shape_topic_top_outher_bg)
                ivHot.visibility = View.GONE
            }
        }
        // arrow "1" shows the up icon and "2" the down icon, and any other value hides the icon.
        // Every branch sets visibility, so recycled rows never keep a stale arrow. The icon is
        // applied as a background, not as the image source.
        val topicStatus: String = item.arrow
        when (topicStatus) {
            "1" -> {
                ivTopicHeatStatus.visibility = View.VISIBLE
                ivTopicHeatStatus.setBackgroundResource(R.mipmap.ic_hot_up)
            }
            "2" -> {
                ivTopicHeatStatus.visibility = View.VISIBLE
                ivTopicHeatStatus.setBackgroundResource(R.mipmap.ic_hot_down)
            }
            else -> {
                ivTopicHeatStatus.visibility = View.GONE
            }
        }
        tvTopic.text = item.content
        val heat = item.browseCnt.toInt()
        val sb = StringBuffer()
        // For example, 123456 shows as "12万" plus the heat suffix, because integer division drops
        // the remainder. Counts under 10000, like 9876, are shown whole.
        if (heat < 10000) {
            sb.append(heat).append("热度")
        } else {
            sb.append(heat / 10000).append("万").append("热度")
        }
        tvTopicHeat.text = sb
        // pictures is force-unwrapped and indexed at 0, so every item must carry at least one
        // picture. A null list throws NullPointerException, and an empty one throws
        // IndexOutOfBoundsException.
        val pic: DistributePic =
            item.pictures!![0]
        // The mid-size picture's url is loaded through loadImageForDefault, the same call the feed
        // adapter uses for its covers.
        val url: String = pic.midPic.url
        GlideImageLoader.create(ivTopic)
            .loadImageForDefault(url)
    }

    init {
        this.context = context
    }
}
