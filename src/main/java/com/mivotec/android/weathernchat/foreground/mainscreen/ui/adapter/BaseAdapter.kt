/*
 * Base RecyclerView adapter for data-binding item layouts: subclasses supply the layout id for
 * each view type and bind their own fields, while this class inflates, counts rows and reports
 * clicks. Rows come from the single dataList, which setData and removeData change. Both of those
 * methods notify the RecyclerView themselves.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * D is the row type, and each subclass must override getItemLayoutId to pick the layout for a view
 * type.
 */
abstract class BaseAdapter<D : Any>(val context: Context) : RecyclerView.Adapter<BaseVH>() {

    /**
     * 列表的数据集
     */
    protected val dataList: ArrayList<D> = ArrayList<D>()

    /**
     * When this is null, row clicks set by this class do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * The result feeds both inflation and the value that click callbacks report.
     */
    abstract fun getItemLayoutId(itemType: Int): Int
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), getItemLayoutId(viewType), parent, false
        )
        return BaseVH(binding)
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // A new listener is set on every bind and captures this bind's position, and a subclass
        // that sets its own root listener replaces it.
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val itemType = getItemViewType(position)
                if (onItemClickListener != null) {
                    // The second argument is a layout resource id, not the raw view type.
                    onItemClickListener!!.onItemClick(position, getItemLayoutId(itemType))
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setItemOnClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * 重新设置数据
     * @param data
     */
    open fun setData(data: List<D>) {
        // The caller's list is not kept: its elements are copied into dataList.
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        dataList.addAll(data)
        // Every row is redrawn, with no per-item animation.
        notifyDataSetChanged()
    }

    /**
     * 删除
     * @param position
     */
    fun removeData(position: Int) {
        // An empty list is ignored, but on a non-empty list an out-of-range position throws
        // IndexOutOfBoundsException.
        if (dataList.isNotEmpty()) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it skip notification.
     */
    fun getAdapterDataList(): ArrayList<D> {
        return dataList
    }

    /**
     * The JvmName lets this property's getter coexist with getAdapterDataList() on the JVM, since
     * both would otherwise compile to the same signature.
     */
    @get:JvmName("adapterDataListOf")
    val adapterDataList: ArrayList<D> get() = dataList
}
