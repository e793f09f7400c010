/*
 * Generic RecyclerView adapter that keeps its items in mDatas and inflates every row from the
 * single getItemLayoutId() layout into a BaseRecyclerHolder. Binding is delegated to onBindView.
 * Each bind also installs a row click listener that forwards the view and the bound position to
 * whatever listener seOnClickListener registered.
 */
package com.mivotec.weather.modulesharedsource.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(private var context: Context) : RecyclerView.Adapter<BaseRecyclerHolder>() {
    protected val mDatas = ArrayList<T>()
    private var listener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseRecyclerHolder {
        return BaseRecyclerHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false))
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: BaseRecyclerHolder, position: Int) {
        // The click listener is replaced on every bind and captures the position passed to that
        // bind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) {
                    listener!!.onClick(view, position)
                }
            }
        })
        onBindView(holder, position)
    }

    fun seOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    interface OnClickListener {
        fun onClick(view: View, data: Int)
    }

    /**
     * 刷新列表 上拉刷新
     * @param datas
     */
    fun addAll(datas: List<T>) {
        // Notifies only the appended range: with 10 items and 5 added, this calls
        // notifyItemRangeInserted(10, 5). An empty list makes addAll return false, so no
        // notification is sent.
        val beforeSize = mDatas.size
        if (mDatas.addAll(datas)) {
            notifyItemRangeInserted(beforeSize, mDatas.size - beforeSize)
        }
    }

    /**
     * 刷新数据 下拉刷新
     */
    fun updateData(datas: List<T>) {
        mDatas.clear()
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Replaces the items like updateData but sends no notification, so the caller must notify the
     * adapter before the change appears.
     */
    fun setData(datas: List<T>) {
        mDatas.clear()
        mDatas.addAll(datas)
    }

    /**
     * 获取数据数组
     */
    fun getDatas(): List<T> {
        return mDatas
    }

    /**
     * 获取itemlayoutId
     */
    abstract fun getItemLayoutId(): Int

    /**
     * 配置
     * @param holder
     */
    abstract fun onBindView(holder: BaseRecyclerHolder, position: Int)
}
