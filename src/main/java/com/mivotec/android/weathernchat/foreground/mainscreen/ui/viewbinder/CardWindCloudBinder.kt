/*
 * Binds a wind and cloud card in the main screen list. It shows a remove icon only in edit mode.
 * Outside edit mode, the satellite row or the radar row opens WindCloudActivity for the item's
 * coordinates. The card is not removed here; its list position is posted on a shared bus channel
 * for whatever observes that key.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import android.view.View

import com.mivotec.android.weathernchat.background.bean.CardWindCloudItem
import com.mivotec.android.weathernchat.databinding.LayoutCardWindcloudBinding
import com.mivotec.android.weathernchat.foreground.windcloud.WindCloudActivity
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder

class CardWindCloudBinder : BaseCardBinder<CardWindCloudItem, LayoutCardWindcloudBinding>() {
    override fun onBindViewHolder(holder: BaseCardHolder<CardWindCloudItem, LayoutCardWindcloudBinding>, item: CardWindCloudItem) {
        super.onBindViewHolder(holder, item)
        holder.binding?.run {
            // Visibility is set on every bind because a recycled holder may still show the
            // previous card's state.
            ivRemove.visibility = if (item.isEditMode) View.VISIBLE else View.GONE
            ivRemove.setOnClickListener {
                // layoutPosition is read when the icon is tapped, not at bind time, so the posted
                // index matches the card's current place in the list.
                LiveDataBus.get().with("key_card_remove", Int::class.java).postValue(holder.layoutPosition)
            }
            llSatellite.setOnClickListener {
                if (!item.isEditMode) {
                    WindCloudActivity.startWebViewActivity(holder.context, 0, item.latitude, item.longitude, "")
                }
            }
            llRadar.setOnClickListener {
                // Both rows ignore taps in edit mode, so only the remove icon reacts while the
                // list is being edited.
                if (!item.isEditMode) {
                    holder.context.run {
                        val intent = Intent(this, WindCloudActivity::class.java)
                        intent.putExtra("index", 1)
                        intent.putExtra("lat", item.latitude);
                        intent.putExtra("lon", item.longitude);
                        intent.putExtra("desc", "");
                        startActivity(intent)
                    }
                }
            }

        }
    }
}
