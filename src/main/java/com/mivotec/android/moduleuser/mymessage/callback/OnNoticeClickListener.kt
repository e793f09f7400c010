/*
 * Callback for a tapped notice, carrying its title, url and open style.
 */
package com.mivotec.android.moduleuser.mymessage.callback

interface OnNoticeClickListener {
    fun onClickNotice(title: String, url: String, openStyle: String)
}
