/*
 * Shows a choice sheet at the bottom of the screen. showAlert builds a cancel row plus one row per
 * given string, shows the dialog and returns it so the caller can dismiss it later. Tapping a row
 * dismisses the dialog and then passes that row's index to the listener. Tapping cancel or outside
 * the sheet only dismisses it.
 */
package com.mivotec.weather.modulesharedsource.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mivotec.weather.modulesharedsource.R

class CustomBottomPicker(private val context: Context) {

    fun showAlert(strings: Array<String>?, mListener: OnPickerSelectListener): Dialog {

        val dialog = Dialog(context, R.style.zm_share_dialog_style)

        val layout = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val llHead =
            layout.inflate(R.layout.custom_bottom_picker_layout, null) as LinearLayout
        llHead.minimumWidth = 10000

        val cancel = llHead.findViewById(R.id.tvCancel) as TextView
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog?.dismiss()
            }
        })

        val llItem = llHead.findViewById(R.id.llItem) as LinearLayout

        // Clears any children the inflated layout already holds, so only the rows built below
        // appear. With a null or empty array the sheet shows just the cancel row.
        llItem.removeAllViews()

        if (strings != null && strings.size > 0) {
            for (i in strings.indices) {
                val view = LayoutInflater.from(context).inflate(R.layout.bottom_picker_item, null)
                val tvItem = view.findViewById(R.id.tvItem) as TextView

                // The row's index is stored in its tag, and the shared click handler reads the
                // position back from the clicked view. For three strings the rows carry 0, 1 and
                // 2.
                tvItem.tag = i

                tvItem.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dialog?.dismiss()
                        mListener?.onSelectItem(v?.tag as Int)
                    }
                })

                tvItem.text = strings.get(i)

                llItem.addView(view)
            }
        }

        val window = dialog.window
        val lp = window!!.attributes
        lp.x = 0
        lp.y = -1000
        // Bottom gravity anchors the dialog window to the bottom edge of the screen.
        lp.gravity = Gravity.BOTTOM
        dialog.onWindowAttributesChanged(lp)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(llHead)
        dialog.show()
        return dialog!!
    }

    interface OnPickerSelectListener {
        fun onSelectItem(position: Int)
        fun onCancel()
    }

}
