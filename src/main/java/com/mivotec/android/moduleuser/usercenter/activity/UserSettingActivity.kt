/*
 * Lets a signed-in user view and edit their profile: avatar, nickname, gender, birthday, city, job
 * and signature are edited in place through dialogs, while address, tags and account deletion open
 * their own screens. Every field edit goes the same way: a dialog takes the model's current user
 * info from getUserInfoCopy, changes one field, and calls updateUserInfo, which shows a loading
 * dialog and hands the object to UserSettingModel. The model's LiveData result comes back through
 * handleData, which hides the loading dialog and redraws every row with updateUserSettingData. The
 * avatar runs through a chain of activity results: a gallery pick or a camera shot, then a square
 * crop into a cache file, then an upload of that file. mPictureFile is the state shared along that
 * chain, and cropPicture replaces it before each crop.
 */
package com.mivotec.android.moduleuser.usercenter.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutUserSettingActivityBinding
import com.mivotec.android.moduleuser.setting.activity.AccountDelActivity
import com.mivotec.android.moduleuser.usercenter.viewmodel.UserSettingModel
import com.mivotec.android.moduleuser.view.CircleImageView
import com.mivotec.android.moduleuser.view.ZMUserDialog
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class UserSettingActivity : BaseVMActivity<UserSettingModel, LayoutUserSettingActivityBinding>() {



    /**
     * Holds the camera output file after takePhoto and is replaced by the crop output file inside
     * cropPicture. onActivityResult reads it for both the camera result and the crop result, so
     * any new takePhoto or cropPicture call overwrites what an earlier step stored.
     */
    private var mPictureFile: File? = null

    /**
     * Set in initView; every edit dialog inflates its content with it, so no dialog may open
     * before initView has run.
     */
    private lateinit var mInflater: LayoutInflater

    override fun getLayoutId(): Int = R.layout.layout_user_setting_activity

    override fun providerVMClass(): Class<UserSettingModel> = UserSettingModel::class.java

    override fun initData() {

    }

    override fun initView() {

        mInflater = LayoutInflater.from(this)

        initViewClickEvent()

        // The observer is registered before the first fetch so that the result of getUserInfo
        // reaches handleData; fetches, edits, avatar uploads and logout all report back through
        // this one LiveData.
        mViewModel.getUserInfoLiveData().observe(this, Observer { handleData(it) })

        mViewModel.getUserInfo(applicationContext)
    }

    override fun initOperate() {
        super.initOperate()

        hideToolbarDivider()

        // The toolbar is made transparent so that the background drawable set on the root view
        // shows through behind the title and the back button.
        StatusBarUtil.setTransparentForImageViewInFragment(this,toolbarView)

        setToolbarTitle(R.string.user_setting_title)
        setToolbarTitleColor()
        mRootView.setBackgroundResource(R.drawable.bg_user_main_header)
        // LightingColorFilter multiplies each colour channel by white and then adds white, so
        // every pixel of the back icon comes out white while its alpha is kept.
        setToolbarBackBtnDrawable(null, LightingColorFilter(Color.WHITE,Color.WHITE))
        setToolbarBackgroundColor(ColorUtil.getColor(applicationContext,R.color.transparent))
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on each resume, so the screen reloads when the user returns from the
        // address, tags or account screens; on first start this runs after the fetch in initView
        // as well.
        mViewModel.getUserInfo(applicationContext)
    }

    /**
     * Routes the three avatar steps by request code: a gallery pick is cropped from the returned
     * URI, a camera shot is cropped from mPictureFile, and a finished crop uploads mPictureFile,
     * which by then names the crop output set in cropPicture. Any result other than RESULT_OK,
     * such as a cancelled camera or crop, ends the chain here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_IMAGE -> if (data != null) {
                    cropPicture(data.data,true)
                }
                CAMERA_IMAGE_REQUEST_CODE -> {
                    // The camera writes into the file that takePhoto created; isFile is false when
                    // nothing was saved, and then the crop is skipped.
                    if (mPictureFile != null && mPictureFile!!.isFile) {
                        cropPicture(Uri.fromFile(mPictureFile),false)
                    }
                }
                CROP_IMAGE_REQUEST_CODE -> {
                    // After a crop, mPictureFile is the crop output rather than the camera photo;
                    // if the crop app wrote nothing, no upload starts.
                    if (mPictureFile != null && mPictureFile!!.isFile) {
                        updateUserAvatar(mPictureFile?.path ?: "")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles every StateData from the model. The loading dialog is hidden first, whatever the
     * outcome, because updateUserInfo and updateUserAvatar show it before each request. A
     * successful fetch or update redraws all rows, and a successful logout closes the screen. A
     * failed update shows a toast and then redraws with the data carried in the result; if that
     * data is null, updateUserSettingData closes the screen. Other statuses are only logged.
     */
    private fun handleData(stateData: StateData<UsrInfo>) {
        hideDialogLoading()
        when (stateData.status) {
            StateData.Status.OPT_SUCCESS -> {
                when (stateData.opt) {
                    "updateUserInfo","getUserInfo" -> {
                        updateUserSettingData(stateData.data)
                    }
                    "logout"->{
                        finish()
                    }
                    else -> {
                    }
                }
            }
            StateData.Status.OPT_FAIL -> {
                when (stateData.opt) {
                    "updateUserInfo" -> {
                        Toast.makeText(
                            applicationContext,
                            R.string.update_userinfo_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                        updateUserSettingData(stateData.data)
                    }
                    else -> {

                    }
                }
            }
            else ->{
                Log.e(TAG, "Unexpected result.")
            }
        }

    }

    /**
     * Fills every row from one UsrInfo; null data closes the activity. Gender "1" shows male, and
     * any other value, including an empty one, shows female.
     */
    private fun updateUserSettingData(userInfo: UsrInfo?) {
        if (userInfo != null) {

            findViewById<CircleImageView>(R.id.user_avatar).apply {
                GlideImageLoader.create(this).loadImage(userInfo.portraitUrl, R.drawable.ic_avatar_default)
            }
            findViewById<AppCompatTextView>(R.id.userNickName).apply {
                text = userInfo.nickName
            }
            findViewById<AppCompatTextView>(R.id.userGender).apply {
                setText( if("1" == userInfo.gender)
                    R.string.male
                else
                    R.string.female)
            }

            findViewById<AppCompatTextView>(R.id.userBirthday).apply {
                text = userInfo.birthday
            }

            findViewById<AppCompatTextView>(R.id.userCity).apply {
                text = userInfo.city
            }

            findViewById<AppCompatTextView>(R.id.userJob).apply {
                text = userInfo.profession
            }

            findViewById<AppCompatTextView>(R.id.userAddress).apply {
                // The address row never shows the address itself: an empty address shows the
                // not-set label, and any other value shows the examine label, because the address
                // is edited on its own screen.
                setText(if(userInfo.address.isEmpty()) R.string.not_set_yet else R.string.examine)
            }

            findViewById<AppCompatTextView>(R.id.userSign).apply {
                text = userInfo.sign
            }

            findViewById<AppCompatTextView>(R.id.userTag).apply {
                // Tags follow the same rule as the address, and a null tag list counts as empty.
                setText(
                    if(userInfo.tags == null || userInfo.tags!!.isEmpty()) R.string.not_set else R.string.examine)
            }

        } else {
            finish()
        }

    }

    /**
     * Wires each profile row to its dialog or screen. The address, tags and account-deletion rows
     * start activities inside try/catch, so a failed start only prints a stack trace and the user
     * stays on this screen.
     */
    private fun initViewClickEvent() {
        findViewById<RelativeLayout>(R.id.userAvatarBtn).setOnClickListener {
            showAvatarPickMenuDialog()
        }
        findViewById<RelativeLayout>(R.id.userNickNameBtn).setOnClickListener {
            showNickNameEditDialog()
        }
        findViewById<RelativeLayout>(R.id.userGenderBtn).setOnClickListener {
            showGenderSelectDialog()
        }
        findViewById<RelativeLayout>(R.id.userBirthdayBtn).setOnClickListener {
            showBirthSelectDialog()
        }
        findViewById<RelativeLayout>(R.id.userCityBtn).setOnClickListener {
            showCityEditDialog()
        }
        findViewById<RelativeLayout>(R.id.userJobBtn).setOnClickListener {
            showJobEditDialog()
        }
        findViewById<RelativeLayout>(R.id.userAddressBtn).setOnClickListener {
            try {
                val intent = Intent(this, EditAddressActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<RelativeLayout>(R.id.userSignBtn).setOnClickListener {
            showSignEditDialog()
        }
        findViewById<RelativeLayout>(R.id.userTagBtn).setOnClickListener {
            try {
                val intent = Intent(this, TagsSettingActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<AppCompatTextView>(R.id.userLogoutBtn).setOnClickListener {
            // An analytics event is recorded before the logout request. The screen closes only
            // when handleData receives the logout success, so a failed logout leaves it open.
            MobClickAgentUtil.onEvent(this,"72","点击退出登录")
            mViewModel.logout(applicationContext)
        }
        findViewById<AppCompatTextView>(R.id.switchAccountBtn).setOnClickListener {
            val intent = Intent(applicationContext, LoginMainActivity::class.java)
            // The login screen is started from the application context, which is not an activity,
            // so FLAG_ACTIVITY_NEW_TASK is required; this screen then finishes.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
        findViewById<AppCompatTextView>(R.id.LogOffAccountBtn).setOnClickListener {
            try {
                val intent = Intent(this, AccountDelActivity::class.java)
                startActivity(intent)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showAvatarPickMenuDialog() {
        val fragmentManager = supportFragmentManager
        // Each dialog first looks up its tag in the fragment manager and opens only if no fragment
        // with that tag is present, so fast repeated taps do not stack copies of it.
        val select = fragmentManager.findFragmentByTag("AvatarPickDialogFragment")
        if (select == null) {
            val dialog = ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.avatar_pick_dialog_title)
            // Item 0 of avatar_entries opens the gallery; any other item starts the camera flow
            // through the permission check in cameraTask.
            dialog.setItems(R.array.avatar_entries) { _, which ->
                if (which == 0) {
                    selectPicture()
                } else {
                    cameraTask()
                }
            }
            dialog.show(fragmentManager, "AvatarPickDialogFragment")
        }
    }

    private fun showNickNameEditDialog() {
        val fragmentManager = supportFragmentManager
        val select = fragmentManager.findFragmentByTag("NickNameDialogFragment")
        if (select == null) {

            val view = mInflater.inflate(R.layout.layout_nickname_input,null)

            val nickNameEdit = view.findViewById<EditText>(R.id.input_view)

            val maxLen = 16

            // Caps the input by weight rather than by length: a char below 128 (ASCII) counts 1
            // and any other char counts 2, so maxLen 16 allows 16 ASCII chars or 8 others.
            nickNameEdit.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence {

                    // Weigh the existing text: ASCII counts 1, other chars 2
                    var dInput = 0
                    var index = 0

                    // The loop stops as soon as the weight passes maxLen, so it never scans more
                    // of a long text than it needs.
                    while (dInput <= maxLen && index < dest!!.length) {
                        val splCurChar = dest[index++]
                        // index has already been advanced, so the current char is at index - 1;
                        // this test skips exactly positions dstart to dend - 1, the chars being
                        // replaced, because they will be gone after the edit.
                        if (index > dstart && index <= dend) continue
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    // Reached only when the kept text alone weighs more than maxLen; the
                    // replacement returned is then the existing text up to just before the char
                    // that crossed the limit, and none of the new input is used.
                    if (dInput > maxLen)
                        return dest!!.subSequence(0, index - 1)

                    // Keep only as much of the new input as still fits
                    var sIndex = 0

                    // Counts the new input from its first char, taking chars until the total
                    // passes maxLen.
                    while (dInput <= maxLen && sIndex < source.length) {
                        val splCurChar = source[sIndex++]
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    // Example with maxLen 16 and 14 ASCII chars already present: typing two
                    // non-ASCII chars adds 2 (total 16, still allowed), then 2 more (total 18).
                    // The loop stops with sIndex 2, and only sIndex - 1 = 1 char of the input is
                    // kept.
                    return source.subSequence(0, if (dInput > maxLen) sIndex - 1 else sIndex)
                }
            })

            nickNameEdit.setText(mViewModel.getNickName() )

            // Puts the cursor after the prefilled nickname so that typing appends to it.
            Selection.setSelection(nickNameEdit.text as Spannable, nickNameEdit.text.length)

            val dialog = ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.nickname_edit_dialog_title)
            dialog.setView(view)
            dialog.setNegativeButton(android.R.string.cancel,null)
            // Saves only a non-empty nickname that differs from the current one, so an unchanged
            // or emptied field sends no request.
            dialog.setPositiveButton(android.R.string.ok){ _, _ ->
                val curUserInfo = mViewModel.getUserInfoCopy()
                if(curUserInfo != null){
                    val nickName = nickNameEdit.editableText.toString()
                    if(!TextUtils.isEmpty(nickName) && nickName != curUserInfo.nickName){
                        curUserInfo.nickName = nickNameEdit.editableText.toString()
                        updateUserInfo(curUserInfo)
                    }
                }
            }
            dialog.show(fragmentManager, "NickNameDialogFragment")
        }
    }

    private fun showGenderSelectDialog() {
        val fragmentManager = supportFragmentManager

        // Maps the stored gender to a list index: "1" is item 0 (male), and every other value is
        // item 1, matching what updateUserSettingData shows.
        val defaultSex = if("1" == mViewModel.getGender()) 0 else 1

        val select = fragmentManager.findFragmentByTag("GenderDialogFragment")
        if(select == null){
            val dialog = ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.gender_edit_dialog_title)
            // Picking the item that is already selected sends nothing. Picking the other item
            // writes "1" for item 0 and "0" for item 1; for example, a user stored as "1" who
            // picks item 1 is saved as "0". The dialog is dismissed after any pick.
            dialog.setItems(R.array.gender_entries,defaultSex){ _, which ->
                if(which != defaultSex){
                    val curUserInfo = mViewModel.getUserInfoCopy()
                    if(curUserInfo != null) {
                        val gender = if (which == 0) "1" else "0"
                        if(gender != curUserInfo.gender){
                            curUserInfo.gender = gender
                            updateUserInfo(curUserInfo)
                        }
                    }
                }
                dialog.dismiss()
            }
            dialog.setNegativeButton(android.R.string.cancel,null)
            dialog.show(fragmentManager, "GenderDialogFragment")
        }

    }

    private fun showBirthSelectDialog() {
        val fragmentManager = supportFragmentManager
        val select = fragmentManager.findFragmentByTag("BirthDialogFragment")
        if (select == null) {

            var userBirthday: Date? = null

            val birthday = mViewModel.getBirthday()
            if (!TextUtils.isEmpty(birthday)) {
                try {
                    // Parses the stored birthday as yyyy-MM-dd; an empty or unparsable value
                    // leaves userBirthday null, so the picker starts on today's date.
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    userBirthday = formatter.parse(birthday)
                } catch (e: Exception) {
                    //ignore
                }

            }
            val curBirthday = Calendar.getInstance()

            if (userBirthday != null) {
                curBirthday.time = userBirthday
            }

            val year = curBirthday.get(Calendar.YEAR)
            // Calendar months run from 0 to 11, the same as DatePicker's, so the values pass
            // straight into init.
            val month = curBirthday.get(Calendar.MONTH)
            val day = curBirthday.get(Calendar.DAY_OF_MONTH)

            val view = mInflater.inflate(R.layout.layout_birthday_select, null)

            val datePicker = view.findViewById<DatePicker>(R.id.date_picker)
            // The listener is empty because the date is read from the picker only when OK is
            // pressed.
            datePicker.init(year, month, day, { _, _, _, _ ->

            })

            val dialog = ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.birthday_edit_dialog_title)
            dialog.setView(view)
            dialog.setNegativeButton(android.R.string.cancel, null)
            dialog.setPositiveButton(android.R.string.ok) { _, _ ->

                val curUserInfo = mViewModel.getUserInfoCopy()
                if (curUserInfo != null) {
                    val selectYear = datePicker.year
                    // DatePicker months are 0-based, so 1 is added, and month and day are
                    // zero-padded to fit yyyy-MM-dd. Picking 5 March 1990 gives month 2 and day 5,
                    // which are built into "1990-03-05".
                    val selectMonth = String.format("%02d",datePicker.month + 1)
                    val selectDay = String.format("%02d",datePicker.dayOfMonth)

                    var selectBirthDay = selectYear.toString() + "-" + selectMonth + "-" + selectDay

                    val birthDayValue = DateUtil.getMillisecondByDate(selectBirthDay)

                    val nowValue = System.currentTimeMillis()

                    // The chosen date is converted to milliseconds by DateUtil and compared with
                    // now; a later date is replaced by today's date, so a birthday never lies in
                    // the future.
                    if(birthDayValue > nowValue){
                        selectBirthDay = DateUtil.format(System.currentTimeMillis(), "YYYY-MM-dd")
                    }

                    // Only a changed date sends an update.
                    if (selectBirthDay != curUserInfo.birthday) {
                        curUserInfo.birthday = selectBirthDay
                        updateUserInfo(curUserInfo)
                    }
                }
            }
            dialog.show(fragmentManager, "BirthDialogFragment")
        }

    }

    /**
     * The city dialog reuses the nickname input layout and the same 16-weight filter, and it saves
     * only a non-empty city that differs from the stored one.
     */
    private fun showCityEditDialog() {
        val fragmentManager = supportFragmentManager
        val select = fragmentManager.findFragmentByTag("CityEditDialogFragment")
        if(select == null){

            val view = mInflater.inflate(R.layout.layout_nickname_input,null)

            val nickNameEdit = view.findViewById<EditText>(R.id.input_view)

            val maxLen = 16

            nickNameEdit.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence {

                    // Weigh the existing text: ASCII counts 1, other chars 2
                    var dInput = 0
                    var index = 0

                    while (dInput <= maxLen && index < dest!!.length) {
                        val splCurChar = dest[index++]
                        if (index > dstart && index <= dend) continue
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    if (dInput > maxLen)
                        return dest!!.subSequence(0, index - 1)

                    // Keep only as much of the new input as still fits
                    var sIndex = 0

                    while (dInput <= maxLen && sIndex < source.length) {
                        val splCurChar = source[sIndex++]
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    return source.subSequence(0, if (dInput > maxLen) sIndex - 1 else sIndex)
                }
            })

            nickNameEdit.setText(mViewModel.getUserCity() )

            Selection.setSelection(nickNameEdit.text as Spannable, nickNameEdit.text.length)

            val dialog = ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.city_edit_dialog_title)
            dialog.setView(view)
            dialog.setNegativeButton(android.R.string.cancel,null)
            dialog.setPositiveButton(android.R.string.ok){ _, _ ->
                val curUserInfo = mViewModel.getUserInfoCopy()
                if(curUserInfo != null){
                    val city = nickNameEdit.editableText.toString()
                    if(!TextUtils.isEmpty(city) && city != curUserInfo.city){
                        curUserInfo.city = nickNameEdit.editableText.toString()
                        updateUserInfo(curUserInfo)
                    }
                }
            }
            dialog.show(fragmentManager, "CityEditDialogFragment")
        }
    }
    
    /**
     * The job dialog works like the city dialog, but it prefills from getUserJob and writes the
     * profession field.
     */
    private fun showJobEditDialog() {
        val fragmentManager = supportFragmentManager
        val select = fragmentManager.findFragmentByTag("CityEditDialogFragment")
        if(select == null){

            val view = mInflater.inflate(R.layout.layout_nickname_input,null)

            val nickNameEdit = view.findViewById<EditText>(R.id.input_view)

            val maxLen = 16

            nickNameEdit.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence {

                    // Weigh the existing text: ASCII counts 1, other chars 2
                    var dInput = 0
                    var index = 0

                    while (dInput <= maxLen && index < dest!!.length) {
                        val splCurChar = dest[index++]
                        if (index > dstart && index <= dend) continue
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    if (dInput > maxLen)
                        return dest!!.subSequence(0, index - 1)

                    // Keep only as much of the new input as still fits
                    var sIndex = 0

                    while (dInput <= maxLen && sIndex < source.length) {
                        val splCurChar = source[sIndex++]
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    return source.subSequence(0, if (dInput > maxLen) sIndex - 1 else sIndex)
                }
            })

            nickNameEdit.setText(mViewModel.getUserJob() )

            Selection.setSelection(nickNameEdit.text as Spannable, nickNameEdit.text.length)

            val dialog = ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.job_edit_dialog_title)
            dialog.setView(view)
            dialog.setNegativeButton(android.R.string.cancel,null)
            dialog.setPositiveButton(android.R.string.ok){ _, _ ->
                val curUserInfo = mViewModel.getUserInfoCopy()
                if(curUserInfo != null){
                    val job = nickNameEdit.editableText.toString()
                    if(!TextUtils.isEmpty(job) && job != curUserInfo.profession){
                        curUserInfo.profession = nickNameEdit.editableText.toString()
                        updateUserInfo(curUserInfo)
                    }
                }
            }
            dialog.show(fragmentManager, "CityEditDialogFragment")
        }
    }

    private fun showSignEditDialog() {

        val fragmentManager = supportFragmentManager
        val select = fragmentManager.findFragmentByTag("SignEditDialogFragment")
        if(select == null){

            val view = mInflater.inflate(R.layout.layout_nickname_input,null)

            val nickNameEdit = view.findViewById<EditText>(R.id.input_view)

            // The signature may span several lines and gets a larger weight cap of 128, under the
            // same ASCII-1, other-2 rule.
            nickNameEdit.setSingleLine(false)

            val maxLen = 128

            nickNameEdit.filters = arrayOf(object : InputFilter {

                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence {

                    // Weigh the existing text: ASCII counts 1, other chars 2
                    var dInput = 0
                    var index = 0

                    while (dInput <= maxLen && index < dest!!.length) {
                        val splCurChar = dest[index++]
                        if (index > dstart && index <= dend) continue
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    if (dInput > maxLen)
                        return dest!!.subSequence(0, index - 1)

                    // Keep only as much of the new input as still fits
                    var sIndex = 0

                    while (dInput <= maxLen && sIndex < source.length) {
                        val splCurChar = source[sIndex++]
                        dInput += if (splCurChar.toInt() < 128) 1 else 2
                    }

                    return source.subSequence(0, if (dInput > maxLen) sIndex - 1 else sIndex)
                }
            })

            nickNameEdit.setText(mViewModel.getUserSign() )

            Selection.setSelection(nickNameEdit.text as Spannable, nickNameEdit.text.length)

            val dialog = ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.sign_edit_dialog_title)
            dialog.setView(view)
            dialog.setNegativeButton(android.R.string.cancel,null)
            dialog.setPositiveButton(android.R.string.ok){ _, _ ->
                val curUserInfo = mViewModel.getUserInfoCopy()
                if(curUserInfo != null){
                    val sign = nickNameEdit.editableText.toString()
                    // An empty sign is saved too, so the sign can be cleared
                    if(TextUtils.isEmpty(sign) || sign != curUserInfo.sign){
                        curUserInfo.sign = sign
                        updateUserInfo(curUserInfo)
                    }
                }
            }
            dialog.show(fragmentManager, "SignEditDialogFragment")
        }

    }

    /**
     * The annotation carries the same request code that is passed to requestPermissions, so once
     * the camera permission is granted, EasyPermissions calls cameraTask again and the photo is
     * taken without another tap. The call is only made if onRequestPermissionsResult forwards the
     * result.
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA_PERMISSION)
    fun cameraTask(){
        if (hasCameraPermission()) {
            takePhoto()
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.require_camera_permission),
                REQUEST_CODE_CAMERA_PERMISSION, Manifest.permission.CAMERA
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions find and run the method annotated with the
        // matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun selectPicture() {
        // Opens a picker for any image type; the result arrives under REQUEST_CODE_SELECT_IMAGE
        // and goes on to the crop.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE)
    }

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
    }

    /**
     * Creates a file in the external cache, named with the current milliseconds followed by
     * HEAD_FILE_NAME, for the camera to write into.
     */
    private fun takePhoto() {
        val outDir = externalCacheDir
        mPictureFile = File(outDir, System.currentTimeMillis().toString() + HEAD_FILE_NAME)
        var photoUri: Uri

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From Android N on, passing a file URI to another app throws FileUriExposedException, so
        // a FileProvider content URI under the authority "<package>.fileprovider" is passed
        // instead; below N, the plain file URI is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = Uri.fromFile(mPictureFile)
        } else{
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            photoUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                mPictureFile!!
            )
            this.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra("orientation", 270)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, CAMERA_IMAGE_REQUEST_CODE)
    }

    /**
     * Starts the system crop action on the image at uri and asks for a 1:1 crop scaled to 320 by
     * 320, written to a file rather than returned in the result intent. isPicLocal is true for a
     * gallery URI, which is used as it is, and false for the camera file.
     */
    private fun cropPicture(uri: Uri?,isPicLocal: Boolean) {

        if (uri != null) {
            val intent = Intent("com.android.camera.action.CROP")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 320)
            intent.putExtra("outputY", 320)
            intent.putExtra("return-data", false)
            // The camera file is wrapped as a content URI here, while mPictureFile still points to
            // the photo; this must happen before the field is replaced below.
            if(!isPicLocal && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val contentUri= FileProvider.getUriForFile(this, "$packageName.fileprovider",
                    mPictureFile!!
                )
                intent.setDataAndType(contentUri, "image/*")
            } else {
                intent.setDataAndType(uri, "image/*")
            }

            val storageDir = externalCacheDir
            // From here on, mPictureFile names the crop output, which onActivityResult uploads
            // when the crop returns.
            mPictureFile = File(storageDir,System.currentTimeMillis().toString() + "crop_" +  HEAD_FILE_NAME)

            // Another app may not write a file URI into this app's cache, so from N on the output
            // is a FileProvider content URI that each crop app is let write.
            val outUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(mPictureFile)
                else FileProvider.getUriForFile(this, "$packageName.fileprovider", mPictureFile!!)
            // Every activity that can handle the crop intent gets write access to the output URI,
            // because it is not known in advance which one the user will pick.
            for (info in packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))
                grantUriPermission(info.activityInfo.packageName, outUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT,outUri)

            startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE)
        } else {
            // A null uri, such as a gallery result with no data, ends the avatar flow with only a
            // log entry.
            Log.e(TAG, "cropPic, the uri is null. ")
        }

    }

    private fun updateUserInfo(userInfo: UsrInfo) {
        // The loading dialog shown here is hidden in handleData when the model's result arrives.
        showDialogLoading()
        mViewModel.updateUserInfo(applicationContext, userInfo)
    }

    private fun updateUserAvatar(filePath: String) {
        // An empty path is ignored. The upload also needs the current user info; without it,
        // nothing is sent and no loading dialog appears.
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val curUserInfo = mViewModel.getUserInfoCopy()
        if (curUserInfo != null) {
            showDialogLoading()
            mViewModel.updateUserAvatar(applicationContext, filePath, curUserInfo)
        }
    }

    /**
     * The request codes must differ from one another, because onActivityResult tells the avatar
     * steps apart by them; HEAD_FILE_NAME is the suffix of both the camera file and the crop file.
     */
    companion object {

        private const val HEAD_FILE_NAME = "faceImage.jpg"

        private const val REQUEST_CODE_SELECT_IMAGE = 101

        private const val CAMERA_IMAGE_REQUEST_CODE = 102
        private const val CROP_IMAGE_REQUEST_CODE = 103

        private const val REQUEST_CODE_CAMERA_PERMISSION = 123
    }

}
