/*
 * Declares the callbacks the left screen uses to report taps on a short video's like, comment,
 * share and play controls, and on a subject or strategy item, each receiving the tapped bean.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.callback

import com.mivotec.android.weathernchat.foreground.leftscreen.bean.ShortVideoBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.StrategyBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean

interface LeftScreenClickListener {
    fun onClickLike(video: ShortVideoBean)
    fun onClickComment(video: ShortVideoBean)
    fun onClickShare(video: ShortVideoBean)
    fun onClickPlay(video: ShortVideoBean)
    fun onClickSubject(subject: SubjectBean)
    fun onClickStrategy(strategy: StrategyBean)
}
