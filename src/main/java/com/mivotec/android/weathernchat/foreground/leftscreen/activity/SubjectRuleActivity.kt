/*
 * Shows the rules of a subject from a PrizeRuleBean passed as the serialized "prize_rule" intent
 * extra. The screen closes when the extra is missing or unusable. Prize info, subject time and
 * subject rule are each hidden with GONE when null or empty. The time and rule are shown with a
 * bold title prefix built by SpannableUtil.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.activity

import android.view.View
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutSubjectRuleActivityBinding
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.PrizeRuleBean
import com.mivotec.android.weathernchat.foreground.leftscreen.util.SpannableUtil
import com.mivotec.weather.modulesharedsource.base.BaseActivity

class SubjectRuleActivity : BaseActivity<LayoutSubjectRuleActivityBinding>() {

    private var mPrizeRule: PrizeRuleBean? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_subject_rule_activity
    }

    override fun initView() {
        setToolbarTitle(R.string.subject_activity_rule)
    }

    override fun initData() {
        try {
            // A missing extra or one of another type makes the cast throw, and the catch closes
            // the screen instead of crashing.
            mPrizeRule = intent.getSerializableExtra("prize_rule") as PrizeRuleBean
        } catch (e: Exception) {
            finish()
            return
        }
        showPrizeRule(mPrizeRule)
    }

    private fun showPrizeRule(rule: PrizeRuleBean?) {
        // This null check guards callers other than the cast above, which already rejects null.
        if (rule == null) {
            finish()
            return
        }
        binding.run {
            val prizeInfo = rule.mPrizeInfo
            // GONE removes the view from the layout, so an absent field leaves no gap.
            if (prizeInfo.isNullOrEmpty()) {
                binding.prizeInfo.visibility = View.GONE
            } else {
                binding.prizeInfo.visibility = View.VISIBLE
                binding.prizeInfo.text = rule.mPrizeInfo
            }

            val prizeTime = rule.mPrizeTime
            if (prizeTime.isNullOrEmpty()) {
                binding.subjectTime.visibility = View.GONE
            } else {
                binding.subjectTime.visibility = View.VISIBLE
                // The !! holds because mPrizeTime was just checked to be non-empty.
                val sp = SpannableUtil.createBoldBlackTitleSpan(getString(R.string.subject_time), rule.mPrizeTime!!)
                binding.subjectTime.text = sp
            }

            val prizeRule = rule.mPrizeRule
            if (prizeRule.isNullOrEmpty()) {
                binding.subjectRule.visibility = View.GONE
            } else {
                binding.subjectRule.visibility = View.VISIBLE
                // The !! holds for the same reason, since mPrizeRule was checked just above.
                val sp = SpannableUtil.createBoldBlackTitleSpan(getString(R.string.subject_rule), rule.mPrizeRule!!)
                binding.subjectRule.text = sp
            }

        }
    }
}
