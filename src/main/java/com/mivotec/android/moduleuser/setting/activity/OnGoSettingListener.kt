/*
 * CardSettingActivity implements this to save its card order and reload it on resume.
 */
package com.mivotec.android.moduleuser.setting.activity

interface OnGoSettingListener {
    fun onGoSetting()
}
