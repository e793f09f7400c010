/*
 * Shows a confirmation dialog with a message and two buttons, and reports the user's choice to an
 * OnViewClickListener. show builds a new Dialog on each call and stores it in mDialog. onClick,
 * registered on both buttons, notifies the listener first and then dismisses that dialog.
 */
package com.mivotec.weather.modulesharedsource.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.mivotec.weather.modulesharedsource.R

class ZMRemindDialog(
    private val context: Context,
    private val content: String,
    private val mListener: OnViewClickListener
) : View.OnClickListener {

    /**
     * Null until show runs, so a click before then calls the listener but skips the dismiss.
     */
    private var mDialog: Dialog? = null

    interface OnViewClickListener {

        fun onConfirm()
        fun onCancel()

    }

    fun show(

    ) {

        // Each call overwrites mDialog, so later clicks dismiss only the newest dialog.
        mDialog = Dialog(context, R.style.zm_center_dialog_style)
        // Inflated with a null parent; the cast throws ClassCastException if the layout's root is
        // not a LinearLayout.
        val layout =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.zm_remind_dialog,
                null
            ) as LinearLayout
        val btnCancel: AppCompatButton = layout.findViewById(R.id.btnCancel)
        val btnConfirm: AppCompatButton = layout.findViewById(R.id.btnConfirm)
        val tvContent: TextView = layout.findViewById(R.id.tvContent)
        tvContent.text = content
        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)

        // Touching outside closes the dialog without calling onConfirm or onCancel.
        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.setContentView(layout)
        mDialog?.show()
    }

    override fun onClick(view: View) {

        val viewId = view.id


        // Clicks from any other view id match no branch and do nothing.
        when (viewId) {
            R.id.btnCancel -> {
                mListener.onCancel()
                mDialog?.dismiss()
            }

            R.id.btnConfirm -> {
                mListener.onConfirm()
                mDialog?.dismiss()
            }

        }
    }
}
