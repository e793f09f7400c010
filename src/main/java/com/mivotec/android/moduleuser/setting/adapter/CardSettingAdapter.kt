/*
 * Shows card configurations as rows, each with a title, an on/off switch, an optional nested list
 * of ConfigurableItem rows, an optional "go to setting" link and a drag handle. Tapping the switch
 * toggles isOn and rebinds the row, which also updates whether the link is visible. Tapping the
 * link notifies listener and then opens a screen chosen by the card title. Dragging only works
 * after setItemTouchHelper has been called with the helper attached to the RecyclerView; until
 * then, touching the handle does nothing.
 */
package com.mivotec.android.moduleuser.setting.adapter

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.ItemCardSettingBinding
import com.mivotec.android.moduleuser.setting.activity.OnGoSettingListener
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseVH
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration

class CardSettingAdapter(context: Context, val listener: OnGoSettingListener) :
        BaseAdapter<BaseCardConfiguration>(context) {

    /**
     * Stays null until setItemTouchHelper is called; while it is null, the safe call below skips
     * startDrag.
     */
    private var helper:ItemTouchHelper?=null

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.item_card_setting
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)

        val data = dataList.get(position)
        val binding = holder.binding as ItemCardSettingBinding
        binding.tvSettingTitle.text = data.title
        binding.swIsOn.isChecked = data.isOn
        // After the toggle, the row is rebound, so the link visibility check below runs again with
        // the new isOn value.
        binding.swIsOn.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                data.isOn = !data.isOn
                notifyItemChanged(position)
            }

        })
        // A new CardConfigurableAdapter is built on every bind. For example, a "旅途天气" card with
        // two items shows both as checkable rows, while a "生活指数" card stays collapsed even if it
        // has items.
        if (!data.configurableItems.isNullOrEmpty() && data.title != "生活指数"){
            binding.groupList.visibility = View.VISIBLE
            val adapter = CardConfigurableAdapter(context)
            binding.rvSettingItem.layoutManager = LinearLayoutManager(context)
            binding.rvSettingItem.adapter = adapter
            adapter.setData(data.configurableItems)
            adapter.notifyDataSetChanged()
        }else{
            binding.groupList.visibility = View.GONE
        }

        // The link is shown only for these three titles and only while the card is on. For
        // example, an "上下班天气" card with isOn false hides the link, and one switch tap rebinds the
        // row and shows it.
        if (data.title == "生活指数" || data.title == "旅途天气" || data.title == "上下班天气") {
            if (data.isOn) {
                binding.tvGoSetting.visibility = View.VISIBLE
            } else {
                binding.tvGoSetting.visibility = View.GONE
            }
        } else {
            binding.tvGoSetting.visibility = View.GONE
        }
        binding.tvGoSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onGoSetting()
                // The first title opens its screen with an implicit intent action, and the other
                // two both go to the same ARouter path; any other title does nothing after the
                // listener call.
                when(data.title) {
                    "生活指数" -> {
                        context.startActivity(Intent("com.mivotec.android.lifemanager.action"))
                    }
                    "旅途天气" -> { ARouter.getInstance().build("/app/TravelSettingActivity").navigation() }
                    "上下班天气" -> {ARouter.getInstance().build("/app/TravelSettingActivity").navigation()}
                }
            }
        })
        // Pressing the handle starts dragging the card
        binding.ivHandle.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {

                when(event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // On touch down, dragging starts with this row's holder, so the card can
                        // be moved without a long press.
                        helper?.startDrag(holder)

                    }

                }
                // Returning false leaves the touch event unconsumed, so the view's other touch
                // handling still runs.
                return false
            }

        })

    }

    fun setItemTouchHelper(helper:ItemTouchHelper){
        this.helper = helper
    }


}
