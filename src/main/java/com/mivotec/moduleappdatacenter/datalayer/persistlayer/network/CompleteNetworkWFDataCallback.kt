/*
 * Completes a network-built CityWFData with persisted data. The persist layer calls onCompleted
 * with its copy, and wfd is mutated in place: each section keeps its network value and takes the
 * persisted one only while it is still null. Errors are only logged and leave wfd untouched.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

class CompleteNetworkWFDataCallback(private val wfd: CityWFData) : ViewDataCallback<CityWFData> {
	override fun onCompleted(responseFromPersist: CityWFData) {
		// Fill parts missing from the network data with the persisted ones
		wfd.alarmMessages = wfd.alarmMessages ?: responseFromPersist.alarmMessages
		wfd.blockData = wfd.blockData ?: responseFromPersist.blockData

		wfd.cityDisplayInfo = wfd.cityDisplayInfo ?: responseFromPersist.cityDisplayInfo

		wfd.currentWFData = wfd.currentWFData ?: responseFromPersist.currentWFData
		wfd.hoursWF = wfd.hoursWF ?: responseFromPersist.hoursWF
		wfd.multipleDaysWF = wfd.multipleDaysWF ?: responseFromPersist.multipleDaysWF

		wfd.livingIndex = wfd.livingIndex ?: responseFromPersist.livingIndex
		// For example, a null network pm with a persisted pm yields the persisted pm, while a
		// non-null network pm is kept as it is.
		wfd.pm = wfd.pm ?: responseFromPersist.pm
	}

	override fun onError(errorCode: String?) {
		Log.e("NetworkManager", "completeNetworkWFData error: $errorCode ================> ")
	}
}
