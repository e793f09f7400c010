/*
 * Callback that receives each LocationBean with the caller's OnLocatedListener.
 */
package com.mivotec.android.weathernchat.background.location

import android.content.Context

interface LBSListener {
    fun onLocationNotified(context: Context, bean: LocationBean, locatedListener: OnLocatedListener?)
}
