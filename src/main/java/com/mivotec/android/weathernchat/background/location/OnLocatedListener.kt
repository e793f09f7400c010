/*
 * Callback contract receiving a located city record, or null when resolution failed.
 */
package com.mivotec.android.weathernchat.background.location

import android.content.Context
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo

interface OnLocatedListener{
    fun onLocated(context: Context,cInfo: CityIdentityInfo?)
}
