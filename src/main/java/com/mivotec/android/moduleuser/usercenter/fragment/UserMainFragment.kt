/*
 * Shows the user-center screen as one RecyclerView fed by a MultiTypeAdapter, whose rows (user
 * info, latest messages, special functions, topics) are drawn by binders that all report clicks to
 * one shared listener. Data flows in a loop: lifecycle callbacks, LiveDataBus events and login
 * callbacks call into UserMainModel, and the model's three LiveData streams come back through
 * startObserve, which replaces or patches mAdapter.items and toggles the loading spinner. WeChat
 * login goes through the UM social SDK and Huawei login through HMSAgent, and both end in
 * loginWithThirdPartResult. mContext holds the application context and must be assigned in
 * initOperate before any view-model call or toast uses it.
 */
package com.mivotec.android.moduleuser.usercenter.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.huawei.android.hms.agent.HMSAgent
import com.huawei.android.hms.agent.hwid.handler.SignInHandler
import com.huawei.hms.support.api.hwid.SignInHuaweiId
import com.mob.secverify.SecVerify
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutUserMainFragmentBinding
import com.mivotec.android.moduleuser.mymessage.activity.MyMessageActivity
import com.mivotec.android.moduleuser.setting.activity.AppSettingActivity
import com.mivotec.android.moduleuser.setting.activity.CardSettingActivity
import com.mivotec.android.moduleuser.setting.activity.SubSettingsActivity
import com.mivotec.android.moduleuser.usercenter.activity.LoginMainActivity
import com.mivotec.android.moduleuser.usercenter.activity.UserSettingActivity
import com.mivotec.android.moduleuser.usercenter.bean.SpecialFunctionBean
import com.mivotec.android.moduleuser.usercenter.bean.UserLatestMessageBean
import com.mivotec.android.moduleuser.usercenter.bean.UserTopicBean
import com.mivotec.android.moduleuser.usercenter.binder.ShareAndReportBinder
import com.mivotec.android.moduleuser.usercenter.binder.SpecialFunctionViewBinder
import com.mivotec.android.moduleuser.usercenter.binder.UserInfoViewBinder
import com.mivotec.android.moduleuser.usercenter.binder.UserMessageViewBinder
import com.mivotec.android.moduleuser.usercenter.binder.UserTopicItemViewBinder
import com.mivotec.android.moduleuser.usercenter.callback.OnUserCenterClickListener
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.android.moduleuser.usercenter.viewmodel.UserMainModel
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.ZMShareDialog
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ShareUtil
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import com.mivotec.weather.modulesharedsource.view.SliderMenuLayout

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.drakeet.multitype.MultiTypeAdapter

/**
 * The type arguments bind the fragment to UserMainModel, which providerVMClass also names, and to
 * the generated binding for layout_user_main_fragment, reached through the base class's binding
 * property.
 */
class UserMainFragment : BaseVMFragment<UserMainModel, LayoutUserMainFragmentBinding>() {

    private var douYinOpenApi: DouYinOpenApi? = null
    /**
     * Stays true for the life of this fragment instance once the first onResume has run.
     */
    private var mHasStarted = false

    override fun getLayoutId() = R.layout.layout_user_main_fragment

    private lateinit var mUserInfoBinder: UserInfoViewBinder
    private lateinit var mUserMessageBinder: UserMessageViewBinder
    private lateinit var mSpecialFunctionBinder: SpecialFunctionViewBinder
    private lateinit var mTopicBinder: UserTopicItemViewBinder

