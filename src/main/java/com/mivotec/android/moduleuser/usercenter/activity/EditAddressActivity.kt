/*
 * Shows the user's name, phone and address and lets each be edited in a dialog. initData observes
 * the view model's user-info live data, then requests a load. Each emission caches the info in
 * mUserInfo and fills the three text views, or closes the screen when it carries no data. Tapping
 * a row opens a dialog guarded by a fragment tag. Confirming applies one changed field to a copy
 * of the cached info and submits it through updateUserInfo. Name and address input is capped by a
 * weighted-length filter.
 */
package com.mivotec.android.moduleuser.usercenter.activity

import android.content.DialogInterface
import android.graphics.LightingColorFilter
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutAddressEditActivityBinding
import com.mivotec.android.moduleuser.usercenter.viewmodel.UserSettingModel
import com.mivotec.android.moduleuser.view.ZMUserDialog
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil

class EditAddressActivity : BaseVMActivity<UserSettingModel, LayoutAddressEditActivityBinding>() {
    /**
     * Built from the application context in initView and shared by all three dialogs; it must be
     * set before any row click.
     */
    private lateinit var mInflater: LayoutInflater

    /**
     * Stays null until the first emission; until then each dialog's OK button does nothing.
     */
    private var mUserInfo: UsrInfo? = null

    override fun getLayoutId() = R.layout.layout_address_edit_activity

    override fun initView() {
        mInflater = LayoutInflater.from(applicationContext)
        // Before data loads, each dialog opens with an empty string.
        findViewById<RelativeLayout>(R.id.user_name_item).setOnClickListener {
            val name = mUserInfo?.name ?: ""
            showUserNameEditDialog(name)
        }


        findViewById<RelativeLayout>(R.id.user_phone_item).setOnClickListener {
            val phone = mUserInfo?.phone ?: ""
            showPhoneNumberEditDialog(phone)
        }

        findViewById<RelativeLayout>(R.id.user_address_item).setOnClickListener {
            val address = mUserInfo?.address ?: ""
            showAddressEditDialog(address)
        }
    }

    override fun initData() {
        // The observer is registered before the load is requested; all results reach the screen
        // through onUserInfoChanged.
        mViewModel.getUserInfoLiveData().observe(this, ::onUserInfoChanged)
        mViewModel.getUserInfo(applicationContext)
    }

    override fun providerVMClass(): Class<UserSettingModel>? {
        return UserSettingModel::class.java
    }

    override fun initOperate() {
        super.initOperate()
        hideToolbarDivider()
        StatusBarUtil.setTransparentForImageViewInFragment(this, toolbarView)
        setToolbarTitle("地址信息")
        setToolbarTitleColor()
        mRootView.setBackgroundResource(R.drawable.bg_user_main_header)
        // A multiplier and addend of -1 (all bits set) push every RGB channel to 255, so the back
        // icon is drawn white.
        setToolbarBackBtnDrawable(null, LightingColorFilter(-1, -1))
        setToolbarBackgroundColor(ColorUtil.getColor(applicationContext, R.color.transparent))
    }

    private fun onUserInfoChanged(data: StateData<UsrInfo>) {
        // The loading dialog shown by updateUserInfo is hidden on every emission, including one
        // without data.
        hideDialogLoading()
        val info = data.data
        if (info == null) {
            finish()
            return
        }

        mUserInfo = info
        findViewById<TextView>(R.id.user_name_view).text = mUserInfo?.name ?: ""
        findViewById<TextView>(R.id.user_phone_view).text = mUserInfo?.phone ?: ""
        findViewById<TextView>(R.id.user_address_view).text = mUserInfo?.address ?: ""
    }

