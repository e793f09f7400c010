/*
 * Declares the callbacks for a subject detail view: tapping a topic, liking a topic, and opening a
 * subject's prize winner list.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.callback

import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectTopicBean

interface SubjectDetailClickListener {
    fun onClickSubjectTopic(subject: SubjectTopicBean)
    fun onClickPrizeWinnerList(subject: SubjectBean)
    fun onClickTopicLike(subject: SubjectTopicBean)
}
