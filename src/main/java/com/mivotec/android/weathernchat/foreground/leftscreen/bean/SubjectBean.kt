/*
 * Describes one subject built from TopicData by fromOriginalData. That method copies the basic
 * fields and, when a prize exists, pairs prize icons with lines of the prize text and attaches a
 * PrizeRuleBean. isPrizedSubject then needs prizes, a publish day and a rule all present, and
 * isOnGoing compares the status with SUBJECT_STATE_ONGOING.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

import android.util.Log
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import java.io.Serializable

class SubjectBean : Serializable {

    companion object {

        /**
         * @brief 该专题进行中
         */
        const val SUBJECT_STATE_ONGOING = 1

        /**
         * @brief  该专题已完结
         */
        const val SUBJECT_STATE_COMPLETE = 0

        /**
         * 利用服务器访问返回的数据构建出对应的逻辑数据
         * @brief 主要是非逻辑的地方统一放这里处理
         * @param[in] data : 访问结果的老数据
         */
        fun fromOriginalData(data : TopicData) : SubjectBean {
            val subjectBean = SubjectBean()

            subjectBean.mSubjectId = data.groupId
            subjectBean.mSubjectName = data.title
            subjectBean.mSubjectCoverUrl = data.imgUrl
            subjectBean.mSubjectDesc = data.desc
            subjectBean.mSubjectAttenderNum = data.participate
            subjectBean.mSubjectState = data.status

            val prize = data.prize
            if (prize != null) {
                // prizeInfo is split on newlines, giving one description per prize icon in order.
                val prizeDescs = prize.prizeInfo.split("\n")
                val prizeIcons = prize.prizeIcons
                val prizeBeans = ArrayList<SubjectPrizeBean>()

                // The icon list sets the count: with 3 icons and 2 lines the third prize gets an
                // empty name, and lines beyond the icon count are dropped.
                for (index in prizeIcons.indices) {
                    val desc = if (index < prizeDescs.size) prizeDescs[index] else ""
                    prizeBeans.add(SubjectPrizeBean(prizeIcons[index], desc))
                }

                subjectBean.mSubjectPrizeList = prizeBeans
                subjectBean.mSubjectPrizePublishDay = prize.publishTime

                subjectBean.mPrizePublished = prize.isPublish

                val rule = prize.rule
                // An empty rule leaves mPrizeRule null, which makes isPrizedSubject return false.
                if (rule.isNotEmpty()) {
                    subjectBean.mPrizeRule = PrizeRuleBean(prize.prizeInfo, prize.begin2EndTime, rule)
                }
            }
            else {
                // Without prize data the prize list and publish day stay empty, so isPrizedSubject
                // returns false.
                Log.i("SubjectBean", "Not any prize.")
            }

            return subjectBean
        }

    }

    /**
     * @brief 是否已经发布获奖名单
     */
    var mPrizePublished = false

    /**
     * @brief 大会专题的id
     */
    var mSubjectId: String = ""
    var mSubjectCoverUrl : String = ""
    var mSubjectName : String = ""

    /**
     * @brief 参与人数
     */
    var mSubjectAttenderNum : String = ""
    var mSubjectDesc : String = ""

    /**
     * @brief 该专题的状态 : 是否已完成
     */
    var mSubjectState : Int = 0

    /**
     * @brief 奖品List
     */
    var mSubjectPrizeList: List<SubjectPrizeBean> = ArrayList()

    /**
     * @brief 奖品发布的日期
     */
    var mSubjectPrizePublishDay : String = ""

    /**
     * @brief 奖品规则
     */
    var mPrizeRule: PrizeRuleBean? = null


    /**
     * 该专题是否是带有奖品的专题
     */
    fun isPrizedSubject() : Boolean {
        // 无奖品 OR 发奖时间未知 OR 没有奖品规则
        return !(mSubjectPrizeList.isEmpty() || mSubjectPrizePublishDay.isEmpty() || mPrizeRule == null)
    }

    fun isOnGoing() : Boolean {
        // Any status other than 1, including SUBJECT_STATE_COMPLETE, counts as not ongoing.
        return mSubjectState == SUBJECT_STATE_ONGOING
    }
}
