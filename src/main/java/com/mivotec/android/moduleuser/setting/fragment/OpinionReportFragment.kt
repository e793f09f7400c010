/*
 * Lists report question types from OpinionReportVM and opens ReportActivity for the type the user
 * taps. initData requests the questions, and the observer removes types "4" to "7" before handing
 * the rest to ReportTypeAdapter. A click reads its entry back from the adapter's list, so
 * positions refer to the filtered list. Back press finishes the host activity, and
 * isHandleOnBackPressed returns true.
 */
package com.mivotec.android.moduleuser.setting.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.FragmentOpinionReportBinding
import com.mivotec.android.moduleuser.setting.activity.ReportActivity
import com.mivotec.android.moduleuser.setting.adapter.ReportTypeAdapter
import com.mivotec.android.moduleuser.setting.viewmodel.OpinionReportVM
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.OnItemClickListener
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity

class OpinionReportFragment :
    BaseVMFragment<OpinionReportVM, FragmentOpinionReportBinding>(),
        OnItemClickListener {
    private lateinit var mAdapter: ReportTypeAdapter
    private var mQuestionList: List<ReportQuestionsEntity> = ArrayList()
    override fun providerVMClass(): Class<OpinionReportVM> = OpinionReportVM::class.java

    override fun getLayoutId(): Int = R.layout.fragment_opinion_report

    override fun initView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvReportType)
        mAdapter = ReportTypeAdapter(requireContext())
        mAdapter.setItemOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.getReportQuestions()
    }

    override fun onBackPressed() {
        activity?.finish()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.questionsLiveData.observe(this, {
            mQuestionList = it
            // 移除类型为4、5、6、7的问题
            val iterator = (mQuestionList as ArrayList<ReportQuestionsEntity>).iterator()
            while (iterator.hasNext()) {
                val questionType = iterator.next()
                // For example, entries with types "1","4","7","8" leave only "1" and "8" for the
                // adapter.
                if (questionType.type == "4" || questionType.type == "5"||questionType.type == "6"||questionType.type == "7") {
                    iterator.remove()
                }
            }
            mAdapter.setData(mQuestionList)
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun onItemClick(position: Int, layoutId: Int) {
        when(layoutId){
            // Only rows built from layout_item_report_type react to clicks; the tapped row's type
            // and question text are passed as the "type" and "question" extras.
            R.layout.layout_item_report_type ->{
                val result = Intent(requireContext(),ReportActivity::class.java)
                result.putExtra("type",mAdapter.getAdapterDataList()[position].type)
                result.putExtra("question",mAdapter.getAdapterDataList()[position].question)
                startActivity(result)
            }
        }
    }

    override fun isHandleOnBackPressed(): Boolean = true

}
