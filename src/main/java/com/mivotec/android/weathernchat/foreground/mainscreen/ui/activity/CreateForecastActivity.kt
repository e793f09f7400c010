/*
 * Edits the settings of one reminder card and submits them through CreateForecastViewModel.
 * initIntent reads the card and the rule list. initView copies the card's name, weekdays, times
 * and conditions into the fields, and setListener wires up the pickers and the submit button.
 * showConditions redraws the condition rows from mConditions, and the range bars and check boxes
 * update those items in place through bindRange and bindChoices. On submit the fields are packed
 * into a CreateForecastSubmit; any value from createForecastBean then posts a refresh on
 * LiveDataBus and closes the page.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.lifecycle.Observer
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.CreateForecastConditionItem
import com.mivotec.android.weathernchat.background.bean.CreateForecastSubmit
import com.mivotec.android.weathernchat.databinding.CreateForecastBinding
import com.mivotec.android.weathernchat.databinding.CreateForecastItemBinding
import com.mivotec.android.weathernchat.databinding.CreateForecastSizeItemBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.manager.CreateForecastItemManager
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.CustomBottomTimeWheel
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.CustomBottomWheel
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.SeekBarProgress
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.CreateForecastViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.RemindCard
import com.mivotec.weather.modulesharedsource.base.model.RemindRule
import com.mivotec.weather.modulesharedsource.base.model.RemindValue
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus

/**
 * Creates a smart reminder, or edits the card handed in as "RemindCard": its name, the conditions (one per rule of
 * "RemindRuleList": a range for number rules, ticked choices for choice rules, each with an ideal and an
 * acceptable value), the hours and the weekdays. Submitting sends the card and closes the page.
 */
class CreateForecastActivity : BaseVMActivity<CreateForecastViewModel, CreateForecastBinding>() {
    /**
     * This is null when a new reminder is being created, and then the submitted cardId is empty.
     */
    private var mCard: RemindCard? = null
    /**
     * Holds every rule the user may pick from. It is also passed in whenever RemindValues are
     * turned into condition rows.
     */
    private var mRules: ArrayList<RemindRule> = ArrayList()
    /**
     * Each item holds an ideal value (dreamValue) and an acceptable value (fineValue) as strings;
     * the rows change them in place and submit reads them.
     */
    private val mConditions = ArrayList<CreateForecastConditionItem>()
    /**
     * These hold the raw values from the pickers or the card and are sent as they are; the week
     * text view shows the week formatted by adjustWeekinfo.
     */
    private var mWeek = ""
    private var mStartTime = ""
    private var mEndTime = ""

    override fun providerVMClass() = CreateForecastViewModel::class.java

    override fun getLayoutId() = R.layout.create_forecast

    @Suppress("UNCHECKED_CAST")
    override fun initIntent() {
        mCard = intent.getSerializableExtra("RemindCard") as? RemindCard
        mRules = intent.getSerializableExtra("RemindRuleList") as? ArrayList<RemindRule> ?: ArrayList()
    }

    override fun initView() {
        setToolbarTitle("智能预报")
        mCard?.let { card ->
            binding.editText.setText(card.name)
            mWeek = card.week
            // An empty week shows empty text instead of being passed to adjustWeekinfo.
            binding.weekChoose.text = if (card.week.isEmpty()) "" else CreateForecastItemManager.adjustWeekinfo(card.week)
            // A card time "08:00,20:00" gives start 08:00 and end 20:00. With fewer than two parts
            // both fields stay empty, and submit relies on that to keep the card's time.
            val times = card.time.split(",")
            if (times.size >= 2) {
                mStartTime = times[0]
                mEndTime = times[1]
                binding.startTimeValue.text = mStartTime
                binding.endTimeValue.text = mEndTime
            }
            mConditions.addAll(CreateForecastItemManager.handleProgressType(card.rules, mRules))
        }
        showConditions()
    }

    override fun setListener() {
        binding.addCondition.setOnClickListener {
            CustomBottomWheel(this).showAlert(mRules, object : CustomBottomWheel.OnPickerSelectListener {
                override fun onSelectItem(selectPos: Int) {
                    // getOrNull ignores a picked position that falls outside mRules.
                    val rule = mRules.getOrNull(selectPos) ?: return
                    // A rule is a condition once at most.
                    if (mConditions.any { it.id == rule.id }) return
                    // A new number rule starts with its whole range as both the ideal and the
                    // acceptable value, so min 0 and max 40 give "0,40". A choice rule starts with
                    // nothing ticked.
                    val range = if (rule.type == "1") "${rule.minValue},${rule.maxValue}" else ""
                    mConditions.addAll(CreateForecastItemManager.handleProgressType(
                            arrayListOf(RemindValue(rule.id, range, range)), mRules))
                    showConditions()
                }

                override fun onCancel() {}
            })
        }
        binding.startToEndTime.setOnClickListener {
            CustomBottomTimeWheel(this).showAlert(object : CustomBottomTimeWheel.OnPickerSelectListener {
                override fun onCancel() {}

                override fun onSelectItem(positionText: String, positionOtherText: String, weekChooseText: String) {
                    mStartTime = positionText
                    mEndTime = positionOtherText
                    mWeek = weekChooseText
                    binding.startTimeValue.text = positionText
                    binding.endTimeValue.text = positionOtherText
                    binding.weekChoose.text =
                            if (weekChooseText.isEmpty()) "" else CreateForecastItemManager.adjustWeekinfo(weekChooseText)
                }
            })
        }
        binding.createActivity.setOnClickListener {
            val submit = CreateForecastSubmit()
            submit.cardId = mCard?.id ?: ""
            submit.cardName = binding.editText.text.toString()
            // The rows write into the condition items while the user edits, so this reads the
            // latest values.
            submit.remindValues = mConditions.map { RemindValue(it.id, it.dreamValue, it.fineValue) }.toMutableList()
            submit.week = mWeek
            // A card's time with no end ("20:00") stays as it is unless the user picked another.
            submit.time = if (mStartTime.isEmpty() && mCard != null) mCard!!.time else "$mStartTime,$mEndTime"
            mViewModel.submitForecast(submit, this)
        }
    }