    override fun initView() {
        val layoutMainUserBinding = binding
        StatusBarUtil.setTransparentForImageView(requireActivity(),
                layoutMainUserBinding.titleBar)
        layoutMainUserBinding.layoutFullListView.zmRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is attached here. Change animations are turned off on the next line so that
        // notifyItemChanged on a single topic row redraws it in place without a cross-fade. The
        // cast assumes the RecyclerView still uses a SimpleItemAnimator subclass.
        layoutMainUserBinding.layoutFullListView.zmRecyclerView.adapter = mAdapter
        (layoutMainUserBinding.layoutFullListView.zmRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // antiDoubleClick debounces the tap, and the back button defers to the activity's own back
        // handling.
        rootView.findViewById<View>(R.id.ivLeftBtn).antiDoubleClick {
            requireActivity().onBackPressed()
        }
        rootView.findViewById<View>(R.id.ivMenuBtn).antiDoubleClick {
            try {
                // The analytics event is recorded before settings opens. A failure in either step
                // is printed instead of crashing.
                MobClickAgentUtil.onEvent(context, "72", "点击设置")
                val intent = Intent(requireActivity(), AppSettingActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
        // Every binder gets the same mListener, so every row's clicks end up in the listener
        // object below. Each registration maps an item class to its binder, and items of any
        // unregistered class cannot be bound.
        mUserInfoBinder = UserInfoViewBinder(mListener)
        mAdapter.register(UsrInfo::class.java, mUserInfoBinder)
        mUserMessageBinder = UserMessageViewBinder(mListener)
        mAdapter.register(UserLatestMessageBean::class.java, mUserMessageBinder)
        mSpecialFunctionBinder = SpecialFunctionViewBinder(mListener)
        mAdapter.register(SpecialFunctionBean::class.java, mSpecialFunctionBinder)
        mShareReportBinder = ShareAndReportBinder(mListener)
        // UserTopicBean rows are drawn by ShareAndReportBinder, so the blank placeholder topic
        // rows added elsewhere are drawn by it too.
        mAdapter.register(UserTopicBean::class.java, mShareReportBinder)
        // Any USER_REFRESH post, whatever its Boolean value, only asks the view model to reload
        // user info if it changed.
        LiveDataBus.get().with("USER_REFRESH", Boolean::class.java).observe(this,
                Observer {
                    mViewModel.updateUserInfoIfChanged(mContext)
                })
    }


    override fun initOperate() {
        super.initOperate()
        // The application context is kept so that view-model calls and toasts do not hold the
        // activity. Reading the lateinit mContext before this line has run throws
        // UninitializedPropertyAccessException.
        mContext = requireContext().applicationContext
    }

    override fun providerVMClass() = UserMainModel::class.java

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: dddd")
        // The first resume of this instance loads user info in full, and each later resume only
        // asks for a refresh if the info changed.
        if (!mHasStarted) {
            mHasStarted = true
            mViewModel.getUserInfo(mContext)
            // Logs the three LiveData objects under the verify tag on a separate thread without
            // reading or changing their values.
            Thread(Runnable {
                Log.d("verify", mViewModel.mAllUserLiveData.toString())
                Log.d("verify", mViewModel.mUpdateDynamicLiveData.toString())
                Log.d("verify", mViewModel.mUserInfoLiveData.toString())
            }).start()
        } else {
            mViewModel.updateUserInfoIfChanged(mContext)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Becoming visible in a pager triggers the same conditional refresh as a later onResume.
        if (isVisibleToUser) {
            Log.d(TAG, "setUserVisibleHint: dddd  $isVisibleToUser")
            mViewModel.updateUserInfoIfChanged(mContext)
        } else {
            Log.d(TAG, "setUserVisibleHint: dddd  $isVisibleToUser")
        }
    }

    override fun initLiveDataBus() {
        // Dynamic edits and deletions made on other screens reach the view model through the bus,
        // and the results come back on mUpdateDynamicLiveData.
        LiveDataBus.get().with("key_refresh_dynamic", WrappedShowData::class.java).observe(this@UserMainFragment, Observer {
            mViewModel.updateDynamicData(it)
        })
        LiveDataBus.get().with("delete_dynamic_success", String::class.java).observe(this@UserMainFragment, Observer {
            mViewModel.deleteDynamicData(it)
        })
    }

    override fun startObserve() {
        with(mViewModel) {
            // Full-list updates: every status either shows the delivered rows or falls back to the
            // logged-out rows.
            mAllUserLiveData.observe(this@UserMainFragment, Observer { result ->
                when (result.status) {
                    StateData.Status.OPT_SUCCESS -> {
                        // After a login the returned rows are shown at once. The spinner then
                        // stays up while the complete user-center data is fetched, and that
                        // fetch's SUCCESS or MORE_* result hides it. OPT_SUCCESS with any other
                        // opt is ignored here.
                        if (result.opt == "login") {
                            onUserWithTopic(result.data!!)
                            showDialogLoading()
                            mViewModel.getUserCenterData(mContext, true)
                        }
                    }
                    // An empty list means no logged-in user, so the placeholder rows from
                    // onUserLogout are shown. The data is asserted non-null.
                    StateData.Status.SUCCESS -> {
                        hideDialogLoading()
                        if (result.data!!.isEmpty()) {
                            onUserLogout()
                        } else
                            onUserWithTopic(result.data!!)
                    }
                    // MORE_SUCCESS and MORE_EMPTY are handled exactly like SUCCESS.
                    StateData.Status.MORE_SUCCESS -> {
                        hideDialogLoading()
                        if (result.data!!.isEmpty()) {
                            onUserLogout()
                        } else
                            onUserWithTopic(result.data!!)
                    }
                    StateData.Status.MORE_EMPTY -> {
                        hideDialogLoading()
                        if (result.data!!.isEmpty()) {
                            onUserLogout()
                        } else
                            onUserWithTopic(result.data!!)
                    }
                    // On failure any partial data is still shown. For example, data [UsrInfo] has
                    // size 1, so it becomes [UsrInfo, UserTopicBean("")], giving a blank topic row
                    // under the user row. Null or empty data leaves the list untouched.
                    StateData.Status.FAIL -> {
                        hideDialogLoading()
                        if (result.data != null && result.data!!.isNotEmpty()) {
                            mAdapter.items = result.data!!
                            if (mAdapter.items!!.size == 1) {
                                val dataList = ArrayList<Any>()
                                dataList.addAll(result.data as MutableList<Any>)
                                dataList.add(UserTopicBean(""))
                                mAdapter.items = dataList
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        Log.e(TAG, "Unexpected result.")
                    }
                }
            })
            // User-info results. The spinner is hidden for every status, which also ends the
            // spinner started by a third-party login.
            mUserInfoLiveData.observe(this@UserMainFragment, object : Observer<StateData<UsrInfo>> {
                override fun onChanged(t: StateData<UsrInfo>?) {
                    hideDialogLoading()
                    when (t!!.status) {
                        StateData.Status.OPT_SUCCESS -> {
                            Log.d(TAG, "startObserve umf: " + t.status)
                            // For updateUser the adapter is reset to whatever list
                            // mAllUserLiveData currently holds, or to an empty list if it holds
                            // none.
                            if ("updateUser" == t.opt) {
                                val dataList = mAllUserLiveData.value?.data
                                        ?: emptyList<Any>()
                                mAdapter.items = dataList
                                mAdapter.notifyDataSetChanged()
                            }
                            // Any OPT_SUCCESS from the user-info stream closes the SecVerify
                            // one-tap login page.
                            SecVerify.finishOAuthPage()
                        }
                        StateData.Status.FAIL -> {
                            Log.d(TAG, "startObserve umf: " + t.status)
                            Toast.makeText(mContext, "登录失败!", Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            Log.d(TAG, "startObserve umf: " + t.status)
                            Log.e(TAG, "Unexpected result.")
                        }
                    }
                }

            })

            mUpdateDynamicLiveData.observe(this@UserMainFragment, Observer { result ->
                when (result.status) {
                    StateData.Status.OPT_SUCCESS -> {
                        // After a delete, if only one row is left it is kept and a blank topic row
                        // is appended, so [UsrInfo] becomes [UsrInfo, UserTopicBean("")]. With two
                        // or more rows nothing is redrawn here.
                        if (result.opt == "deleteDynamic") {
                            if (mAdapter.items!!.size == 1) {
                                val dataList = ArrayList<Any>()
                                dataList.add(mAdapter.items!![0]!!)
                                dataList.add(UserTopicBean(""))
                                mAdapter.items = dataList
                                mAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // For other operations the data is the adapter position to redraw; for
                            // example, 3 redraws only the fourth row.
                            result.data?.let { mAdapter.notifyItemChanged(it) }
                        }
                    }
                    StateData.Status.OPT_FAIL -> {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Log.e(TAG, "Unexpected result.")
                    }
                }
            })
        }

    }

    /**
     * Logged-out state: a UsrInfo built with every string argument empty and an empty list, plus
     * one blank topic row. This gives the user binder and the topic binder something to draw.
     */
    private fun onUserLogout() {
        val dataList = mutableListOf<Any>(
                UsrInfo("", "", "",
                        "", "", "", "", "", "", "", ArrayList(), ""),
                UserTopicBean("")
        )
        mAdapter.items = dataList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the given rows as the whole list and redraws it with notifyDataSetChanged.
     */
    private fun onUserWithTopic(topics: List<*>) {
        if (!topics.isNullOrEmpty()) {
            val userInfo = topics[0]
            if (userInfo is UsrInfo) {
                if (userInfo.id.isNotEmpty()) {

                }
            }
        }
        mAdapter.items = topics
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Launched on GlobalScope and switched to the main dispatcher, so it can be called from SDK
     * callbacks on any thread. The visibility change happens after this method returns, not during
     * the call.
     */
    private fun showDialogLoading() {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                binding.loadingProgress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Public, and posted to the main thread in the same way as showDialogLoading.
     */
    fun hideDialogLoading() {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                binding.loadingProgress.visibility = View.GONE
            }
        }
    }

    /**
     * The single click handler shared by all row binders. It turns row clicks into activity
     * launches, routes, shares or view-model calls.
     */
    private var mListener: OnUserCenterClickListener = object : OnUserCenterClickListener {
        override fun onClickHuaWeiLogin() {
            startHuaWeiLogin()
        }

        override fun onClickWechatLogin() {
            val act: Activity? = activity
            // The UM authorization call needs a live activity, so a missing or finishing one ends
            // the click silently.
            if (act == null || act.isFinishing) {
                return
            }

            // The outcome is reported to mAuthListener, which depends on onActivityResult
            // forwarding results to UMShareAPI.
            UMShareAPI.get(mContext).doOauthVerify(act, SHARE_MEDIA.WEIXIN, mAuthListener)
        }

        override fun onClickUserDetail(uInfo: UsrInfo) {
            try {
                val intent = Intent(requireContext(), UserSettingActivity::class.java)
                // Failures here, including requireContext throwing IllegalStateException when the
                // fragment is detached, are only printed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onClickMyMessage(index: Int) {
            val intent = Intent(requireContext(), MyMessageActivity::class.java)
            // The index the binder passed in is forwarded unchanged under the key "index".
            intent.putExtra("index", index)
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onClickOtherWayLogin() {
            try {
                val intent = Intent(requireContext(), LoginMainActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onClickSpecialFunction(index: Int) {
            // The index is matched against the companion constants, and any other value does
            // nothing.
            when (index) {
                SPECIAL_FUN_CARD_LIST -> {
                    val intent = Intent(requireContext(), CardSettingActivity::class.java)
                    startActivity(intent)
                }
                SPECIAL_FUN_TRAVEL_REMINDER -> {
                    try {
                        // The activity is reached by route path through ARouter, and a navigation
                        // failure is only printed.
                        ARouter.getInstance().build("/app/TravelSettingActivity").navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                SPECIAL_FUN_TYPHOON_PATH -> {
                    try {
                        // The saved city is stored as JSON under location_city_json. If that JSON
                        // is missing, cannot be parsed or does not give a CitySelectInfo, the
                        // exception is caught and nothing opens.
                        val selectedCityBean = GSonUtil.gSonToBean(SPUtils.getString(context, "location_city_json"), CitySelectInfo::class.java) as CitySelectInfo
                        ARouter.getInstance().build("/app/WindCloudActivity")
                                .withString("lat", selectedCityBean.latitude)
                                .withString("lon", selectedCityBean.longitude)
                                .withInt("index", 1)
                                .withString("desc", "")
                                .navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                SHARE_TO_FRIEND -> {
                    ShareUtil.launchShare(requireContext())
                }
                OPINION_REPORT -> {
                    val intent = Intent(requireContext(), SubSettingsActivity::class.java)
                    // The OPINION_REPORT constant itself is sent as the setting_type extra.
                    intent.putExtra("setting_type", OPINION_REPORT)
                    startActivity(intent)
                }
            }
        }

        override fun showMyTopicDetail(bean: UserTopicBean) {
            val intent = Intent(requireContext(), DynamicDetailActivity::class.java)
            // mSrcData must be Serializable, otherwise this cast throws before the activity
            // starts.
            intent.putExtra("INTENT_CONST_1", bean.mSrcData as Serializable)
            startActivity(intent)
        }

        override fun onClickTopicShare(bean: UserTopicBean) {
            val beanShare = ZMShareBean()
            val topicPictures = bean.mTopicPictures
            // Only topics with pictures can be shared, as an image-URL share of the first picture.
            // Topics without pictures do nothing.
            if (!topicPictures.isNullOrEmpty()) {

                MobClickAgentUtil.onEvent(context, "110", "点击分享-动态")
                beanShare.type = ZMShareBean.ShareType.IMAGEURL
                beanShare.mShareUrl = topicPictures[0]
                ZMShareDialog(requireActivity(), beanShare).show()
            }
        }

        override fun onClickTopicLike(bean: UserTopicBean) {
            mViewModel.toggleLikeState(mContext, bean)
        }
    }

    /**
     * UM authorization callbacks for WeChat login. Every ending except a usable onComplete hides
     * the spinner and shows a toast. A usable onComplete leaves the spinner up until
     * mUserInfoLiveData delivers a result.
     */
    private var mAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            showDialogLoading()
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
            val openId = data["openid"]
            val token = data["access_token"]
            // Both openid and access_token must be non-empty; a map with an openid but an empty
            // access_token counts as a failure.
            if (!openId.isNullOrEmpty() && !token.isNullOrEmpty()) {
                mViewModel.loginWithThirdPartResult(mContext, platform, openId, token)
            } else {
                hideDialogLoading()
                Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            hideDialogLoading()
            Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            hideDialogLoading()
            Toast.makeText(mContext, R.string.login_canceled, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets the UM SDK finish the WeChat authorization and call
        // mAuthListener.
        UMShareAPI.get(requireActivity()).onActivityResult(requestCode, resultCode, data)
    }

    private lateinit var mShareReportBinder: ShareAndReportBinder
    private lateinit var mContext: Context

    /**
     * Created when the fragment is constructed, so it already exists when initView attaches it and
     * when initData registers the binders.
     */
    var mAdapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Shows the spinner, then asks HMSAgent to sign in. Only HMSAGENT_SUCCESS with a non-null
     * result is passed on, together with the unionId, which the WeChat path does not send.
     */
    private fun startHuaWeiLogin() {
        showDialogLoading()
        HMSAgent.Hwid.signIn(true, object : SignInHandler {
            override fun onResult(retCode: Int, result: SignInHuaweiId?) {
                if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && result != null) {
                    mViewModel.loginWithThirdPartResult(mContext, UserService.HUAWEI, result.openId, result.accessToken, result.unionId)
                } else {
                    hideDialogLoading()
                    Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
                    // The return code is logged so that a failed Huawei sign-in can be told apart
                    // from a null result.
                    Log.e("UserMainFragment", "HuaWei Login failed: $retCode")
                }
            }
        })
    }

    fun setSlideMenuLayout(slideLayout: SliderMenuLayout) {
    }

    /**
     * Index values that onClickSpecialFunction switches on. OPINION_REPORT is also sent as an
     * Intent extra value.
     */
    companion object {
        const val SPECIAL_FUN_CARD_LIST: Int = 1
        const val SPECIAL_FUN_TRAVEL_REMINDER: Int = 2
        const val SPECIAL_FUN_TYPHOON_PATH: Int = 3

        const val SHARE_TO_FRIEND: Int = 4
        const val OPINION_REPORT: Int = 5
    }
}
