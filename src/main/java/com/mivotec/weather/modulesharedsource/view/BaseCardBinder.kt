/*
 * Base binder for card items whose views come from a ViewBinding class, found by reflection from
 * the subclass's second type argument. On each bind it attaches touch and long-click listeners
 * that run a two-step edit flow. A long press outside edit mode posts true on the LiveDataBus key
 * "key_toggle_card_edit". A long press in edit mode arms isDragModeTriggered, and the next
 * ACTION_MOVE starts an ItemTouchHelper drag. ACTION_UP or ACTION_CANCEL disarms the flag, which
 * is shared by every card this binder binds.
 */
package com.mivotec.weather.modulesharedsource.view

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration
import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseCardBinder<D, VB : ViewBinding> :
    BaseViewHolderLayoutBinder<D, BaseCardHolder<D, VB>>() {

    /**
     * Set through setItemTouchHelper; while it is null, an armed move starts no drag.
     */
    protected var helper: ItemTouchHelper? = null

    /**
     * lateinit, so reading it before it is assigned throws.
     */
    lateinit var cardConfig: BaseCardConfiguration

    /**
     * 拖拽模式
     */
    protected var isDragModeTriggered: Boolean = false

    fun setItemTouchHelper(helper: ItemTouchHelper) {
        this.helper = helper
    }

    override fun onCreateViewHolderImpl(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseCardHolder<D, VB> {
        // Requires the concrete class to extend BaseCardBinder directly with concrete type
        // arguments, e.g. X : BaseCardBinder<Item, ItemXBinding>() gives ItemXBinding at index 1;
        // otherwise the casts fail.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val cls = type as Class<VB>
        try {
            // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) that view binding
            // classes declare; Boolean::class.java is the primitive boolean type, so the signature
            // matches.
            val method: Method =
                cls.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
            // The null receiver fits the static method, and false leaves attaching the view to the
            // RecyclerView.
            return BaseCardHolder(method.invoke(null, inflater, parent, false) as VB)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after one of the reflective exceptions above was caught.
        return BaseCardHolder(null)
    }

    /**
     * The listeners are replaced on every bind, so they always capture the item currently bound;
     * items must be BaseItem for the casts below.
     */
    protected override fun onBindViewHolder(holder: BaseCardHolder<D, VB>, item: D & Any) {
        holder.binding?.root?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    //检测是否触发拖拽
                    if (isDragModeTriggered && (item as BaseItem).isEditMode) {
                        //如果已触发，就开始拖拽
                        helper?.startDrag(holder)
                        // Returning false leaves the touch unconsumed even after the drag starts.
                        return@setOnTouchListener false
                    }
                }
                // Clears the flag, so a drag needs a fresh long press each time.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //手指放开或者触摸状态取消了，触发的拖拽也结束了
                    isDragModeTriggered = false
                }
            }
            false
        }
        holder.binding?.root?.setOnLongClickListener {
            if (!(item as BaseItem).isEditMode)
            //提醒外部可进入编辑模式了
                LiveDataBus.get().with("key_toggle_card_edit", Boolean::class.java)
                    .postValue(true)
            else
                isDragModeTriggered = true
            // false leaves the long click unconsumed.
            false
        }
    }

}
