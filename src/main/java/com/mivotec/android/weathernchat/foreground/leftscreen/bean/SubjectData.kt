/*
 * Wraps a replaceable list of SubjectBean values, held by LeftScreenHeadBean.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

class SubjectData(var mSubjectList : List<SubjectBean>) {
}
