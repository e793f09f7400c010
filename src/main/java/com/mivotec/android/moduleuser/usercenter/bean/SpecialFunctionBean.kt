/*
 * Empty type; SpecialFunctionViewBinder binds it to draw the function buttons.
 */
package com.mivotec.android.moduleuser.usercenter.bean

class SpecialFunctionBean {
}
