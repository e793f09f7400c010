/*
 * Dialog for writing either a top-level comment on a shown post or a reply to an existing comment,
 * and sending it through the data service. show() records the target comment and whether it is
 * secondary, then builds the hint. The keyboard send action calls sendComment, which checks login
 * and the in-flight flag. It then sends with reply ids derived from the target, or with empty ids
 * for a top-level comment. A successful send re-fetches the top-level or secondary comment list.
 * That callback clears the input, dismisses the dialog and posts the first returned comment on
 * LiveDataBus. Rejected or failed sends go to commentFail, which keeps the dialog open.
 */
package com.mivotec.android.modulesocialshow.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.mivotec.android.modulesocialshow.R
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.CommentData
import com.mivotec.weather.modulesharedsource.base.model.CommentObject
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.ARouterUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.KeyBoardUtils
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

import kotlinx.android.synthetic.main.dynamic_comment_dialog.*

class DynamicCommentDialog(private val activity: Activity, private val socialData: WrappedShowData) :
    Dialog(activity, R.style.dynamic_comment_dialog) {
    companion object{
        private const val TAG = "DynamicCommentDialog"
    }
    // Target of a reply; null means the comment goes to the post itself. Set only in show, so each
    // show call replaces the previous target.
    private var comment: CommentObject? = null
    // Blocks a second send while one is in flight; it is cleared when the refresh ends or
    // commentFail runs.
    private var isRequest = false
    // Chooses which id of the target becomes the replyId sent with a reply.
    private var isSecondaryComment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dynamic_comment_dialog)

        // ADJUST_RESIZE keeps the input above the soft keyboard, and STATE_VISIBLE opens the
        // keyboard as the dialog appears.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        initUI()
    }

    private fun initUI() {
        // Multi-line input with wrapping instead of horizontal scrolling.
        edtComment.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edtComment.setSingleLine(false);
        edtComment.setHorizontallyScrolling(false);

        // Any touch on this layout dismisses the dialog; returning false leaves the event
        // unconsumed.
        clCommentDialog.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                dismiss()
                return false
            }


        })

        //发送评论
        edtComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Empty or whitespace-only text still consumes the send action (returns true) but
                // sends nothing.
                val et = findViewById<EditText>(R.id.edtComment)
                val content = et?.text.toString()
                if (TextUtils.isEmpty(content.trim())){
                    return@setOnEditorActionListener true
                }
                sendComment()
                return@setOnEditorActionListener true
            } else {
                // Other editor actions return false so the default handling runs.
                false
            }
        }

    }

    override fun dismiss() {
        // The keyboard is closed before the dialog goes away so it does not stay open over the
        // activity.
        KeyBoardUtils.closeKeyboard(activity, edtComment)

        super.dismiss()
    }

    // super.show() runs first, which creates the dialog through onCreate, so edtComment exists
    // before its hint is set below.
    fun show(comment: CommentObject?, isSecondaryComment: Boolean) {
        super.show()
        this.isSecondaryComment = isSecondaryComment
        this.comment = comment
        if (this.comment == null) {
            // For the post owner the hint falls back from name to nickName to usrId. For example,
            // an empty name and a nickName of "Ann" give the prefix followed by "Ann".
            var sendName = socialData.usr.name
            if (TextUtils.isEmpty(sendName)) {
                sendName = socialData.usr.nickName
                if (TextUtils.isEmpty(sendName)) {
                    sendName = socialData.usr.usrId

                }
            }

            edtComment.hint = "评论${sendName}"
        } else {
            val usr = this.comment?.usr
            // For a reply target the fallback is only name then usrId; nickName is not consulted.
            val sendName = if (TextUtils.isEmpty(usr?.name)) usr?.usrId else usr?.name

            edtComment.hint = "评论${sendName}"
        }


    }

    private fun sendComment() {
        val data = BaseData.getIns(activity)
        // Without a login the user is sent to the login screen, and isRequest is left unset so a
        // later send can proceed.
        if (!data.isLogin) {
            ARouterUtil.toLoginActivity()
            return
        }

        // While a send or its follow-up fetch is in flight, further send actions return here
        // silently.
        if (isRequest) {
            return
        }
        isRequest = true

        val comContent = edtComment.text.toString()
        val userId = data.userId
        // A top-level comment passes empty strings for the receiver, origin and reply ids.
        if (comment == null) {
            DataLayerService.getDataService()?.sendComments(socialData.groupId,
                socialData.shareId,
                socialData.usrId,
                comContent,
                userId,
                "",
                "",
                "",
                object : ViewDataCallback<CommentData> {
                    override fun onCompleted(responseFromPersist: CommentData) {
                        // Both an empty rtnCode and "0" count as success; anything else goes to
                        // commentFail.
                        if (responseFromPersist.rtnCode == ""
                            || responseFromPersist.rtnCode == "0"
                        ) {
                            getComments(socialData.groupId, socialData.shareId)
                        } else {
                            commentFail()
                        }
                    }

                    override fun onError(errorCode: String?) {
                        commentFail()
                    }
                })
        } else {

            var revId: String?
            var originId: String?
            var replyId: String?

            if (isSecondaryComment) {
                revId = comment?.usr?.usrId ?: ""
                originId = comment?.originalReplyId
                replyId = comment?.replyId
            } else {
                revId = comment?.usr?.usrId ?: ""
                originId = comment?.originalReplyId
                replyId = comment?.refReplyId
            }
            // A comment without a parent reply becomes the root of the thread
            if (TextUtils.isEmpty(originId) || originId == "0") {
                // Example: a top-level target with originalReplyId "0" and replyId "15" sends
                // originId "15", so the refresh below loads the thread under "15".
                originId = comment?.replyId
            }
            // The same empty-or-"0" fallback to the target's own replyId applies to replyId.
            if (TextUtils.isEmpty(replyId) || replyId == "0") {
                replyId = comment?.replyId
            }
            Log.d("xyw", "revId == $revId")
            Log.d("xyw", "originId == $originId")
            Log.d("xyw", "replyId == $replyId")
            DataLayerService.getDataService()?.sendComments(socialData.groupId,
                socialData.shareId,
                socialData.usrId,
                comContent,
                userId,
                revId,
                originId!!,
                replyId!!,
                object : ViewDataCallback<CommentData> {
                    override fun onCompleted(responseFromPersist: CommentData) {
                        if (responseFromPersist.rtnCode == ""
                            || responseFromPersist.rtnCode == "0"
                        ) {
                            // The refresh uses originId after the fallback above, so it queries
                            // the thread root.
                            getSecondaryComment(socialData.groupId, originId)
                        } else {
                            commentFail()
                        }
                    }

                    override fun onError(errorCode: String?) {
                        commentFail()
                    }
                })
        }
    }

    // Fetches the post's comments after a successful top-level send. Both callbacks clear
    // isRequest, clear the input and dismiss the dialog.
    fun getComments(groupID: String, shareId: String) {
        DataLayerService.getDataService()?.getCommentsByShowId(groupID,
            shareId,
            BaseData.getIns(activity).userId,
            "",
            1,
            2,
            object : ViewDataCallback<PagingCommentRep> {
                override fun onCompleted(responseFromPersist: PagingCommentRep) {
                    Log.d(TAG,"getComments=onCompleted="+GSonUtil.gSonString(responseFromPersist))
                    // Clearing the flag before any UI work lets the next send proceed even if the
                    // steps below throw.
                    isRequest = false
                    activity.runOnUiThread {
                        ToastUtils.makeSucceed(activity, activity.getString(R.string.comment_success)).show();
                        findViewById<EditText>(R.id.edtComment).setText("")
                    }
                    dismiss()

                    // The event is posted only when data is non-empty and its first entry's item
                    // is a non-empty collection of comments. The value posted is the first comment
                    // of that first entry.
                    if (responseFromPersist.data?.isNotEmpty() == true
                        && (responseFromPersist.data?.get(0)?.item as? Collection<CommentObject?>)?.isNotEmpty() == true
                    ) {
                        LiveDataBus.get()
                            .with("comment_dynamic_success", CommentObject::class.java)
                            .postValue(responseFromPersist.data?.get(0)?.item!![0])
                    }

                }

                // Runs the same toast, input clearing and dismiss as onCompleted, but posts no
                // event.
                override fun onError(errorCode: String?) {
                    isRequest = false
                    activity.runOnUiThread {
                        ToastUtils.makeSucceed(activity, activity.getString(R.string.comment_success)).show();
                        findViewById<EditText>(R.id.edtComment).setText("")
                    }
                    dismiss()
                }
            })
    }

    // Secondary counterpart of getComments, used after a reply; it queries comments under
    // originalId.
    fun getSecondaryComment(groupID: String, originalId: String) {
        DataLayerService.getDataService()?.getSecondaryComment(groupID,
            "",
            1,
            2,
            BaseData.getIns(activity).userId,
            originalId,
            object : ViewDataCallback<PagingCommentRep> {
                override fun onCompleted(responseFromPersist: PagingCommentRep) {
                    Log.d(TAG,"getSecondaryComment=onCompleted="+GSonUtil.gSonString(responseFromPersist))
                    isRequest = false
                    activity.runOnUiThread {
                        ToastUtils.makeSucceed(activity, activity.getString(R.string.comment_success)).show();
                        findViewById<EditText>(R.id.edtComment).setText("")
                    }
                    dismiss()

                    if (responseFromPersist.data?.isNotEmpty() == true
                        && (responseFromPersist.data?.get(0)?.item as? Collection<CommentObject?>)?.isNotEmpty() == true
                    ) {
                        // A separate bus key lets listeners tell a reply apart from a top-level
                        // comment.
                        LiveDataBus.get()
                            .with("comment_second_dynamic_success", CommentObject::class.java)
                            .postValue(responseFromPersist.data?.get(0)?.item!![0])
                    }

                }

                // Mirrors onCompleted without posting, as in getComments.
                override fun onError(errorCode: String?) {
                    isRequest = false
                    activity.runOnUiThread {
                        ToastUtils.makeSucceed(activity, activity.getString(R.string.comment_success)).show();
                        findViewById<EditText>(R.id.edtComment).setText("")
                    }
                    dismiss()
                }
            })
    }

    // Clears the in-flight flag so the user can resend. The dialog stays open and the typed text
    // is kept, since neither dismiss nor setText runs here.
    private fun commentFail() {
        isRequest = false

        // The toast is posted to the UI thread because this is called from data-service callbacks.
        activity.runOnUiThread {
            ToastUtils.makeText(
                activity,
                activity.getString(R.string.comment_fail)
            ).show();

        }
    }
}
