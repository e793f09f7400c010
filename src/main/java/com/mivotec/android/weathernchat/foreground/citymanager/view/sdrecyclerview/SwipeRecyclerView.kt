/*
 * Keeps the menu creator and both click listeners itself and copies them onto each new wrapper, so
 * they can be set before or after the adapter. Dragging runs through an ItemTouchHelper attached
 * at construction, whose callback holds the movement and move listeners. It also remembers one
 * open row and closes open rows when another row is touched or when asked.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.IntDef
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch.DefaultItemTouchHelperCallback
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch.OnItemMoveListener
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch.OnItemMovementListener

/**
 * A RecyclerView whose rows can show swipe menus and be dragged. The adapter set on it is wrapped in an
 * AdapterWrapper that puts each row into a SwipeMenuLayout; changes told to the given adapter are passed on.
 */
class SwipeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RecyclerView(context, attrs) {

    @IntDef(LEFT_DIRECTION, RIGHT_DIRECTION)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DirectionMode

    companion object {
        const val LEFT_DIRECTION = 1
        const val RIGHT_DIRECTION = -1
    }

    private val mTouchCallback = DefaultItemTouchHelperCallback()
    private val mItemTouchHelper = ItemTouchHelper(mTouchCallback)
    private var mAdapterWrapper: AdapterWrapper? = null
    private var mSwipeMenuCreator: SwipeMenuCreator? = null
    private var mOnItemMenuClickListener: OnItemMenuClickListener? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOpenLayout: SwipeMenuLayout? = null

    /**
     * Forwards each change of the given adapter to the wrapper, because the list itself only
     * observes the wrapper.
     */
    private val mAdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            mAdapterWrapper?.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            mAdapterWrapper?.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            mAdapterWrapper?.notifyItemRangeChanged(positionStart, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            mAdapterWrapper?.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            mAdapterWrapper?.notifyItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // A range move is passed on one item at a time: moving 2 items from 3 to 7 sends 3 to
            // 7, then 4 to 8.
            for (i in 0 until itemCount) mAdapterWrapper?.notifyItemMoved(fromPosition + i, toPosition + i)
        }
    }

    init {
        // Attached once here, so drags work with any adapter set later; since long press is off in
        // the callback, drags begin only through startDrag.
        mItemTouchHelper.attachToRecyclerView(this)
    }

    fun setSwipeMenuCreator(creator: SwipeMenuCreator) {
        mSwipeMenuCreator = creator
        // Also updates the current wrapper when an adapter is already set; the other setters do
        // the same.
        mAdapterWrapper?.setSwipeMenuCreator(creator)
    }

    fun setOnItemMenuClickListener(listener: OnItemMenuClickListener) {
        mOnItemMenuClickListener = listener
        mAdapterWrapper?.setOnItemMenuClickListener(listener)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
        mAdapterWrapper?.setOnItemClickListener(listener)
    }

    fun setOnItemMoveListener(listener: OnItemMoveListener) {
        mTouchCallback.onItemMoveListener = listener
    }

    fun setOnItemMovementListener(listener: OnItemMovementListener) {
        mTouchCallback.onItemMovementListener = listener
    }

    fun startDrag(viewHolder: ViewHolder) {
        mItemTouchHelper.startDrag(viewHolder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setAdapter(adapter: Adapter<*>?) {
        // Stops listening to the previous adapter first, so it can no longer push changes into the
        // new wrapper.
        mAdapterWrapper?.originAdapter?.unregisterAdapterDataObserver(mAdapterDataObserver)
        if (adapter == null) {
            mAdapterWrapper = null
            super.setAdapter(null)
            return
        }
        adapter.registerAdapterDataObserver(mAdapterDataObserver)
        // Each adapter gets a new wrapper, and the settings stored earlier are copied onto it
        // before the list receives it.
        val wrapper = AdapterWrapper(context, adapter as Adapter<ViewHolder>)
        mSwipeMenuCreator?.let { wrapper.setSwipeMenuCreator(it) }
        mOnItemMenuClickListener?.let { wrapper.setOnItemMenuClickListener(it) }
        mOnItemClickListener?.let { wrapper.setOnItemClickListener(it) }
        mAdapterWrapper = wrapper
        super.setAdapter(wrapper)
    }

    /** Opens the right menu of the row at the adapter position, closing any other open row. */
    fun smoothOpenRightMenu(position: Int) {
        // Does nothing when the row is not laid out or is not a SwipeMenuLayout, since only rows
        // on screen can be found by position.
        val row = layoutManager?.findViewByPosition(position) as? SwipeMenuLayout ?: return
        if (mOpenLayout != null && mOpenLayout !== row) mOpenLayout?.smoothCloseMenu()
        row.smoothOpenRightMenu()
        mOpenLayout = row
    }

    fun smoothCloseMenu() {
        mOpenLayout?.smoothCloseMenu()
        // Besides the remembered row, every other visible row still open, such as one opened by
        // dragging, is closed too.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is SwipeMenuLayout && child.isMenuOpen()) child.smoothCloseMenu()
        }
        mOpenLayout = null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            // Touching another row closes the open one.
            val touched = findChildViewUnder(e.x, e.y)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Rows other than the touched one are closed; the touched row is remembered even
                // when its menu is closed, and null is stored when the touch falls between rows.
                if (child !== touched && child is SwipeMenuLayout && child.isMenuOpen()) child.smoothCloseMenu()
            }
            mOpenLayout = touched as? SwipeMenuLayout
        }
        // The event is still handled normally, so the touch also reaches the row.
        return super.onInterceptTouchEvent(e)
    }
}
