/*
 * Shows the intelligent-forecast screen as one list: an optional header at position 0 holding the
 * user's created forecasts, followed by the forecast card. initData registers a view binder for
 * each item class and starts both view-model loads. startObserve merges their results into the
 * shared items list. The two observers can run in either order, so each one checks what is already
 * at position 0 before it touches the list. A bus event that refreshes the created forecasts
 * reloads only the header data.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.ForecastCreateItem
import com.mivotec.android.weathernchat.background.bean.ForecastItem
import com.mivotec.android.weathernchat.databinding.ActivityIntelligentForecastBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.IntelligentForecastItemHeaderViewBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.IntelligentForecastListItemViewBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.IntelligentForecastViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.io.Serializable

class IntelligentForecastActivity :
    BaseVMActivity<IntelligentForecastViewModel, ActivityIntelligentForecastBinding>() {

    private var mAdapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * The same Items instance is passed to the adapter each time and changed in place by both
     * observers.
     */
    var items: Items = Items()
    private var cardData: ForecastItem? = null
    /**
     * A single header object is reused. Its createData is replaced rather than a new header being
     * created.
     */
    private var createList = ForecastCreateItem()

    override fun providerVMClass() = IntelligentForecastViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window's default background drawable.
        window.setBackgroundDrawable(null)
    }

    override fun initView() {
        setToolbarTitle("智能预报")
        binding.apply {
            forecastView.layoutManager = LinearLayoutManager(this@IntelligentForecastActivity)
            forecastView.adapter = mAdapter
            createForecast.setOnClickListener {
                // cardData is null until forecastBean first delivers, so nothing opens before then.
                val card = cardData ?: return@setOnClickListener
                startActivity(Intent(this@IntelligentForecastActivity,CreateForecastActivity::class.java).apply {
                    putExtra("RemindRuleList",card.rules as Serializable)
                })

            }

            matchForecast.setOnClickListener {
                dialogView.visibility = View.VISIBLE
            }

            dialogViewClose.setOnClickListener {
                // INVISIBLE hides the dialog but keeps its layout space, unlike GONE.
                dialogView.visibility = View.INVISIBLE
            }

        }
    }

    override fun initData() {

        mAdapter.run {
            // The adapter picks a binder by item class, so the header and the card must be
            // instances of these two classes.
            register(ForecastCreateItem::class.java, IntelligentForecastItemHeaderViewBinder())
            register(ForecastItem::class.java, IntelligentForecastListItemViewBinder())
        }

        mViewModel.getForecast()
        mViewModel.getUserForecast()
    }

    override fun initLiveDataBus() {
        LiveDataBus.get().with("refresh_forecast_info",Boolean::class.java).observe(this){
            if(it){
                 mViewModel.getUserForecast()
            }
        }
    }

    override fun startObserve() {
        mViewModel.run {
            forecastBean.observe(this@IntelligentForecastActivity) {
                it?.let {
                    this@IntelligentForecastActivity.cardData = it

                    // The list is rebuilt from scratch. The header goes back in only if created
                    // data has already arrived and is non-empty, and the card always ends up last.
                    if (this@IntelligentForecastActivity.createList.createData.isNotEmpty()) {
                        items.clear()
                        items.add(0,this@IntelligentForecastActivity.createList)
                    } else {
                        items.clear()
                    }

                    items.add(this@IntelligentForecastActivity.cardData)
                    mAdapter.setItems(items)
                    mAdapter.notifyDataSetChanged()
                }
            }

            forecastCreateBean.observe(this@IntelligentForecastActivity) {
                it?.let {
                    this@IntelligentForecastActivity.createList.run {
                        // Null entries are dropped before the data is stored on the shared header.
                        createData = it.filterNotNull().toMutableList()
                        if (items.size > 0) {
                            // The header is checked by type so that a repeated delivery replaces
                            // it instead of stacking a second copy at position 0.
                            val hadHeader = items[0] is ForecastCreateItem
                            if (hadHeader) {
                                items.removeAt(0)
                            }
                            items.add(0, this@IntelligentForecastActivity.createList)
                            mAdapter.setItems(items)
                            // A replaced header only needs a rebind, while a new header shifts the
                            // card down and needs an insert notice.
                            if (hadHeader) mAdapter.notifyItemChanged(0) else mAdapter.notifyItemInserted(0)
                        } else {
                            // Reached when the header arrives before the card. The card observer
                            // later keeps this header only if createData is non-empty.
                            items.add(0, this@IntelligentForecastActivity.createList)
                            mAdapter.setItems(items)
                            mAdapter.notifyItemInserted(0)
                        }
                    }
                }

            }
        }
    }

    override fun getLayoutId() = R.layout.activity_intelligent_forecast



}
