/*
 * Empty class: it declares no fields, methods or constructor parameters.
 */
package com.mivotec.android.moduleuser.usercenter.bean

class UserShareReportBean {
}