    override fun initData() {}

    override fun startObserve() {
        super.startObserve()
        // Any answer means the server took the card: the reminder list reloads.
        mViewModel.createForecastBean.observe(this, Observer {
            LiveDataBus.get().with("refresh_forecast_info", Boolean::class.java).postValue(true)
            finish()
        })
    }

    /** One row per condition: range bars for number rules, choice boxes for choice rules. */
    private fun showConditions() {
        // All rows are rebuilt from scratch on every change. Values survive the rebuild because
        // they are kept in mConditions, not in the views.
        binding.allViewList.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (item in mConditions) {
            if (item.type == "1") {
                val row = CreateForecastItemBinding.inflate(inflater, binding.allViewList, true)
                row.conditionName.text = item.name
                // Each bar gets its own setter, so the ideal and acceptable values are saved to
                // separate fields of the same item.
                bindRange(row.seekBarIdeal, item, item.dreamValue) { item.dreamValue = it }
                bindRange(row.seekBarAcceptable, item, item.fineValue) { item.fineValue = it }
                // Deleting removes that item object from mConditions and then rebuilds every row.
                row.deleteCondition.setOnClickListener { mConditions.remove(item); showConditions() }
            } else {
                val row = CreateForecastSizeItemBinding.inflate(inflater, binding.allViewList, true)
                row.conditionNameType.text = item.name
                bindChoices(listOf(row.dreamOne, row.dreamTwo, row.dreamThree, row.dreamFour), item, item.dreamValue) {
                    item.dreamValue = it
                }
                bindChoices(listOf(row.fineOne, row.fineTwo, row.fineThree, row.fineFour), item, item.fineValue) {
                    item.fineValue = it
                }
                row.deleteConditionType.setOnClickListener { mConditions.remove(item); showConditions() }
            }
        }
    }

    /** value is "low,high" within the rule's min and max. */
    private fun bindRange(bar: SeekBarProgress, item: CreateForecastConditionItem, value: String, save: (String) -> Unit) {
        // The interval is set first and then low and high. A part that does not parse as a number
        // is skipped, and that end is not set.
        bar.setProgressInterval(item.minValue.toDouble(), item.maxValue.toDouble())
        val parts = value.split(",")
        parts.getOrNull(0)?.toDoubleOrNull()?.let { bar.setProgressLow(it) }
        parts.getOrNull(1)?.toDoubleOrNull()?.let { bar.setProgressHigh(it) }
        bar.setOnSeekBarChangeListener(object : SeekBarProgress.OnSeekBarChangeListener {
            override fun onProgressBefore() {}

            override fun onProgressAfter(progressLow: Double, progressHigh: Double) {
                // Values are saved as whole numbers with the fraction dropped, so 12.8 and 30.2
                // give "12,30".
                save("${progressLow.toInt()},${progressHigh.toInt()}")
            }
        })
    }

    /** value lists the ticked choices' keys, comma-separated. */
    private fun bindChoices(boxes: List<CheckBox>, item: CreateForecastConditionItem, value: String, save: (String) -> Unit) {
        // The keys are kept in a set, so a key is never stored twice, and the empty filter makes
        // "" mean nothing is ticked.
        val keys = value.split(",").filter { it.isNotEmpty() }.toMutableSet()
        boxes.forEachIndexed { index, box ->
            val choice = item.enums.getOrNull(index)
            if (choice == null) {
                box.visibility = android.view.View.GONE
                return@forEachIndexed
            }
            box.text = choice.value
            box.isChecked = keys.contains(choice.key.toString())
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) keys.add(choice.key.toString()) else keys.remove(choice.key.toString())
                // The value is written in the order of item.enums, not the order of clicks: with
                // keys 1, 2 and 3, ticking 3 and then 1 gives "1,3". Keys in the old value that
                // match no choice are dropped at this point.
                save(item.enums.map { it.key.toString() }.filter { keys.contains(it) }.joinToString(","))
            }
        }
    }
}
