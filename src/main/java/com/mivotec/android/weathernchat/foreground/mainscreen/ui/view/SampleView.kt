/*
 * An empty custom View whose constructors, via @JvmOverloads, accept optional attributes and a
 * default style attribute.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SampleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttributes: Int = 0
) : View(context, attributeSet, defAttributes) {


}
