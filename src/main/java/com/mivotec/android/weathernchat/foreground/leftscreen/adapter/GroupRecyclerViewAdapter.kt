/*
 * Turns a list of groups into one flat RecyclerView list. Each group adds one header row followed
 * by getChildCount(group) child rows, and an optional footer row comes after all the groups.
 * getItemViewType and getGroupChildPosition both walk the groups from the start to map a flat
 * position to a row type or to a (group, child) pair. Subclasses supply the group and child
 * holders and bind them. mItemCount holds the cached total; only updateItemCount changes it, and
 * init, add and update call it.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 用于管理GroupViewHolder和ChildViewHolder的RecyclerViewAdapter
 */
abstract class GroupRecyclerViewAdapter<G, GVH : RecyclerView.ViewHolder, CVH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onChildClickListener: OnChildClickListener? = null

    interface OnChildClickListener {
        fun onChildClick(view: View, groupPosition: Int, childPosition: Int)
    }

    private val mGroups = mutableListOf<G>()
    private var mItemCount: Int
    private var mFootView: View? = null

    companion object{
        private const val ITEM_TYPE_GROUP = 1

        private const val ITEM_TYPE_CHILD = 2

        private const val ITEM_TYPE_FOOTER = 3

        const val INVALID_POSITION = -1
    }

    /**
     * Result of a position lookup. A child of INVALID_POSITION marks the group's header row, and
     * both fields set to INVALID_POSITION mark the footer row.
     */
    class Position{
        var group = 0
        var child = INVALID_POSITION
    }

    val groupCount: Int
        get() = mGroups.size

    init {
        mItemCount = 0
        updateItemCount()
    }

    protected abstract fun onCreateGroupViewHolder(parent: ViewGroup): GVH

    protected abstract fun onBindGroupViewHolder(holder: GVH, groupPosition: Int)

    protected abstract fun onCreateChildViewHolder(parent: ViewGroup): CVH

    protected abstract fun onBindChildViewHolder(holder: CVH, groupPosition: Int, childPosition: Int)

    protected abstract fun getChildCount(group: G): Int

    fun setFootView(view: View) {
        mFootView = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            ITEM_TYPE_GROUP -> {
                onCreateGroupViewHolder(parent)
            }

            ITEM_TYPE_CHILD -> {
                val viewHolder = onCreateChildViewHolder(parent)
                if (onChildClickListener != null) {
                    viewHolder.itemView.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            if (onChildClickListener != null) {
                                // The position is read when the click happens, not when the row is
                                // bound, so the reported group and child match the current layout.
                                val pos = viewHolder.adapterPosition
                                val flatPosition = getGroupChildPosition(pos)
                                onChildClickListener!!.onChildClick(view, flatPosition.group, flatPosition.child)
                            }
                        }
                    })
                }
                viewHolder
            }

            else -> {
                // The footer branch requires setFootView to have been called first.
                object : RecyclerView.ViewHolder(mFootView!!) {}
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, itemPosition: Int) {
        val groupPos = getGroupChildPosition(itemPosition)

        // Both indices are invalid only for the footer row, which has nothing to bind.
        if (groupPos.group == INVALID_POSITION && groupPos.child == INVALID_POSITION) {
            return
        }

        //当position属于group时
        if (groupPos.child == INVALID_POSITION) {
            onBindGroupViewHolder(holder as GVH,groupPos.group)
        } else {
            onBindChildViewHolder(holder as CVH,groupPos.group,groupPos.child)
        }
    }


    /**
     * Example: with groups holding 2 and 0 children, position 2 gives child 2-1=1<2, which maps to
     * (0,1). Position 4 passes both groups, reaching itemCount 4 and group 2, so it becomes the
     * footer.
     */
    private fun getGroupChildPosition(itemPosition: Int): Position {
        val position = Position()
        var itemCount = 0

        for (group in mGroups){

            //如果itemPosition等于当前累计的itemCount 即position属于group
            if (itemPosition == itemCount){

                position.child = -1
                return position
            }

            //当position属于child 就要通过groupSize去出来
            val groupSize = getChildCount(group)
            itemCount ++

            if (groupSize > 0){
                position.child = itemPosition -itemCount
                //证明position在current child中
                if (position.child < groupSize){
                    return position
                }

                itemCount += groupSize

            }
            // The group index moves forward only after the position has been ruled out of this
            // group's header and children.
            position.group ++
        }

        // A position exactly one past all the group rows is the footer slot.
        if (itemPosition == itemCount){

            position.group = INVALID_POSITION
            position.child = INVALID_POSITION
        }

        return position
    }

    override fun getItemCount(): Int {
        return mItemCount
    }

    override fun getItemViewType(position: Int): Int {
        var itemCount = 0
        for (group in mGroups){
            //当position在group中
            if (position == itemCount){
                return ITEM_TYPE_GROUP
            }

            // Example: a group with 2 children at itemCount 0 moves the count to 3, so positions 1
            // and 2 are child rows.
            itemCount += getChildCount(group)

            itemCount++

            //判断是否属于child
            if (position < itemCount){
                return ITEM_TYPE_CHILD
            }
        }

        if (position == itemCount && mFootView != null){
            return ITEM_TYPE_FOOTER
        }
        // Positions past the last group row, or at the footer slot when no footer is set, are
        // rejected here.
        throw IllegalStateException("Could not find item type for item position $position")
    }

    private fun updateItemCount() {
        mItemCount = 0
        for (group in mGroups){
            mItemCount += getChildCount(group)
            mItemCount++
        }
        if (mFootView != null) {
            mItemCount++
        }
    }


    fun add(groups: List<G>) {
        // Old count and old group rows are read first so the inserted range starts where the previous group rows ended.
        val itemCount = itemCount
        // Counts the header and child rows of the existing groups, leaving out the footer. With
        // existing groups of 2 and 0 children this gives 3+1=4, so new rows are inserted before
        // the footer.
        val insertStart = mGroups.sumOf { getChildCount(it) + 1 }
        addGroups(groups)
        updateItemCount()
        // The difference between the new and old totals is the number of rows added, for example 4
        // for one new group with 3 children.
        notifyItemRangeInserted(insertStart, mItemCount - itemCount)
    }

    /**
     * Replaces all groups and refreshes the whole list instead of sending ranged change
     * notifications.
     */
    fun update(groups: List<G>) {
        mGroups.clear()
        addGroups(groups)
        updateItemCount()
        notifyDataSetChanged()
    }

    /**
     * A null list leaves the groups unchanged.
     */
    private fun addGroups(groups: List<G>?) {
        if (groups != null) {
            mGroups.addAll(groups)
        }
    }

    fun getGroup(groupPosition: Int): G {
        return mGroups[groupPosition]
    }

    fun isGroupLastChild(groupPosition: Int, childPosition: Int): Boolean {
        return childPosition == getChildCount(mGroups[groupPosition]) - 1
    }

}
