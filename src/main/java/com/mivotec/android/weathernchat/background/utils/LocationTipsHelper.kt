/*
 * Checks whether any location provider is on and opens LocationTipsActivity when none is. It also
 * shows a full-screen tips dialog, checks the coarse-location permission, opens the system
 * location settings and queries an app-op. Every member lives in the companion, so the dialog and
 * its view binding are process-wide state shared by all callers. showLoactionTipsDialog relies on
 * initDialog to create or reuse those two objects. The context passed to it must be an Activity,
 * because the binding is inflated with that Activity's layout inflater.
 */
package com.mivotec.android.weathernchat.background.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.provider.Settings
import androidx.core.app.AppOpsManagerCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.DialogLocationTipsBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.LocationTipsActivity
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import pub.devrel.easypermissions.EasyPermissions

/**
 *
 * 类描述：检测定位开关工具类
 *
 */
class LocationTipsHelper {
    companion object {
        /**
         * The dialog and binding are shared by all callers. They keep the last Activity they were
         * built with.
         */
        var dialog: AlertDialog? = null
        private var viewBinding: DialogLocationTipsBinding? = null
        /**
         * Passed to startActivityForResult by startGPSSetting, so the calling activity can match
         * the result in onActivityResult.
         */
        const val GPS_REQUEST_CODE = 1011
        fun checkLocationEnableShowTips(activity: Activity){
            // Location counts as enabled when either GPS or the network provider is on. The tips
            // screen therefore opens only when both are off.
            if (!isLocationEnable(activity)){
                showLocationTips(activity)
            }
        }

        /**
         * 跳转到去开定位提示页面
         */
        fun showLocationTips(activity: Activity){
            startLocationTipsActivity(activity)
        }

        /**
         * start locationtips activity
         */
        private fun startLocationTipsActivity(activity: Activity){
            activity.startActivity(Intent(activity,LocationTipsActivity::class.java))
        }

        /**
         * 弹出打开定位窗口
         */
        fun showLoactionTipsDialog(context: Context){
            // The dialog is built again whenever a different context is passed; otherwise the
            // existing one is reused.
            initDialog(context)
            dialog?.show()
            val window = dialog?.window
            // Replaces the dialog window's default content with the inflated binding root once the
            // dialog is showing.
            window?.setContentView(viewBinding?.root)
            val widthCustom = ScreenUtil.getScreenWidth(context)
            val heightCustom = ScreenUtil.getScreenHeight(context)
            // Sets the window to the full screen width and height from ScreenUtil. With the decor
            // padding cleared below, the white layout fills the screen edge to edge.
            window?.setLayout(widthCustom, heightCustom)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.setBackgroundDrawableResource(android.R.color.white)

        }

        private fun initDialog(context: Context){
            // This is an identity check. The dialog is reused only when the binding was inflated
            // from this exact context object; any other Activity instance causes a rebuild.
            if (dialog != null && viewBinding?.root?.context === context){
                //avoid repeat create
                return
            }
            dialog = AlertDialog.Builder(context, R.style.Theme_CustomDialogWhite).create().apply {
                setCanceledOnTouchOutside(false)
            }
            // A context that is not an Activity makes this cast throw ClassCastException.
            viewBinding = DialogLocationTipsBinding.inflate((context as Activity).layoutInflater)


        }

        /**
         * 检测是否有定位权限
         */
        fun checkLocationPermission(context: Context) :Boolean{
            val perms = Manifest.permission.ACCESS_COARSE_LOCATION
            // Only coarse location is checked, so fine-location permission is not needed for a
            // true result.
            return EasyPermissions.hasPermissions(context, perms)
        }

        /**
         * 检测location设置开关状态
         */
        fun isLocationEnable(context: Context): Boolean {
            val locationManager = context
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
            val gps: Boolean =
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
            val network: Boolean =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Example: GPS off and network on gives true.
            return gps || network
        }

        /**
         * 打开定位设置
         */
        fun startGPSSetting(activity: Activity){
            // The result returns to this activity's onActivityResult with GPS_REQUEST_CODE.
            activity.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                GPS_REQUEST_CODE
            )
        }
         /**
          * Returns the mode the system reports for op and this package. It gets the mode by
          * calling AppOpsManager.checkOp through reflection. Below KITKAT, or when reflection
          * fails below M, it returns -1.
          */
         fun checkOp(context: Context, op: Int, opString: String?): Int {
            val version = Build.VERSION.SDK_INT
            if (version >= Build.VERSION_CODES.KITKAT) {
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE)
                val appOpsClass: Class<out Any?> = appOpsManager.javaClass
                try {
                    val checkOpMethod = appOpsClass.getDeclaredMethod(
                        "checkOp",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java
                    )

                    // Outside an incoming binder call, Binder.getCallingUid returns this process's
                    // own uid.
                    return checkOpMethod.invoke(appOpsManager, op, Binder.getCallingUid(), context.packageName) as Int
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (version >= Build.VERSION_CODES.M) {
                        // This fallback uses the app's own uid and also records the access as
                        // noted. opString must be non-null here, or the !! throws.
                        return AppOpsManagerCompat.noteOp(
                            context, opString!!, context.applicationInfo
                                .uid, context.packageName
                        )
                    }
                }
            }
            return -1
        }
    }
}
