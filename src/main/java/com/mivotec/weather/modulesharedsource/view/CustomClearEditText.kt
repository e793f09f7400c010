/*
 * Edit text that shows a clear icon on its right while it is focused and not empty, and empties
 * itself when that icon is tapped. Focus and text changes both drive setClearIconVisible, which
 * swaps only the right compound drawable. Every text change is also passed to an optional
 * OnTextChanged listener along with this view.
 */
package com.mivotec.weather.modulesharedsource.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.mivotec.weather.modulesharedsource.R

open class CustomClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }


    private var mClearDrawable: Drawable? =  null
    private var hasFocus: Boolean = false

    private var textChanged:OnTextChanged? = null

    fun setOnTextChanged(textChanged: OnTextChanged){
        this.textChanged = textChanged
    }


    /**
     * This block comes after the field initializers because Kotlin runs them in declaration order.
     * If it came earlier, their null and false values would overwrite what init() sets.
     */
    init {
        init()
    }

    private fun init(){

        // Index 2 is the right drawable. A right drawable given in XML is reused as the clear
        // icon; otherwise a bundled default is loaded.
        mClearDrawable =  getCompoundDrawables()[2]
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_edittext_clear);
        }

        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size once here.
        mClearDrawable?.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.getIntrinsicHeight())
        setClearIconVisible(false)
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_UP -> {
                val drawable = getCompoundDrawables()[2]
                //如果右边没有图片，不再处理
                if (drawable != null) {

                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    val bounds = getCompoundDrawables()[2].bounds
                    val height = bounds.height()
                    // The vertical hit band is the icon's height, centred in the view. For a 100
                    // px tall view and a 40 px icon, a tap counts when y is between 30 and 70.
                    val left: Int = (this.height - height) / 2
                    val right: Int = left + height

                    // Horizontally, the tap must land in the right padding strip that holds the
                    // drawable.
                    if (x > width - totalPaddingRight
                        && x < width - paddingRight
                        && y > left
                        && y < right
                    ) {
                        // Clearing fires onTextChanged with an empty string, which hides the icon
                        // again. The event still goes to super, so normal editing handling runs.
                        setText("")
                    }

                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(getText()!!.length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    private fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(
            getCompoundDrawables()[0],
            getCompoundDrawables()[1],
            right,
            getCompoundDrawables()[3]
        )
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus)
            // Only the icon update depends on focus. The listener below is notified of every
            // change, whether or not the view is focused.
            setClearIconVisible(s.length > 0)

            textChanged?.onTextChanged(s, start, before, count, this)

    }

    override fun afterTextChanged(s: Editable) {

    }


    interface OnTextChanged {
        fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
            clearEditText: CustomClearEditText?
        )
    }


}
