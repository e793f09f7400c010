/*
 * Shows a dialog anchored to the bottom of the screen, with two non-cyclic wheels for an hourly
 * start and end time and seven day checkboxes, and reports the choice through
 * OnPickerSelectListener. showAlert builds and shows the dialog. Each checkbox toggles its day
 * digit in weekChoose through adjustCheckValue, and the confirm button reads both wheels' current
 * indexes plus weekChoose. weekChoose is a field, so days picked in one dialog stay picked and
 * pre-check the boxes the next time showAlert is called on the same instance.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview.ArrayWheelAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview.WheelView

class CustomBottomTimeWheel(private val context: Context) {

    /**
     * Callback for the dialog's two buttons; onSelectItem gets the start label, the end label and
     * the day string, in that order.
     */
    interface OnPickerSelectListener {
        fun onCancel()
        fun onSelectItem(positionText: String, positionOtherText: String, weekChooseText: String)
    }

    /**
     * Holds the picked day digits 1 to 7, each followed by a comma, in click order (for example
     * "3,5,"); it is empty when no day is picked.
     */
    private var weekChoose: String = ""
    //显示的开始时间的列表
    private val startTimeList: ArrayList<String> = arrayListOf("上午00：00", "上午01：00",
        "上午02：00", "上午03：00", "上午04：00", "上午05：00", "上午06：00", "上午07：00", "上午08：00",
        "上午09：00", "上午10：00", "上午11：00", "上午12：00", "下午13：00", "下午14：00", "下午15：00",
        "下午16：00", "下午17：00", "下午18：00", "下午19：00", "下午20：00", "下午21：00", "下午22：00",
        "下午23：00")
    //显示的结束时间
    private val endTimeList: ArrayList<String> =arrayListOf("上午01：00",
        "上午02：00", "上午03：00", "上午04：00", "上午05：00", "上午06：00", "上午07：00", "上午08：00",
        "上午09：00", "上午10：00", "上午11：00", "上午12：00", "下午13：00", "下午14：00", "下午15：00",
        "下午16：00", "下午17：00", "下午18：00", "下午19：00", "下午20：00", "下午21：00", "下午22：00",
        "下午23：00", "下午24：00")


    /**
     * Each call inflates a new layout and returns the dialog it shows, so the caller can keep or
     * dismiss it; both buttons notify mListener before dismissing.
     */
    fun showAlert(mListener: OnPickerSelectListener): Dialog {
        val dlg = Dialog(context, R.style.bottom_picker_dialog_style)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.custom_bottom_time_wheel_layout, null) as LinearLayout
        // A minimum width larger than any screen makes the layout ask for the full width the
        // dialog window allows.
        layout.minimumWidth = 10000
        val tvCancel = layout.findViewById(R.id.tvCancel) as TextView
        tvCancel.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    mListener.onCancel()
                    dlg.dismiss()
                }
            }
        )
        val tvSure = layout.findViewById(R.id.tvSure) as TextView
        val wheelView = layout.findViewById(R.id.mWheelView) as WheelView
        wheelView.setTextColorCenter(
            ContextCompat.getColor(
                context,
                R.color.wheel_selected_color
            )
        )
        // Non-cyclic, so the wheel stops at its first and last label instead of wrapping; nine
        // items show at once with doubled line spacing.
        wheelView.setCyclic(false)
        wheelView.setLineSpacingMultiplier(2.0f)
        wheelView.setItemsVisible(9)
        // The start list holds 24 hourly labels from 00 to 23 and the end list 24 labels from 01
        // to 24, so the same index in both marks a one-hour slot; the adapter size equals the list
        // size, so every label can be reached.
        wheelView.setAdapter(
            ArrayWheelAdapter(startTimeList, startTimeList.size)
        )

        //第二个控件
        val wheelView1 = layout.findViewById(R.id.mWheelView1) as WheelView
        wheelView1.setTextColorCenter(
            ContextCompat.getColor(
                context,
                R.color.wheel_selected_color
            )
        )
        wheelView1.setCyclic(false)
        wheelView1.setLineSpacingMultiplier(2.0f)
        wheelView1.setItemsVisible(9)
        wheelView1.setAdapter(
            ArrayWheelAdapter(endTimeList, endTimeList.size)
        )
        //周一
        val dayCheckBox1 = layout.findViewById(R.id.dayCheckBox) as CheckBox
        // The checked state is set before the listener is attached; in the other order, restoring
        // a check would fire adjustCheckValue and remove the day it had just restored.
        dayCheckBox1.isChecked = weekChoose.contains("1")
        // The listener ignores the new state b and only toggles, so weekChoose matches the box
        // only as long as each change comes from a click.
        dayCheckBox1.setOnCheckedChangeListener { compoundButton, b ->
            //周一对应的value值为1
            adjustCheckValue("1")
        }
        //周二
        val dayCheckBox2 = layout.findViewById(R.id.dayCheckBox1) as CheckBox
        dayCheckBox2.isChecked = weekChoose.contains("2")
        dayCheckBox2.setOnCheckedChangeListener { compoundButton, b ->
            //周二对应的value值为2
            adjustCheckValue("2")
        }
        //周三
        val dayCheckBox3 = layout.findViewById(R.id.dayCheckBox2) as CheckBox
        dayCheckBox3.isChecked = weekChoose.contains("3")
        dayCheckBox3.setOnCheckedChangeListener { compoundButton, b ->
            //周三对应的value值为3
            adjustCheckValue("3")
        }
        //周四
        val dayCheckBox4 = layout.findViewById(R.id.dayCheckBox3) as CheckBox
        dayCheckBox4.isChecked = weekChoose.contains("4")
        dayCheckBox4.setOnCheckedChangeListener { compoundButton, b ->
            //周四对应的value值为4
            adjustCheckValue("4")
        }

        //周五
        val dayCheckBox5 = layout.findViewById(R.id.dayCheckBox4) as CheckBox
        dayCheckBox5.isChecked = weekChoose.contains("5")
        dayCheckBox5.setOnCheckedChangeListener { compoundButton, b ->
            //周五对应的value值为5
            adjustCheckValue("5")
        }

        //周六
        val dayCheckBox6 = layout.findViewById(R.id.dayCheckBox5) as CheckBox
        dayCheckBox6.isChecked = weekChoose.contains("6")
        dayCheckBox6.setOnCheckedChangeListener { compoundButton, b ->
            //周六对应的value值为6
            adjustCheckValue("6")
        }

        //周日
        val dayCheckBox7 = layout.findViewById(R.id.dayCheckBox6) as CheckBox
        dayCheckBox7.isChecked = weekChoose.contains("7")
        dayCheckBox7.setOnCheckedChangeListener { compoundButton, b ->
            //周日对应的value值为7
            adjustCheckValue("7")
        }


        //点击确定的相应事件
        tvSure.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view5: View) {
                    // getCurrentItem indexes the same list the wheel's adapter was built from, so
                    // the index maps back to the label shown; weekChoose is passed as is, trailing
                    // comma included.
                    mListener.onSelectItem(
                        startTimeList[wheelView.getCurrentItem()],
                        endTimeList[wheelView1.getCurrentItem()],
                        weekChoose
                    )
                    dlg.dismiss()
                }
            }
        )
        // Gravity BOTTOM anchors the dialog to the bottom edge, and lp.x and lp.y are offsets from
        // that anchor; the changed attributes are applied before the content is set and the dialog
        // is shown.
        val w = dlg.window
        val lp = w!!.attributes
        lp.x = 0
        val top = -1000
        lp.y = top
        lp.gravity = Gravity.BOTTOM
        dlg.onWindowAttributesChanged(lp)
        // A tap outside closes the dialog without calling mListener.onCancel, since only tvCancel
        // calls it.
        dlg.setCanceledOnTouchOutside(true)
        dlg.setContentView(layout)
        dlg.show()
        return dlg
    }


    /**
     * Toggles one day: if absent it is appended with a comma, if present it is removed together
     * with its comma. Starting from "", picking 3 gives "3,", picking 5 gives "3,5,", and
     * unpicking 3 gives "5,". The values are single digits 1 to 7, so contains cannot match part
     * of another value.
     */
    private fun adjustCheckValue(weekValue: String) {
        if (!weekChoose.contains(weekValue)) {
            weekChoose += "$weekValue,"
        } else {
            weekChoose = weekChoose.replace("$weekValue,", "")
        }
    }

}
