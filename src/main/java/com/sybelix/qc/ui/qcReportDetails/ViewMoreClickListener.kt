/*
 * Click listener with two roles chosen by constructor. Given a state, it opens the sample images.
 * Given a screen binding, it toggles the specification list between its first three items and the
 * whole list. The private action number records which constructor was used, and the binding field
 * holds either the state or the screen binding.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.view.View
import app.binding.ScreenBinding
import beltaro.SpecificationItem
import com.sybelix.qc.R

class ViewMoreClickListener private constructor(private val action: Int, private val activity: QcReportDetailsActivity, private val binding: Any):
    View.OnClickListener {
    constructor(state: QcReportDetailsState, activity: QcReportDetailsActivity) : this(0, activity, state)

    constructor(activity: QcReportDetailsActivity, binding: ScreenBinding) : this(1, activity, binding)

    override fun onClick(v: View?) {
        when(action) {
            0 -> QcReportDetailsSubscribers.openSampleImages(binding as QcReportDetailsState, activity, v)
            else -> {
                val screenBinding = binding as ScreenBinding
                val specifications = activity.qcSpecList
                // Nothing happens until both the full list and an adapter exist on the activity.
                if(specifications != null && activity.qcSpecAdapter != null ) {
                    var holderAdapter = activity.qcSpecAdapter!!.specifications
                    val size = holderAdapter.size
                    val qcReportDetailSpecificationsMoreBtn = screenBinding.dividerThree
                    val qcReportDetailSpecificationsRecycler = screenBinding.listLayout
                    // The current adapter's size decides the direction. With 8 items shown, the
                    // list collapses to 3 and the button reads view more; with 3 shown, it expands
                    // to all 8 and reads view less.
                    if (size > 3) {
                        holderAdapter = specifications.take(3) as ArrayList<SpecificationItem>
                        // A new adapter is assigned rather than the old one being updated, so the
                        // RecyclerView reloads all its rows.
                        activity.qcSpecAdapter = SpecificationAdapter()
                        activity.qcSpecAdapter!!.specifications = holderAdapter
                        qcReportDetailSpecificationsRecycler.adapter = activity.qcSpecAdapter
                        qcReportDetailSpecificationsMoreBtn.text = activity.getString(R.string.view_more)
                    } else {
                        activity.qcSpecAdapter = SpecificationAdapter()
                        activity.qcSpecAdapter!!.specifications = specifications as ArrayList<SpecificationItem>
                        qcReportDetailSpecificationsRecycler.adapter = activity.qcSpecAdapter
                        qcReportDetailSpecificationsMoreBtn.text = activity.getString(R.string.view_less)
                    }
                }
            }
        }
    }
}
