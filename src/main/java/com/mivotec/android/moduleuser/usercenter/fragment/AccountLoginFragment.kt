/*
 * Login fragment that inflates the account login layout through BaseFragment and caches the
 * application context in initOperate.
 */
package com.mivotec.android.moduleuser.usercenter.fragment

import android.content.Context
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutAccountLoginBinding
import com.mivotec.weather.modulesharedsource.base.BaseFragment

class AccountLoginFragment : BaseFragment<LayoutAccountLoginBinding>() {

    companion object

    private val TAG_ = AccountLoginFragment::class.simpleName

    /**
     * 上下文
     */
    private lateinit var mContext: Context

    override fun getLayoutId(): Int {
        return R.layout.layout_account_login
    }

    override fun initOperate() {
        super.initOperate()

        // Keeps the application context rather than the Activity; requireContext throws
        // IllegalStateException if the fragment is not attached.
        mContext = requireContext().applicationContext


    }


}
