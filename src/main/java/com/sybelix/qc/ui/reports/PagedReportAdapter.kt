/*
 * Binds paged QC report results into list rows, with pages diffed by ReportItemDiffCallback, which
 * matches rows on _id. onCreateViewHolder inflates list_item_qc_report into a ReportHeaderHolder.
 * onBindViewHolder fills that holder from the item at the position: ID, commodity and variant
 * names, a CID-or-sample-name line, a colored status and the creation time.
 */
package com.sybelix.qc.ui.reports

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText
import com.sybelix.qc.databinding.ListItemQcReportBinding
import app.qc2.QcResultListResponse
import com.sybelix.qc.R.color as ColorIds
import com.sybelix.qc.R.layout as LayoutIds

class PagedReportAdapter(internal val listener: ReportsAdapterCallbacks) :
    PagingDataAdapter<QcResultListResponse, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * One shared callback instance serves as the diff for every adapter created.
         */
        val DIFF_CALLBACK = ReportItemDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListItemQcReportBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.list_item_qc_report,
                parent,
                false
            )
        ).let { ReportHeaderHolder(this, it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ReportHeaderHolder.
        with(holder as ReportHeaderHolder) {
            with(binding) {
                // getItem returns null for a placeholder that is not yet loaded, and then nothing
                // in the row is set.
                getItem(position)?.let { report ->
                    reportIdText.text = "ID:${report.qcId}"

                    commodityText.text =
                        "${report.commodityDataQcReport.name} - ${report.commodityVariantData.name}"

                    // The CID is shown when present, otherwise the sample name
                    val cidNumber = report.commodityDetailQcReport?.CIDNumber
                    // A null CID falls back to the sample name, so a null CID with sampleName "S1"
                    // shows "Sample Name : S1", while a null or empty sampleName hides the row.
                    if (cidNumber == null) {
                        val name = report.sampleName
                        if (!name.isNullOrEmpty()) {
                            sampleContainer.isVisible = true
                            sampleLabel.text = "Sample Name : "
                            sampleValue.text = name
                        } else {
                            sampleContainer.isVisible = false
                        }
                    } else if (cidNumber.isNotEmpty()) {
                        sampleContainer.isVisible = true
                        sampleLabel.text = "CID : "
                        sampleValue.text = cidNumber
                    } else {
                        sampleContainer.isVisible = false
                    }

                    statusText.apply {
                        text = report.status
                        // The status picks the text color, and any value other than the three
                        // known ones gets the inProgress color.
                        val colorRes = when (report.status) {
                            "Report Ready" -> ColorIds.reportReady
                            "Disapprove" -> ColorIds.disapprove
                            "In Progress" -> ColorIds.inProgress
                            else -> {
                                text = "In Progress"
                                ColorIds.inProgress
                            }
                        }
                        setTextColor(ContextCompat.getColor(context, colorRes))
                    }

                    // On API level O and above the timestamp goes through toLocalTimeText; below
                    // that the raw createdAt string is shown unchanged.
                    createdAtText.text = report.createdAt.run {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            toLocalTimeText() else this
                    }
                    statusText.text = report.status
                }
            }
        }
    }
}
