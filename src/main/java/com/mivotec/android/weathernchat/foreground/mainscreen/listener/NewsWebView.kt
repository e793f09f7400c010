/*
 * A view that listens for touches, loads a news URL and is told when it is in position.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.listener

import android.view.View

interface NewsWebView : View.OnTouchListener {

    fun getNewsView(): View

    fun loadNewsUrl(url: String)

    fun setInPosition(isInPosition: Boolean)
}
