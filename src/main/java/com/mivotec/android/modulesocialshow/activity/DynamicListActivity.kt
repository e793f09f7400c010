/*
 * Shows a two-column staggered grid of items from SocialDynamicAdapter, with a back button that
 * finishes and a search bar that opens SocialSearchActivity. The view model type,
 * SocialSearchModel, is supplied through providerVMClass.
 */
package com.mivotec.android.modulesocialshow.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.adapter.SocialDynamicAdapter
import com.mivotec.android.modulesocialshow.databinding.SearchDynamicActivityBinding
import com.mivotec.android.modulesocialshow.viewmodel.SocialSearchModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity

import kotlinx.android.synthetic.main.search_dynamic_activity.*

class DynamicListActivity : BaseVMActivity<SocialSearchModel, SearchDynamicActivityBinding>(),
    SocialDynamicAdapter.OnRecyclerViewItemClickListener {

    override fun providerVMClass(): Class<SocialSearchModel>? {
        return SocialSearchModel::class.java
    }

    private lateinit var mAdapter: SocialDynamicAdapter

    override fun getLayoutId(): Int {
        return R.layout.search_dynamic_activity
    }

    override fun initView() {
        hideToolbar()
        // This activity is passed twice, as the context and as the listener that gets onItemClick
        // and onLike.
        mAdapter = SocialDynamicAdapter(this, this)
        // Tells the RecyclerView that its size does not depend on the adapter's contents, so
        // content changes need not remeasure the list itself.
        mRecyclerView.setHasFixedSize(true)
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two spans to
        // fill gaps left by uneven item heights.
        staggeredGridLayoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView.layoutManager = staggeredGridLayoutManager
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {}

    override fun setListener() {
        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        searchView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@DynamicListActivity,SocialSearchActivity::class.java))
            }
        })
    }

    override fun onItemClick(position: Int) {

    }

    override fun onLike(position: Int) {
    }

}