    private fun showUserNameEditDialog(curNickName: String) {

        // If a dialog with this tag is already showing, a repeated tap returns early instead of
        // stacking a second one.
        supportFragmentManager.let { fm ->
            if (fm.findFragmentByTag("UserNameDialogFragment") != null) {
                return
            }

            val dialogContentView = mInflater.inflate(R.layout.layout_nickname_input, null)
            val nickNameEdit = dialogContentView.findViewById<EditText>(R.id.input_view)
            nickNameEdit.filters = arrayOf(object : InputFilter {

                // Works out the weighted length of the text that will remain (ASCII counts 1,
                // other chars 2), then admits only as much of source as fits within 16 units.
                override fun filter(source: CharSequence, sStart: Int, sEnd: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence {
                    // Weighted length: ASCII characters count 1, others count 2.
                    var dstLen = 0

                    var index = 0
                    // Counts the existing text, skipping the chars in [dStart, dEnd) that the edit
                    // replaces; index is incremented first, so index-1 is the char being examined.
                    while (dstLen <= 16 && index < dest.length) {
                        val c = dest[index++]
                        if (index > dStart && index <= dEnd) continue

                        if (c.toInt() < 128) {
                            dstLen++
                        } else {
                            dstLen += 2
                        }
                    }

                    if (dstLen > 16) {
                        return dest.subSequence(0, index - 1)
                    }

                    var srcLen = 0
                    var ie = 0

                    // Adds source chars one at a time and stops as soon as the combined weight
                    // exceeds 16.
                    while (dstLen + srcLen <= 16 && ie < source.length) {
                        val c = source[ie++]

                        if (c.toInt() < 128) {
                            srcLen++
                        } else {
                            srcLen += 2
                        }
                    }


                    // Drops the char that caused the overflow. Example: 15 ASCII chars already
                    // entered and one non-ASCII char typed gives 15+2=17 > 16, ie=1, so an empty
                    // string is returned and the char is rejected; typing "x" instead gives 16,
                    // which is allowed.
                    return source.subSequence(0, if (dstLen + srcLen > 16) ie - 1 else ie)
                }
            })
            // setText also passes through the filter, so a stored name longer than 16 units
            // appears cut short in the box.
            nickNameEdit.setText(curNickName)
            (nickNameEdit.text as Spannable).let { Selection.setSelection(it, it.length) }

            ZMUserDialog.newInstance(this)
                    .apply {
                        setTitle(R.string.name_edit_dialog_title)
                        setView(dialogContentView)
                        setNegativeButton(android.R.string.cancel, null)
                        setPositiveButton(android.R.string.ok,
                                DialogInterface.OnClickListener { _, _ ->
                                    val userInfo = mUserInfo?.copy() ?: return@OnClickListener
                                    // The edit goes to the result of copy() rather than to
                                    // mUserInfo, so the cached value is only replaced by a later
                                    // emission.
                                    val inputText = nickNameEdit.editableText.toString()
                                    // Nothing is sent when the input is empty or equals the
                                    // current value.
                                    if (TextUtils.isEmpty(inputText) || inputText.equals(userInfo.name)) {
                                        return@OnClickListener
                                    }

                                    userInfo.name = nickNameEdit.editableText.toString()
                                    updateUserInfo(userInfo)
                                })

                        // The tag must match the one checked above for the duplicate guard to
                        // work.
                        show(fm, "UserNameDialogFragment")
                    }
        }
    }


    private fun showPhoneNumberEditDialog(phoneNumber: String) {

        supportFragmentManager.let { fm ->
            if (fm.findFragmentByTag("PhoneDialogFragment") != null) {
                return
            }

            val dialogContentView = mInflater.inflate(R.layout.layout_nickname_input, null)
            val nickNameEdit = dialogContentView.findViewById<EditText>(R.id.input_view)
            // Only the phone keyboard type is set; the phone field has no length filter.
            nickNameEdit.inputType = InputType.TYPE_CLASS_PHONE
            nickNameEdit.setText(phoneNumber)
            (nickNameEdit.text as Spannable).let { Selection.setSelection(it, it.length) }

            ZMUserDialog.newInstance(this)
                    .apply {
                        setTitle(R.string.phone_edit_dialog_title)
                        setView(dialogContentView)
                        setNegativeButton(android.R.string.cancel, null)
                        setPositiveButton(android.R.string.ok,
                                DialogInterface.OnClickListener { _, _ ->
                                    val userInfo = mUserInfo?.copy() ?: return@OnClickListener
                                    val inputText = nickNameEdit.editableText.toString()
                                    if (TextUtils.isEmpty(inputText) || inputText.equals(userInfo.phone)) {
                                        return@OnClickListener
                                    }

                                    userInfo.phone = nickNameEdit.editableText.toString()
                                    updateUserInfo(userInfo)
                                })

                        show(fm, "PhoneDialogFragment")
                    }
        }
    }


    private fun showAddressEditDialog(curAddress: String) {

        supportFragmentManager.let { fm ->
            if (fm.findFragmentByTag("NickNameDialogFragment") != null) {
                return
            }

            val dialogContentView = mInflater.inflate(R.layout.layout_nickname_input, null)
            val nickNameEdit = dialogContentView.findViewById<EditText>(R.id.input_view)
            nickNameEdit.filters = arrayOf(object : InputFilter {

                // Same weighted-length algorithm as the name filter, with a cap of 128 units.
                override fun filter(source: CharSequence, sStart: Int, sEnd: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence {
                    // Weighted length: ASCII characters count 1, others count 2.
                    var dstLen = 0

                    var index = 0
                    while (dstLen <= 128 && index < dest.length) {
                        val c = dest[index++]
                        if (index > dStart && index <= dEnd) continue

                        if (c.toInt() < 128) {
                            dstLen++
                        } else {
                            dstLen += 2
                        }
                    }

                    if (dstLen > 128) {
                        return dest.subSequence(0, index - 1)
                    }

                    var srcLen = 0
                    var ie = 0

                    while (dstLen + srcLen <= 128 && ie < source.length) {
                        val c = source[ie++]

                        if (c.toInt() < 128) {
                            srcLen++
                        } else {
                            srcLen += 2
                        }
                    }


                    // Example: existing text weighs 127 and "ab" is pasted; "a" brings the total
                    // to 128, which is still allowed, then "b" reaches 129, so ie=2 and only "a"
                    // is inserted.
                    return source.subSequence(0, if (dstLen + srcLen > 128) ie - 1 else ie)
                }
            })
            nickNameEdit.setText(curAddress)
            (nickNameEdit.text as Spannable).let { Selection.setSelection(it, it.length) }

            ZMUserDialog.newInstance(this)
                    .apply {
                        setTitle(R.string.address_edit_dialog_title)
                        setView(dialogContentView)
                        setNegativeButton(android.R.string.cancel, null)
                        setPositiveButton(android.R.string.ok,
                                DialogInterface.OnClickListener { _, _ ->
                                    val userInfo = mUserInfo?.copy() ?: return@OnClickListener
                                    val inputText = nickNameEdit.editableText.toString()
                                    if (TextUtils.isEmpty(inputText) || inputText.equals(userInfo.address)) {
                                        return@OnClickListener
                                    }

                                    userInfo.address = nickNameEdit.editableText.toString()
                                    updateUserInfo(userInfo)
                                })

                        show(fm, "NickNameDialogFragment")
                    }
        }
    }

    /**
     * Shows a loading dialog before submitting; onUserInfoChanged hides it on the next emission.
     */
    private fun updateUserInfo(userInfo: UsrInfo) {
        showDialogLoading()
        mViewModel.updateUserInfo(applicationContext, userInfo)
    }
}
