/*
 * Holds the Umeng analytics app key as a string constant.
 */
package com.mivotec.weather.modulesharedsource.param

object ThirdPartyKey {
    // umeng appkey
    const val UMENG_KEY = "YOUR_UMENG_APP_KEY"
}
