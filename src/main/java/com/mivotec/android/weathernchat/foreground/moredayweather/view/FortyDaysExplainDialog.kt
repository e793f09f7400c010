/*
 * Shows a centered modal dialog built from the forty_days_explain_dialog layout, which closes
 * either through its ivClose image or by a touch outside the dialog.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mivotec.android.weathernchat.R

class FortyDaysExplainDialog(private val context: Context) {

    /**
     * Null until show() runs; each call to show() replaces it with a new Dialog.
     */
    private var mDialog: Dialog? = null

    fun show() {
        mDialog = Dialog(context, R.style.zm_center_dialog_style)
        // The layout is inflated with no parent, so its root is attached only when setContentView
        // installs it below.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val layout = inflater.inflate(
            R.layout.forty_days_explain_dialog, null
        ) as LinearLayout

        layout.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            mDialog?.dismiss()
        }

        mDialog?.setCanceledOnTouchOutside(true)

        mDialog?.setContentView(layout)

        mDialog?.show()
    }

}
