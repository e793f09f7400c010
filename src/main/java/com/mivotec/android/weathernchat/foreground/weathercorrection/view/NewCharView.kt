/*
 * Turns weather correction counts into a pie chart. The constructor builds parallel label and
 * count lists and folds the tail entries into one "other" slice. getPieData maps those lists to
 * chart entries, colours and an integer formatter, and showChart styles a given PieChart and
 * attaches the data. Both lists must keep the same length and order.
 */
package com.mivotec.android.weathernchat.foreground.weathercorrection.view

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.utils.ValueFormatter
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.model.CorrectData
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

class NewCharView(private val mContext: Context, list: ArrayList<CorrectData>, upWea: String) {
    private val mCorrNum = ArrayList<Int>()
    private val mCorrDesc = ArrayList<String>()

    /**
     * Each label is the weather name followed by its count in parentheses. Input order is kept,
     * and indices 0 to 3 are never removed by the folding below.
     */
    init {
        val listSize = list.size
        for (i in 0 until listSize) {
            val name = WeatherResUtil.getWeatherCNFromExactCode(mContext, list[i].weatherType.toInt())
            mCorrDesc.add(StringBuffer().append(name).append("(").append(list[i].count).append("人)")
                .toString())
            mCorrNum.add(list[i].count.toInt())
        }
        val s: String
        var sum = 0
        if (mCorrNum.size > 5) {
            // With no upWea, lists longer than five keep entries 0 to 3 and merge the rest into
            // one entry, e.g. counts [10,8,6,5,3,2,1] become [10,8,6,5,6], the last labelled as
            // other.
            if (upWea == "") {
                val listSize2 = mCorrNum.size
                for (j in 4 until listSize2) {
                    sum += mCorrNum[j]
                }
                // Removing from the end backwards keeps the lower indices valid while both lists
                // shrink together.
                for (n in mCorrNum.size - 1 downTo 4) {
                    mCorrDesc.removeAt(n)
                    mCorrNum.removeAt(n)
                }
                s = mContext.resources.getString(R.string.weather_corr_type_other) + "(" + sum + mContext.resources.getString(R.string.weather_corr_people) + ")"
                mCorrNum.add(sum)
                mCorrDesc.add(s)
            } else {
                // With upWea set, merging happens only above six entries. From index 4 on, an
                // entry whose label contains upWea as a substring is kept on its own and the rest
                // are summed, e.g. eight entries matching at 6 keep 0 to 3 and 6, and the other
                // slice sums 4, 5 and 7.
                if (mCorrNum.size > 6) {
                    var index = 0
                    val listSize2 = mCorrNum.size
                    for (j in 4 until listSize2) {
                        val string = mCorrDesc[j]
                        if (string.contains(upWea)) {
                            // If several labels match, each earlier match is added to the sum and
                            // only the last is kept. index stays 0 when nothing matches, so every
                            // entry from 4 on is removed.
                            if (index != 0) {
                                sum += mCorrNum[index]
                            }
                            index = j
                        } else {
                            sum += mCorrNum[j]
                        }
                    }
                    for (i in mCorrNum.size - 1 downTo 4) {
                        if (i != index) {
                            mCorrNum.removeAt(i)
                            mCorrDesc.removeAt(i)
                        }
                    }
                    s = mContext.resources.getString(R.string.weather_corr_type_other) + "(" + sum + mContext.resources.getString(R.string.weather_corr_people) + ")"
                    mCorrNum.add(sum)
                    mCorrDesc.add(s)
                }
            }
        }
    }


    private fun getPieData(): PieData {
        val xValues = ArrayList<String>()
        for (i in mCorrDesc.indices) {
            xValues.add(mCorrDesc[i])
        }

        // y轴的数据
        val yValues = ArrayList<Entry>()
        for (i in mCorrNum.indices) {
            val value = mCorrNum[i]
            // Entry takes the value first and the x index second, which ties each value to the
            // label at the same index in xValues.
            yValues.add(Entry(value.toFloat(), i))
        }

        // y轴数据集
        val pieDataSet = PieDataSet(yValues, "")
        // 饼图分区之间的间隔
        pieDataSet.sliceSpace = 0f

        // 饼图颜色
        val colors = ArrayList<Int>()
        val colorArray = mContext.applicationContext.resources.getStringArray(R.array.chart_color_array)
        for (color in colorArray) {
            colors.add(Color.parseColor(color))
        }

        pieDataSet.colors = colors

        // instantiate pie data object now
        val pieData = PieData(xValues, pieDataSet)
        // Shows each slice's raw count as a whole number, matching the non-percent mode set in
        // showChart.
        pieData.setValueFormatter(object : ValueFormatter {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })
        pieData.setValueTextColor(-0x1)
        pieData.setValueTextSize(10f)
        return pieData
    }

    fun showChart(mChart: PieChart) {
        mChart.setUsePercentValues(false)
        mChart.setHoleColorTransparent(true)
        mChart.holeRadius = 0f
        mChart.transparentCircleRadius = 0f
        mChart.setDescription("")
        // 饼图中间镂空
        mChart.setDrawHoleEnabled(true)
        mChart.setDrawSliceText(false)

        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = true

        // 添加动画
        mChart.animateXY(1500, 1500)

        mChart.data = getPieData()

        // Clears any highlighted slice before redrawing with the new data.
        mChart.highlightValues(null)
        mChart.invalidate()

        val l = mChart.legend
        l.position = Legend.LegendPosition.RIGHT_OF_CHART
        l.form = Legend.LegendForm.CIRCLE
        l.formSize = 10f
        l.xEntrySpace = 0f
        l.yEntrySpace = 8f
        l.textColor = ContextCompat.getColor(mContext, R.color.text_color_3)
        l.textSize = 10f
    }
}
