/*
 * Callback through which a list item passes on the id of a tapped dynamic.
 */
package com.mivotec.android.moduleuser.mymessage.callback

interface OnDynamicClickListener {
    fun onClickDynamic(dynamicId: String)
}
