/*
 * Builds condition items for the create-forecast form from a user's remind values, and turns
 * comma-separated weekday codes into Chinese weekday names. handleProgressType walks the values in
 * order and finds each value's rule by id through getValue. It then builds a new item whose fields
 * depend on the rule's type. Both public methods keep no state and build a fresh result on each
 * call.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.manager

import com.mivotec.android.weathernchat.background.bean.CreateForecastConditionItem
import com.mivotec.weather.modulesharedsource.base.model.RemindRule
import com.mivotec.weather.modulesharedsource.base.model.RemindValue

object CreateForecastItemManager {
    fun handleProgressType(
        remindValueList: ArrayList<RemindValue>?,
        ruleList: ArrayList<RemindRule>?
    ): ArrayList<CreateForecastConditionItem> {
        // The returned list keeps the order of remindValueList, one item per value whose rule is
        // found and has type "1" or "2".
        val list = arrayListOf<CreateForecastConditionItem>()

        // A null or empty value list returns the empty list, so ruleList is never read in that
        // case.
        if (remindValueList.isNullOrEmpty())
            return list


        remindValueList.forEach { value ->
            val rule = getValue(value.id, ruleList)

            // A value with no rule of the same id adds no item.
            rule?.let { rule ->
                if (rule.type == "1") {
                    val item = CreateForecastConditionItem().apply {
                        id = rule.id
                        dreamValue = value.dreamValue
                        fineValue = value.fineValue
                        name = rule.name
                        type = rule.type
                        minValue = rule.minValue
                        maxValue = rule.maxValue

                    }

                    list.add(item)

                } else if (rule.type == "2") {
                    val item = CreateForecastConditionItem().apply {
                        id = rule.id
                        dreamValue = value.dreamValue
                        fineValue = value.fineValue
                        name = rule.name
                        type = rule.type
                        enums = rule.enums
                    }

                    list.add(item)
                }
            }

        }

        return list
    }

    /**
     * Returns the first rule whose id equals the given id, or null. ruleList must be non-null here
     * because of the !! below.
     */
    private fun getValue(
        id: String?,
        ruleList: ArrayList<RemindRule>?
    ): RemindRule? {
        var value: RemindRule? = null

        for (rule in ruleList!!) {
            if (rule.id == id) {
                value = rule
                break
            }
        }

        return value
    }

    fun adjustWeekinfo(
        week:String
    ):String{
        // For example, "1,3,9" splits into ["1","3","9"] and yields "星期一,星期三". An empty string
        // splits into [""] and is returned unchanged.
        val info = week.split(",")

        // A first token that is not a code from 1 to 7 is kept as it is and becomes the start of
        // the result.
        var detail = when (info[0]) {
            "1" -> {
                "星期一"
            }
            "2" -> {
                "星期二"
            }
            "3" -> {
                "星期三"
            }
            "4" -> {
                "星期四"
            }
            "5" -> {
                "星期五"
            }
            "6" -> {
                "星期六"
            }
            "7" -> {
                "星期日"
            }
            else -> info[0]
        }

        for (index in 1 until info.size) {
            // Each later token from 1 to 7 is appended after a comma. Any other later token is
            // dropped, because the else branch leaves detail unchanged.
            when (info[index]) {
                "1" -> {
                    detail = "$detail,星期一"
                }
                "2" -> {
                    detail = "$detail,星期二"
                }
                "3" -> {
                    detail = "$detail,星期三"
                }
                "4" -> {
                    detail = "$detail,星期四"
                }
                "5" -> {
                    detail = "$detail,星期五"
                }
                "6" -> {
                    detail = "$detail,星期六"
                }
                "7" -> {
                    detail = "$detail,星期日"
                }
                else -> detail
            }
        }


        return detail
    }
}
