/*
 * Supplies a RecyclerView with rows built from a list of living-index items, choosing one of four
 * row layouts from each item's id and filling in its name, description and icon. Callers pass the
 * list with setData and a LiveIndexManagerListener with setListener. Row taps, the sex choice, the
 * constellation popup, check toggles and drag starts are all forwarded to that listener rather
 * than handled here. Drag callbacks arrive through IItemTouchHelperAdapter and are also passed on.
 * The adapter never reorders the list itself; onItemMove only returns what the listener reports.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.LiveIndexManagerListener
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

class LifeManagerAdapter(private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IItemTouchHelperAdapter {

    /**
     * Read once when the adapter is built, and indexed by the constellation item's extraInfo
     * parsed as an integer.
     */
    private val constellationArray = context.getResources().getStringArray(R.array.weather_constellation_array);

    private var mListener: LiveIndexManagerListener? = null
    private var list: MutableList<LivingIndexItem> = arrayListOf()

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller has
     * to call a notify method after setting or changing it.
     */
    fun setData(list: MutableList<LivingIndexItem>) {
        this.list = list
    }

    fun setListener(mDragListener: LiveIndexManagerListener) {
        mListener = mDragListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {

        // The row type depends only on the string id: "2" is dress, "100" is constellation and "1"
        // is calendar; any other id, e.g. "5", gets the generic row.
        return when (list[position].id) {
            "2" -> SECTION_TYPE_DRESS
            "100" -> SECTION_TYPE_CONSTELLATION
            "1" -> SECTION_TYPE_CALENDAR
            else -> SECTION_TYPE_OTHER
        }
    }

    /**
     * Ids equal positions, so they change whenever rows move; they matter only if stable ids are
     * turned on for this adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Calendar and generic rows share the life_manager_item layout but get different holders,
        // so binding can hide the drag and select controls on the calendar row.
        when (viewType) {
            SECTION_TYPE_DRESS -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.life_manager_dress_item, parent, false)
                holder = DressViewHolder(view)
            }
            SECTION_TYPE_CONSTELLATION -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.life_manager_constellation_item, parent, false)
                holder = ConstellationViewHolder(view)
            }
            SECTION_TYPE_CALENDAR -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.life_manager_item, parent, false)
                holder = CalendarViewHolder(view)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.life_manager_item, parent, false)
                holder = OtherViewHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is DressViewHolder) {
            // Each click handler captures the position at bind time, so a row that moved without
            // being rebound reports its old position.
            holder.clItem.setOnClickListener {
                mListener?.clickItem(position)
            }
            holder.tvLiftIndexType.text = item.name
            holder.tvLiftIndexContent.text = item.description
            holder.ivLiftIndex.setImageResource(R.mipmap.icon_life_index_clothing)
            // On the dress row, extraInfo holds the chosen sex: "0" or empty highlights female,
            // and any other value highlights male.
            val sex = item.extraInfo
            if ("0" == sex || sex.isEmpty()) {
                holder.tvFemale.setBackgroundResource(R.drawable.shape_weather_base_button_pressed)
                holder.tvFemale.alpha = 1.0f
                holder.tvMale.setBackgroundResource(R.drawable.shape_weather_base_button_unpressed)
                holder.tvMale.alpha = 0.5f
            } else {
                holder.tvMale.setBackgroundResource(R.drawable.shape_weather_base_button_pressed)
                holder.tvMale.alpha = 1.0f
                holder.tvFemale.setBackgroundResource(R.drawable.shape_weather_base_button_unpressed)
                holder.tvFemale.alpha = 0.5f
            }
            holder.tvFemale.setOnClickListener {
                // Changes the item in place so that a later rebind shows the choice; nothing here
                // redraws the row, so the listener must trigger that.
                item.extraInfo = "0"
                mListener?.chooseSex("0")
            }
            holder.tvMale.setOnClickListener {
                item.extraInfo = "1"
                mListener?.chooseSex("1")
            }

        } else if (holder is ConstellationViewHolder) {
            holder.clItem.setOnClickListener {
                mListener?.clickItem(position)
            }
            holder.tvLiftIndexType.text = item.name
            holder.tvLiftIndexContent.text = item.description
            // A non-numeric or out-of-range extraInfo throws here; the exception is caught and
            // printed, and the label keeps its previous text, which on a recycled holder may come
            // from another row.
            try {
                holder.tvConstellation.text = constellationArray[item.extraInfo.toInt()]
            }catch (e: Exception){
                e.printStackTrace()
            }
            // Reset on every bind because a recycled holder may still carry the 180-degree
            // rotation set by the popup click below.
            holder.ivArrow.rotation = 0f
            holder.ivLiftIndex.setImageResource(WeatherResUtil.getIndexResV2(item.id.toInt()))
            holder.rlConstellation.setOnClickListener {
                mListener?.showConstellationPop(holder.tvConstellation, holder.ivArrow)
                holder.ivArrow.rotation = 180f
            }
        }
        else if (holder is CalendarViewHolder) {
            holder.clItem.setOnClickListener {
                mListener?.clickItem(position)
            }
            holder.tvLiftIndexType.text = item.name
            holder.tvLiftIndexContent.text = item.description
            holder.ivLiftIndex.setImageResource(WeatherResUtil.getIndexResV2(item.id.toInt()))
            // This row uses the same layout as generic rows but hides the drag handle and
            // checkbox, so it gets no handle-started drag and no check toggle.
            holder.ivDrag.visibility = View.GONE
            holder.ivSelect.visibility = View.GONE
        } else if (holder is OtherViewHolder) {
            holder.clItem.setOnClickListener {
                mListener?.clickItem(position)
            }
            holder.tvLiftIndexType.text = item.name
            holder.tvLiftIndexContent.text = item.description
            holder.ivLiftIndex.setImageResource(WeatherResUtil.getIndexResV2(item.id.toInt()))
            // Starting the drag on ACTION_DOWN on the handle lets the user drag right away;
            // returning false leaves the touch event to other handlers.
            holder.ivDrag.setOnTouchListener(View.OnTouchListener { v, event ->
                if (null != event && event.action == MotionEvent.ACTION_DOWN) {
                    mListener?.onStartDrag(holder)
                }
                false
            })
            // isChecked is a string flag; only "1" shows the selected checkbox, and any other
            // value, including empty, shows it unselected.
            if (item.isChecked == "1"){
                holder.ivSelect.setImageResource(R.mipmap.btn_checkbox_selected)
            }else{
                holder.ivSelect.setImageResource(R.mipmap.btn_checkbox_unselected)
            }
            holder.ivSelect.setOnClickListener {
                mListener?.checkItem(position)
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Returns false when no listener is set, which tells the touch helper that the move was
        // not accepted.
        return mListener?.onItemMove(fromPosition, toPosition) ?: false
    }

    /**
     * Swipe-to-dismiss is accepted by the interface but does nothing to the list.
     */
    override fun onItemDismiss(position: Int) {

    }

    /**
     * Called when a drag gesture ends; it is forwarded to the listener's onClearView.
     */
    override fun onItemClear() {
        mListener?.onClearView()
    }

    /**
     * Each holder looks up its views once at creation, so binding does not search the view tree
     * again.
     */
    inner class DressViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val ivLiftIndex = itemView.findViewById<ImageView>(R.id.ivLiftIndex)
        val tvLiftIndexType = itemView.findViewById<TextView>(R.id.tvLiftIndexType)
        val tvLiftIndexContent = itemView.findViewById<TextView>(R.id.tvLiftIndexContent)
        val tvMale = itemView.findViewById<TextView>(R.id.tvMale)
        val tvFemale = itemView.findViewById<TextView>(R.id.tvFemale)
        val clItem = itemView.findViewById<ConstraintLayout>(R.id.clItem)
    }

    inner class ConstellationViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val ivLiftIndex = itemView.findViewById<ImageView>(R.id.ivLiftIndex)
        val tvLiftIndexType = itemView.findViewById<TextView>(R.id.tvLiftIndexType)
        val tvLiftIndexContent = itemView.findViewById<TextView>(R.id.tvLiftIndexContent)
        val rlConstellation = itemView.findViewById<RelativeLayout>(R.id.rlConstellation)
        val tvConstellation = itemView.findViewById<TextView>(R.id.tvConstellation)
        val ivArrow = itemView.findViewById<ImageView>(R.id.ivArrow)
        val clItem = itemView.findViewById<ConstraintLayout>(R.id.clItem)
    }

    inner class CalendarViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val ivLiftIndex = itemView.findViewById<ImageView>(R.id.ivLiftIndex)
        val tvLiftIndexType = itemView.findViewById<TextView>(R.id.tvLiftIndexType)
        val ivDrag = itemView.findViewById<ImageView>(R.id.ivDrag)
        val ivSelect = itemView.findViewById<ImageView>(R.id.ivSelect)
        val tvLiftIndexContent = itemView.findViewById<TextView>(R.id.tvLiftIndexContent)
        val clItem = itemView.findViewById<ConstraintLayout>(R.id.clItem)
    }

    inner class OtherViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val ivLiftIndex = itemView.findViewById<ImageView>(R.id.ivLiftIndex)
        val tvLiftIndexType = itemView.findViewById<TextView>(R.id.tvLiftIndexType)
        val ivDrag = itemView.findViewById<ImageView>(R.id.ivDrag)
        val ivSelect = itemView.findViewById<ImageView>(R.id.ivSelect)
        val tvLiftIndexContent = itemView.findViewById<TextView>(R.id.tvLiftIndexContent)
        val clItem = itemView.findViewById<ConstraintLayout>(R.id.clItem)
    }

    /**
     * Values 0 to 3 are the view types returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    companion object{
        const val SECTION_TYPE_DRESS = 0
        const val SECTION_TYPE_CONSTELLATION = 1
        const val SECTION_TYPE_CALENDAR = 2
        private const val SECTION_TYPE_OTHER = 3
    }

}
