/*
 * Shows a dialog for reporting a shared post. The user taps one of four reasons, and the matching
 * indicator image becomes the only one shown. Submit sends that reason to
 * DataLayerService.reportUserBehaviour, together with the post's group, poster and share ids and
 * the current user's id. show() must run first: it creates the dialog and fills selectedImages in
 * the order itemClick indexes. A guard flag allows only one report request in flight at a time.
 */
package com.mivotec.android.modulesocialshow.view

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.mivotec.android.modulesocialshow.R
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

class DynamicReportDialog(private val context: Context, private val socialData: WrappedShowData) : View.OnClickListener {

    private var mDialog: Dialog? = null
    /**
     * Indicator images in reason order: 0 porn, 1 ad, 2 unrelated, 3 other. They are filled by
     * show().
     */
    private var selectedImages: MutableList<ImageView> = ArrayList()
    /**
     * Label of the last tapped reason. submit sends whatever value this holds without checking it.
     */
    private var reason: String = ""

    /**
     * True while a report request is pending. It is cleared in both callbacks so the user can
     * submit again.
     */
    private var isRequest = false

    fun show() {
        // A new Dialog is built on every show() call. mDialog always refers to the latest one, and
        // that is the one cancel and a successful submit dismiss.
        mDialog = Dialog(context, R.style.zm_center_dialog_style)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = inflater.inflate(R.layout.zm_report_dialog, null) as LinearLayout
        mView.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(this)
        mView.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tvReportPorn).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tvReportRubbishAd).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tvReportUnconcerned).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tvReportOther).setOnClickListener(this)

        selectedImages.add(mView.findViewById(R.id.ivReportPorn))
        selectedImages.add(mView.findViewById(R.id.ivReportRubbishAd))
        selectedImages.add(mView.findViewById(R.id.ivReportUnconcerned))
        selectedImages.add(mView.findViewById(R.id.ivReportOther))

        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.setContentView(mView)
        mDialog?.show()
    }

    /**
     * Each reason row stores its fixed label and highlights its own indicator. The cancel and
     * submit buttons map to dismissal and sending.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCancel -> {
                mDialog?.dismiss()
            }
            R.id.btnSubmit -> {
                submit()
            }
            R.id.tvReportPorn -> {
                reason = "淫秽色情"
                itemClick(0)
            }
            R.id.tvReportRubbishAd -> {
                reason = "垃圾广告"
                itemClick(1)
            }
            R.id.tvReportUnconcerned -> {
                reason = "天气无关"
                itemClick(2)
            }
            R.id.tvReportOther -> {
                reason = "其他"
                itemClick(3)
            }
        }
    }

    /**
     * Shows only the indicator at position and hides the rest; for example, itemClick(2) leaves
     * only the third image visible.
     */
    private fun itemClick(position: Int) {
        for (i in selectedImages.indices) {
            if (position == i) {
                selectedImages[i].visibility = View.VISIBLE
            } else {
                selectedImages[i].visibility = View.GONE
            }
        }
    }

    private fun submit() {

        // A second tap on submit while a request is pending does nothing, so duplicate reports are
        // not sent.
        if (this.isRequest) {
            return
        }
        this.isRequest = true

        DataLayerService.dataService.reportUserBehaviour(socialData.groupId, socialData.usrId,
                socialData.shareId, BaseData.getIns(context).userId, reason,
                object : ViewDataCallback<HttpResultAlias<*>> {
                    override fun onCompleted(responseFromPersist: HttpResultAlias<*>) {
                        Log.d("DynamicReportDialog", "reportUserBehaviour=onCompleted=" + GSonUtil.gSonString(responseFromPersist))
                        isRequest = false
                        // A result code of "0" or empty counts as success and closes the dialog.
                        // Any other code shows the server's message and leaves the dialog open for
                        // another try.
                        if (responseFromPersist.resultCode == "0" || responseFromPersist.resultCode == "") {
                            mDialog?.dismiss()
                            ToastUtils.makeText(context, "举报成功").show();
                        } else {
                            ToastUtils.makeText(context, responseFromPersist.rtnMsg).show();
                        }
                    }

                    // On failure the error code is shown as a toast, and the dialog stays open
                    // with the flag cleared, so the user can resubmit.
                    override fun onError(errorCode: String) {
                        Log.d("DynamicReportDialog", "getTopicList=onError=" + errorCode)
                        ToastUtils.makeText(context, errorCode).show();
                        isRequest = false
                    }
                })
    }

}
