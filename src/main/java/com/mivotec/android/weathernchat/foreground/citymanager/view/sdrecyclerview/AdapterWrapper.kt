/*
 * Wraps another RecyclerView adapter, forwarding item count, view types, ids and lifecycle
 * callbacks to it, and adds click, long-click and swipe-menu behaviour. When a SwipeMenuCreator is
 * set, each holder made by the wrapped adapter has its view nested inside an inflated swipe
 * layout, and its itemView field is pointed at that layout. Binding then asks the creator to fill
 * left and right SwipeMenu objects and builds them into the layout's first and third children.
 * Listeners and the creator are read only while holders are created, so they must be set before
 * the list first lays out.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R

class AdapterWrapper(context: Context, val originAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created in init from the constructor context and used only to inflate the swipe layout.
     */
    private val mInflater: LayoutInflater
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null
    private var mOnItemMenuClickListener: OnItemMenuClickListener? = null
    /**
     * While null, holders are returned unwrapped and binding builds no menus.
     */
    private var mSwipeMenuCreator: SwipeMenuCreator? = null

    fun setSwipeMenuCreator(swipeMenuCreator: SwipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator
    }

    fun setOnItemMenuClickListener(onItemMenuClickListener: OnItemMenuClickListener) {
        mOnItemMenuClickListener = onItemMenuClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        mOnItemLongClickListener = onItemLongClickListener
    }

    private val contentItemCount: Int
        private get() = originAdapter.itemCount

    override fun getItemCount(): Int {
        return contentItemCount
    }

    override fun getItemViewType(position: Int): Int {
        return originAdapter.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = originAdapter.onCreateViewHolder(parent, viewType)
        if (mOnItemClickListener != null) {
            // adapterPosition is read at click time, so it follows moves after creation, and it is
            // -1 (NO_POSITION) while an update is pending.
            viewHolder.itemView.setOnClickListener { v -> mOnItemClickListener!!.onItemClick(v, viewHolder.adapterPosition) }
        }
        if (mOnItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener { v ->
                mOnItemLongClickListener!!.onItemLongClick(v, viewHolder.adapterPosition)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
        if (mSwipeMenuCreator == null) {
            return viewHolder
        }
        // attachToRoot is false because RecyclerView attaches the holder's itemView itself.
        val root = mInflater.inflate(R.layout.layout_slide_drag_list_item, parent, false)
        val content = root.findViewById<ViewGroup>(R.id.slide_drag_item_content)
        content.addView(viewHolder.itemView)
        // Point the holder's itemView at the swipe layout that now wraps the original content
        try {
            // The declared itemView field sits on RecyclerView.ViewHolder, so the lookup climbs to
            // the topmost class below Any rather than searching the holder's own class.
            val field = getSupperClass(viewHolder.javaClass).getDeclaredField("itemView")
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            field[viewHolder] = root
        } catch (e: Exception) {
        }
        return viewHolder
    }

    /**
     * Recursively climbs superclasses and returns the last one before Any. For example, class C
     * extending B extending RecyclerView.ViewHolder yields RecyclerView.ViewHolder.
     */
    private fun getSupperClass(clazz: Class<*>): Class<*> {
        val superclass = clazz.superclass
        return if (superclass != null && superclass !== Any::class.java) {
            getSupperClass(superclass)
        } else clazz
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val itemView = holder.itemView
        // The wrapped adapter binds first through its payload overload, so both full and partial
        // updates reach it before any menus are built.
        originAdapter.onBindViewHolder(holder, position, payloads)
        if (itemView is SwipeMenuLayout && mSwipeMenuCreator != null) {
            val contentView = itemView
            // Fresh menus are built on every bind, so the creator can give each position different
            // items.
            val leftMenu = SwipeMenu(contentView)
            val rightMenu = SwipeMenu(contentView)
            mSwipeMenuCreator!!.onCreateMenu(leftMenu, rightMenu, position)
            // The swipe layout's child 0 hosts the left menu and child 2 hosts the right; the
            // casts assume that layout structure.
            val leftViewGroup = contentView.getChildAt(0) as SwipeMenuView
            if (leftMenu.hasMenuItems()) {
                leftViewGroup.setOrientation(leftMenu.orientation)
                leftViewGroup.createMenu(holder, leftMenu, itemView as Controller, 1, mOnItemMenuClickListener)
                // Holders of this type supply a mask that controls which of the created menu items
                // are shown.
                if (holder is MenuItemStateViewHolder<*>) {
                    leftViewGroup.setMenuItemsVisible(holder.fetchLeftMenuItemStateMask())
                }
            } else if (leftViewGroup.childCount > 0) {
                // A recycled holder may still carry menu views from an earlier position, so they
                // are cleared when this position has none.
                leftViewGroup.removeAllViews()
            }
            val rightViewGroup = contentView.getChildAt(2) as SwipeMenuView
            if (rightMenu.hasMenuItems()) {
                rightViewGroup.setOrientation(rightMenu.orientation)
                rightViewGroup.createMenu(holder, rightMenu, itemView as Controller, -1, mOnItemMenuClickListener)
                if (holder is MenuItemStateViewHolder<*>) {
                    rightViewGroup.setMenuItemsVisible(holder.fetchRightMenuItemStateMask())
                }
            } else if (rightViewGroup.childCount > 0) {
                rightViewGroup.removeAllViews()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        originAdapter.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val gridLayoutManager = manager
            val spanSizeLookup = gridLayoutManager.spanSizeLookup
            // Captures the existing lookup and forwards every position to it, defaulting to span 1
            // when none was set.
            val wrapLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (spanSizeLookup != null) {
                        spanSizeLookup.getSpanSize(position)
                    } else 1
                }
            }
            gridLayoutManager.spanSizeLookup = wrapLookup
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        originAdapter.onViewAttachedToWindow(holder)
    }

    override fun getItemId(position: Int): Long {
        return originAdapter.getItemId(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        originAdapter.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return originAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        originAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        originAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        mInflater = LayoutInflater.from(context)
    }
}
