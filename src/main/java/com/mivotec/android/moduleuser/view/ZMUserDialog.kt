package com.mivotec.android.moduleuser.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mivotec.android.moduleuser.R

/**
 * The user module's dialog: a title, then a message, a custom view, a list or a single-choice list,
 * and cancel / confirm buttons. It is filled through the setters before show().
 */
class ZMUserDialog : DialogFragment() {

    private lateinit var mContext: Context
    private var mTitle: CharSequence? = null
    private var mMessage: CharSequence? = null
    private var mView: View? = null
    private var mItems: Array<CharSequence>? = null
    private var mCheckedItem = -1
    private var mSingleChoice = false
    private var mItemsListener: DialogInterface.OnClickListener? = null
    private var mNegativeText: CharSequence? = null
    private var mNegativeListener: DialogInterface.OnClickListener? = null
    private var mPositiveText: CharSequence? = null
    private var mPositiveListener: DialogInterface.OnClickListener? = null

    fun setTitle(titleId: Int) {
        mTitle = mContext.getText(titleId)
    }

    fun setTitle(title: CharSequence?) {
        mTitle = title
    }

    fun setMessage(messageId: Int) {
        mMessage = mContext.getText(messageId)
    }

    fun setView(view: View?) {
        mView = view
    }

    /** A list whose click closes the dialog. */
    fun setItems(itemsId: Int, listener: DialogInterface.OnClickListener?) {
        mItems = mContext.resources.getTextArray(itemsId)
        mSingleChoice = false
        mItemsListener = listener
    }

    /** A single-choice list with [checkedItem] marked; a click leaves the dialog open. */
    fun setItems(itemsId: Int, checkedItem: Int, listener: DialogInterface.OnClickListener?) {
        mItems = mContext.resources.getTextArray(itemsId)
        mSingleChoice = true
        mCheckedItem = checkedItem
        mItemsListener = listener
    }

    fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?) {
        mNegativeText = mContext.getText(textId)
        mNegativeListener = listener
    }

    fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?) {
        mPositiveText = mContext.getText(textId)
        mPositiveListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content and listeners live only in the instance the setters filled, so one recreated
        // on a restore would come back empty: it is closed instead of shown.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        mTitle?.let { builder.setTitle(it) }
        mMessage?.let { builder.setMessage(it) }
        mView?.let { builder.setView(it) }
        mItems?.let {
            if (mSingleChoice) {
                val adapter = ArrayAdapter(requireContext(), R.layout.layout_single_choice_item, it)
                builder.setSingleChoiceItems(adapter, mCheckedItem, mItemsListener)
            } else {
                builder.setItems(it, mItemsListener)
            }
        }
        mNegativeText?.let { builder.setNegativeButton(it, mNegativeListener) }
        mPositiveText?.let { builder.setPositiveButton(it, mPositiveListener) }
        return builder.create()
    }

    companion object {
        fun newInstance(context: Context): ZMUserDialog {
            return ZMUserDialog().apply { mContext = context }
        }
    }
}
