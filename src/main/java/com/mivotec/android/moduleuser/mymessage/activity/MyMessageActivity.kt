/*
 * Shows the warning messages saved in shared preferences as a vertical list. initView styles the
 * toolbar and status bar, then attaches a WarningMsgAdapter to the RecyclerView. initData reads
 * the saved JSON, converts it through GSonUtil and hands the resulting list to that same adapter.
 * Because initData uses the adapter that initView creates, initView must run first.
 */
package com.mivotec.android.moduleuser.mymessage.activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.UserMessageActivityBinding
import com.mivotec.android.moduleuser.mymessage.adapter.WarningMsgAdapter
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils

class MyMessageActivity : BaseActivity<UserMessageActivityBinding>() {
    private val mTabTitles = mutableListOf(
        R.string.thumb_up,
        R.string.comment,
        R.string.notification
    )
    private val mTabIcons = mutableListOf<Int>(
        R.drawable.ic_like_message,
        R.drawable.ic_comment_msg,
        R.drawable.ic_notification_msg
    )
    /**
     * Set in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: WarningMsgAdapter

    override fun getLayoutId() = R.layout.user_message_activity

    override fun initView() {
        setToolBar()
        setStatusBarColor(ContextCompat.getColor(applicationContext, R.color.v2_bg_gray))
        mAdapter = WarningMsgAdapter(this)
        binding.rvMsg.layoutManager = LinearLayoutManager(this)
        binding.rvMsg.adapter = mAdapter
    }

    override fun initData() {
        val json = SPUtils.getString(this, "warning_message_json")
        // An empty string means nothing was saved, so setData is never called and the list stays
        // empty.
        if(json.isNotEmpty()) {
            mAdapter.setData(GSonUtil.warningJsonToList(this,json))
        }
    }

    private fun setToolBar() {
        setToolbarBackgroundColor(ContextCompat.getColor(applicationContext, R.color.v2_bg_gray))
        hideToolbarDivider()
        setToolbarBackBtnImgResource(R.mipmap.icon_back_arrow_black_v2)
        setToolbarTitle(R.string.my_message)
        setToolbarTitleColor(ContextCompat.getColor(applicationContext, R.color.gray10))
    }

}
