/*
 * Shows the voice broadcast (TTS) resources in a list and forwards the user's choices to
 * VoiceBroadcastViewModel. The base activity's hooks split the setup: initOperate stores the
 * application context, and initView attaches a MultiTypeAdapter to the RecyclerView. initData
 * requests the data and registers the item binder. startObserve loads successful results into the
 * adapter. Download status events arrive on a LiveDataBus channel and are handed to the view
 * model.
 */
package com.mivotec.android.moduleuser.voicetheme.activity

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.voicetheme.bean.TtsListItemBean
import com.mivotec.android.moduleuser.voicetheme.bean.TtsResDownloadStatus
import com.mivotec.android.moduleuser.voicetheme.callback.OnTtsClickListener
import com.mivotec.android.moduleuser.voicetheme.viewBinder.VoiceBroadcastItemViewBinder
import com.mivotec.android.moduleuser.voicetheme.viewmodel.VoiceBroadcastViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class VoiceBroadcastActivity : BaseVMActivity<VoiceBroadcastViewModel, LayoutFullListviewBinding>() {

    /**
     * Because this is lateinit, reading it before initOperate runs throws. initData and the click
     * listener both depend on that hook having run first.
     */
    private lateinit var mContext: Context
    private var mAdapter = MultiTypeAdapter()
    var items = Items()
    private lateinit var mRecyclerView: RecyclerView
    private var mRefreshLayout: ZMRefreshLayout? = null
    private lateinit var mBinder: VoiceBroadcastItemViewBinder

    override fun providerVMClass(): Class<VoiceBroadcastViewModel>? {
        return VoiceBroadcastViewModel::class.java
    }

    override fun initOperate() {
        super.initOperate()
        mContext = applicationContext
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_full_listview
    }

    override fun initView() {
        setToolbarTitle(R.string.voice_broadcast)
        mRecyclerView = findViewById(R.id.zmRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter

    }

    override fun initData() {
        mViewModel.getVoiceBroadcast(mContext)
        mBinder = VoiceBroadcastItemViewBinder()
        mBinder.setOnTtsClickListener(mOnTtsClickListener)
        // Links TtsListItemBean items to this binder. The adapter can render only item classes
        // that have been registered.
        mAdapter.register(TtsListItemBean::class.java, mBinder)

    }

    override fun initLiveDataBus() {
        super.initLiveDataBus()
        // Listens on the "onTtsDownload" key for as long as this activity's lifecycle allows.
        LiveDataBus.get().with("onTtsDownload", TtsResDownloadStatus::class.java)
            .observe(this, Observer<TtsResDownloadStatus> {
                updateTtsDownloadState(it)
            })

    }

    private fun updateTtsDownloadState(status: TtsResDownloadStatus) {
        mViewModel.updateDownloadState(status)
    }

    override fun startObserve() {
        mViewModel.mTtsResLiveData.observe(this, Observer<StateData<List<TtsListItemBean>>> {
            when (it.status) {
                StateData.Status.SUCCESS -> {
                    // A SUCCESS result must carry data, otherwise the assertion throws. setItems
                    // replaces the whole list, so notifyDataSetChanged redraws every row.
                    mAdapter.setItems(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }
                // Failures change nothing here, and the previous list stays on screen.
                StateData.Status.FAIL -> {
                }
                else -> {
                    Log.e(TAG, "Unexpected result.")
                }
            }
        })

    }

    private val mOnTtsClickListener = object :OnTtsClickListener{
        override fun onTtsClick(bean: TtsListItemBean) {
            // Clicking an item that is already downloaded while the view model reports a launch in
            // progress only shows a wait message. Every other click goes to the view model.
            if (bean.isDownloaded && mViewModel.isLaunchingTtsRes()){
                Toast.makeText(mContext, R.string.launching_and_wait, Toast.LENGTH_SHORT).show()
                return
            }else{
                mViewModel.onClickTtsStateButton(mContext, bean)
            }
        }

    }
}
