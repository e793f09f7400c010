/*
 * Hands its optional url to BaseWebViewFragment as is, using the same wind-cloud layout binding.
 */
package com.mivotec.android.weathernchat.foreground.windcloud

import com.mivotec.android.weathernchat.databinding.LayoutWindCloudWebActivityBinding

class TyphoonPathFragment(url: String? = null) : BaseWebViewFragment<LayoutWindCloudWebActivityBinding>(url) {

}
