/*
 * Shows a list of places as search-result rows, with a title line and a detail line per row. The
 * two public fields pick the styling each time a row is bound. When isSearch is true, the matched
 * part of the title gets a colored span. Otherwise the first row's whole title gets the accent
 * color. Every row's detail line adds a distance prefix only when the item carries a distance.
 */
package com.mivotec.android.weathernchat.foreground.journey.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder

class PlaceAdapter(val context: Context) : BaseRecyclerAdapter<PoiItem>(context) {

    /**
     * Both fields are read on every bind, so a change shows only on rows bound after it.
     */
    var isSearch = false
    var searchPlace = ""

    override fun getItemLayoutId(): Int = R.layout.city_search_item

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val data = mDatas[position]
        val textView = holder.getView<TextView>(R.id.serarch_name)
        var detailTextView = holder.getView<TextView>(R.id.serarch_detail)
        if (isSearch) {
            val sp = SpannableString(data!!.title)
            val what = ForegroundColorSpan(Color.parseColor("#FDC44C"))
            // Only the first match is colored, because indexOf returns the first index. For
            // example, title "Park Road Park" with searchPlace "Park" colors characters 0 to 4. An
            // empty searchPlace matches at 0 and gives a zero-length span, so nothing is
            // highlighted.
            if (data.title.contains(searchPlace)) {
                sp.setSpan(
                    what,
                    data.title.indexOf(searchPlace),
                    data.title.indexOf(searchPlace) + searchPlace.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            textView!!.text = sp
        } else {
            // Both branches set the color because holders are reused, and a recycled row would
            // otherwise keep the accent color from position 0.
            if (position == 0) {
                textView!!.setTextColor(Color.parseColor("#FDC44C"))
            } else {
                textView!!.setTextColor(Color.parseColor("#1F2127"))
            }

            textView!!.text = data!!.title
        }
        // -1 marks an item with no distance. For example, distance 350 with snippet "Main St"
        // gives "350米 | Main St".
        if (data!!.distance != -1) { //当有距离，直接显示距离
            detailTextView!!.text = "${data.distance}米 | ${data.snippet}"
        } else {
            detailTextView!!.text = data.snippet
        }


    }

}
