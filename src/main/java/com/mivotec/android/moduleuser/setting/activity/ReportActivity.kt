/*
 * Runs a feedback chat screen where the user sends text, a log archive, a picked screenshot or a
 * location-weather note, shown with replies in a RecyclerView. Clicks and the picker result build
 * ReportChatEntity items and route most of them through the activity's sendMessage, which adds an
 * hour-gap time entry before handing each to OpinionReportVM. The view model answers through
 * LiveData with the stored list, uploaded file URLs, commit results and answers, which
 * startObserve turns into further messages. currFileType and isReadyToNextFile are shared by the
 * click handlers, onActivityResult, onResume and the file-URL observer, so one attachment runs at
 * a time.
 */
package com.mivotec.android.moduleuser.setting.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.ActivityReportBinding
import com.mivotec.android.moduleuser.setting.adapter.ReportChatAdapter
import com.mivotec.android.moduleuser.setting.viewmodel.OpinionReportVM
import com.mivotec.common.basedata.utils.NetworkUtils
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.utils.FileUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.startRotationAnim

/**
 * Binds OpinionReportVM and ActivityReportBinding through BaseVMActivity and acts as the one click
 * listener for the five controls registered in setListener.
 */
class ReportActivity : BaseVMActivity<OpinionReportVM, ActivityReportBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Passed to startActivityForResult in selectPicture and matched in onActivityResult.
         */
        private const val REQUEST_CODE_SELECT_IMAGE = 200
        /**
         * 3,600,000 ms; sendMessage inserts a time entry when the newest listed message is at
         * least this old.
         */
        private const val TIMESTAMP_INTERVAL = 1000 * 60 * 60 // 一个小时
        /**
         * 300,000 ms; a committed message more than this after the one before it gets the canned
         * reply.
         */
        private const val ANSWER_INTERVAL = 1000 * 60 * 5 // 5分钟
    }

    override fun providerVMClass() = OpinionReportVM::class.java

    override fun getLayoutId() = R.layout.activity_report

    /**
     * True while the attachment panel llActions is shown; flipped in onClick and cleared by the
     * keyboard listener.
     */
    var isActionMenuOpen: Boolean = false
    /**
     * Blocks further clicks on ivOpen until the running rotation's onEnd callback resets it.
     */
    var isOpenAnimating: Boolean = false
    lateinit var mChatAdapter: ReportChatAdapter
    /**
     * Reused by the layout listener to receive the visible window frame without allocating on each
     * layout pass.
     */
    val visibleRect: Rect = Rect()
    private lateinit var question: String
    lateinit var type: String
    /**
     * Latest list from msgListLiveData; passed to the view model's sendMessage calls and read by
     * sendMessage for the newest timestamp.
     */
    var mMessageList: List<ReportChatEntity> = ArrayList()
    /**
     * Keeps a second attachment from starting before the first one's URL arrives; reopened by the
     * file-URL observer and by onResume.
     */
    private var isReadyToNextFile: Boolean = true
    /**
     * -1 when no attachment is pending, 2 for a log archive, 3 for a screenshot; read by the
     * file-URL observer to pick the message built.
     */
    private var currFileType: Int = -1


    override fun initView() {
        // Both extras are cast to non-null String, so the caller must supply type and question;
        // type is sent along with messages and the report commit.
        type = intent.getStringExtra("type") as String
        question = intent.getStringExtra("question") as String
        setToolbarTitle(question)

        with(binding) {


            // Treats a visible frame more than 200 px shorter than the root view as the soft
            // keyboard being shown.
            etInput.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    window.decorView
                        .getWindowVisibleDisplayFrame(visibleRect)
                    // Example: root 2,340 px and visible frame 1,500 px give 840, so the chat
                    // scrolls to its last item and an open panel is closed.
                    val windowHeight: Int = window.decorView.rootView.height;
                    val heightDiffernce: Int = windowHeight - visibleRect.height()
                    if (heightDiffernce > 200) {
                        if (mChatAdapter.getAdapterDataList().isNotEmpty()) {
                            rvChat.smoothScrollToPosition(mChatAdapter.getAdapterDataList().size - 1)
                        }
                        if (isActionMenuOpen) {
                            llActions.visibility = View.GONE
                            isActionMenuOpen = false

                            // Rotates the button back from -45 to 0 degrees, the same closing
                            // animation the click handler uses.
                            ivOpen.startRotationAnim(-45f, 0f, onEnd = {
                                isOpenAnimating = false
                            })
                        }
                    }
                }
            })

            rvChat.apply {
                // The lateinit adapter is assigned here, before any observer can call setData on
                // it.
                mChatAdapter = ReportChatAdapter(mContext = this@ReportActivity)

                val layoutManager = LinearLayoutManager(this@ReportActivity)
                // Requests the position equal to the adapter's current item count so the list
                // starts at its bottom.
                layoutManager.scrollToPositionWithOffset(
                    mChatAdapter.itemCount,
                    Int.MIN_VALUE
                )

                this.layoutManager = layoutManager
                adapter = mChatAdapter
            }
        }
    }

    override fun initData() {
        // Loads stored messages; the result arrives through msgListLiveData in startObserve.
        mViewModel.getAllMessageFromDB(this)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the picker without a result never reaches fileUrlLiveData, so the
        // attachment guard is also reopened here when no upload is running.
        if (currFileType == -1) {
            isReadyToNextFile = true
        }
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.ivOpen).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSend).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llScreenShot).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llLog).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llWeatherLocation).setOnClickListener(this)
    }

    override fun startObserve() {
        super.startObserve()
        with(mViewModel) {
            // 数据库中没有消息时，先插入时间和欢迎语
            msgListLiveData.observe(this@ReportActivity) {
                if (it.isNotEmpty()){
                    // Non-empty history is shown, scrolled to its last item, and the view model is
                    // asked for pending answers.
                    mMessageList = it
                    mChatAdapter.setData(mMessageList)
                    findViewById<RecyclerView>(R.id.rvChat)
                        .scrollToPosition(mChatAdapter.getAdapterDataList().size - 1)
                    getReportAnswer()
                }else{
                    // Runs after 500 ms. The time entry (type 0) goes first so the unsaved
                    // welcome appears below it.
                    Handler().postDelayed({
                        ReportChatEntity(
                            timeStamp = System.currentTimeMillis(),
                            type = 0
                        ).apply {
                            sendMessage(
                                this@ReportActivity,
                                this@ReportActivity.type,
                                this,
                                mMessageList
                            )
                        }

                        // isYours false shows the welcome as the other side's message.
                        ReportChatEntity(
                            msg = resources.getString(R.string.report_welcome_word),
                            isYours = false,
                            timeStamp = System.currentTimeMillis(),
                            type = 1
                        ).apply {
                            mViewModel.sendMessage(
                                this@ReportActivity,
                                this@ReportActivity.type,
                                this,
                                mMessageList,
                                isSave = false // 自己的第一条欢迎，就不用存了吧
                            )
                        }

                    }, 500)
                }
            }

            fileUrlLiveData.observe(this@ReportActivity) {

                // currFileType is set by the click that started the file, so the returned URL is
                // matched to a log (2) or a screenshot (3). A failed upload (null) sends nothing.
                if (it != null) when (currFileType) {
                    2 -> { //  2 -> 日志附件
                        ReportChatEntity(
                            msg = "日志已发送",
                            isYours = true,
                            imgUrl = it,
                            timeStamp = System.currentTimeMillis(),
                            type = 2
                        ).apply {
                            sendMessage(this)
                        }
                    }

                    3 -> { // 3 -> 截图附件
                        ReportChatEntity(
                            isYours = true,
                            imgUrl = it,
                            timeStamp = System.currentTimeMillis(),
                            type = 3
                        ).apply {
                            // The screenshot URL is committed directly, wrapped by
                            // getJsonParamByEntity with device info from getExtraInfo, instead of
                            // through sendMessage; the local preview was already added in
                            // onActivityResult.
                            mViewModel.commitReport(
                                this@ReportActivity,
                                type = this@ReportActivity.type,
                                attachments = mViewModel.getJsonParamByEntity(3, it),
                                locInfo = mViewModel.getExtraInfo(this@ReportActivity)
                            )
                        }
                    }
                }

                // Cleared for every outcome, including a null URL, so the next log or screenshot
                // click is accepted.
                currFileType = -1
                isReadyToNextFile = true
            }

            // 提交成功后，距上一条超过 5 分钟时自动回复
            msgCommitResultCode.observe(this@ReportActivity) {
                // 判断第一条数据，或者，是第二条数据
                val lastData =
                    mChatAdapter.getAdapterDataList()[mChatAdapter.getAdapterDataList().size - 1] as ReportChatEntity
                val previousData =
                    mChatAdapter.getAdapterDataList()[mChatAdapter.getAdapterDataList().size - 2] as ReportChatEntity

                // Example: previous entry at 10:00:00 and latest at 10:06:00 differ by 360,000 ms,
                // over 300,000, so the reply is posted 300 ms later; a list of exactly three
                // entries, such as time, welcome and first message, also gets it.
                if (lastData.timeStamp - previousData.timeStamp > ANSWER_INTERVAL || mChatAdapter.getAdapterDataList().size == 3) {
                    Handler().postDelayed({
                        ReportChatEntity(
                            msg = resources.getString(R.string.report_fake_answer),
                            isYours = false,
                            timeStamp = System.currentTimeMillis(),
                            type = 1
                        ).apply {
                            // saveMessage false keeps the canned reply out of storage, like the
                            // welcome.
                            sendMessage(this, saveMessage = false)
                        }
                    }, 300)
                }
            }


            // Observed with an empty body, so a commit error changes nothing on screen.
            msgCommitErrorHandleLiveData.observe(this@ReportActivity) {
            }

            answerLiveData.observe(this@ReportActivity) {
                // Walks the answers from last element to first, appending each unsaved through
                // sendMessage, so the network check and hour gap apply to each.
                it.reversed().forEach { entity ->
                    this@ReportActivity.sendMessage(entity, saveMessage = false)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Ignored while a rotation runs; isOpenAnimating is set here and cleared in either
            // animation's onEnd.
            R.id.ivOpen -> if (!isOpenAnimating) {

                isOpenAnimating = true
                if (isActionMenuOpen) {
                    findViewById<LinearLayout>(R.id.llActions).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivOpen).startRotationAnim(
                        fromValue = -45f, toValue = 0f,
                        onEnd = {
                            isOpenAnimating = false
                        }
                    )
                } else {
                    // Hides the keyboard, then shows the panel and scrolls the chat to its last
                    // item 100 ms later; the keyboard listener closes the panel whenever it sees
                    // the keyboard while isActionMenuOpen is true.
                    hideIME()

                    Handler().postDelayed({
                        findViewById<LinearLayout>(R.id.llActions).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivOpen).startRotationAnim(
                            fromValue = 0f, toValue = -45f,
                            onEnd = {
                                isOpenAnimating = false
                            }
                        )
                        findViewById<RecyclerView>(R.id.rvChat)
                            .scrollToPosition(mChatAdapter.getAdapterDataList().size - 1)
                        findViewById<RecyclerView>(R.id.rvChat).smoothScrollToPosition(
                            mChatAdapter
                                .getAdapterDataList().size - 1
                        )
                    }, 100)
                }

                // Flipped at once, before the delayed show runs, so the layout listener already
                // treats the panel as open.
                isActionMenuOpen = !isActionMenuOpen
            }

            R.id.tvSend -> {
                // 发送文字消息
                val inputMessage = findViewById<EditText>(R.id.etInput).text.toString().trim()
                // Blank or whitespace-only input sends nothing; the field is cleared only after a
                // send.
                if (inputMessage.isNotEmpty()) {
                    ReportChatEntity(
                        isYours = true,
                        msg = inputMessage,
                        timeStamp = System.currentTimeMillis(),
                        type = 1
                    ).apply { sendMessage(this) }
                    findViewById<EditText>(R.id.etInput).setText(null)
                }
            }

            R.id.llScreenShot -> { // 截图
                // Checked before the guard, so an offline click leaves isReadyToNextFile and
                // currFileType unchanged.
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.makeFailed(this, "连接失败", "请检查网络连接").show()
                    return
                }

                if (isReadyToNextFile) {
                    isReadyToNextFile = false
                    currFileType = 3
                    // The picked image comes back in onActivityResult under
                    // REQUEST_CODE_SELECT_IMAGE.
                    selectPicture()
                }

            }

            R.id.llLog -> { // 日志 -- 压缩
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.makeFailed(this, "连接失败", "请检查网络连接").show()
                    return
                }

                if (isReadyToNextFile) {
                    isReadyToNextFile = false
                    currFileType = 2
                    // The view model builds and uploads the archive; its URL reaches
                    // fileUrlLiveData, where currFileType 2 turns it into a log message.
                    mViewModel.makeLogZipFile(this)
                }
            }

            R.id.llWeatherLocation -> { // 位置天气
                // Sends a fixed text entry of type 2 with no attachment URL.
                ReportChatEntity(
                    isYours = true,
                    msg = "位置天气已发送",
                    timeStamp = System.currentTimeMillis(),
                    type = 2
                ).apply {
                    sendMessage(this)
                }
            }
        }
    }

    /**
     * Shared send path: returns with a failure toast when offline, otherwise adds a time entry
     * when due and hands msg to the view model with the screen's type.
     */
    fun sendMessage(msg: ReportChatEntity, saveMessage: Boolean = true) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.makeFailed(this, "连接失败", "请检查网络连接").show()
            return
        }

        // 距上一条消息超过一小时，先插入一条时间消息
        if ((System.currentTimeMillis() - mMessageList[mMessageList.size - 1].timeStamp)
            >= TIMESTAMP_INTERVAL
        ) {

            // Example: newest entry at 09:00 and now 10:00 give 3,600,000 ms, equal to the limit,
            // so a type 0 entry goes before msg.
            ReportChatEntity(
                timeStamp = System.currentTimeMillis(),
                type = 0
            ).apply {
                mViewModel.sendMessage(
                    this@ReportActivity,
                    this@ReportActivity.type,
                    this,
                    mMessageList
                )
            }
        }

        // saveMessage becomes the view model's isSave, so callers can show a message without
        // storing it.
        mViewModel.sendMessage(this@ReportActivity, type, msg, mMessageList, saveMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_SELECT_IMAGE -> {
                // Cleared first, so an offline return or a null intent leaves no pending type and
                // the following onResume reopens isReadyToNextFile.
                currFileType = -1
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.makeFailed(this, "连接失败", "请检查网络连接").show()
                    return
                }

                // A null intent, as when the picker is cancelled, skips the upload and the
                // preview.
                data?.let {
                    val path = FileUtil.getRealFilePath(this, it.data)
                    currFileType = 3
                    // Starts the upload, then shows the local path as an unsaved preview; the
                    // uploaded URL later reaches fileUrlLiveData with currFileType 3.
                    mViewModel.uploadReportFile(path)
                    ReportChatEntity(
                        isYours = true,
                        imgUrl = path!!,
                        timeStamp = System.currentTimeMillis(),
                        type = 3
                    ).apply {
                        sendMessage(this, saveMessage = false)
                    }
                }
            }
        }
    }

    private fun selectPicture() {
        val intent =
            Intent(
                Intent.ACTION_PICK
            )
        intent.type =
            "image/*"
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hands every touch, with the send button, panel and open button, to
        // ScreenUtil.hideInputWhenTouchOtherView before normal dispatch, so the helper sees the
        // event even when a child view consumes it.
        val list = arrayListOf<View>(
            findViewById<TextView>(R.id.tvSend),
            findViewById<ConstraintLayout>(R.id.clPanel),
            findViewById<ImageView>(R.id.ivOpen),
        )
        ScreenUtil.hideInputWhenTouchOtherView(this, ev, list)
        return super.dispatchTouchEvent(ev)
    }
}
