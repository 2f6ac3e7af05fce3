/*
 * Binds a fixed in-memory list of QC report results into list rows without paging. The adapter
 * reads the ArrayList it was given by reference, so getItemCount and onBindViewHolder reflect that
 * list directly, and any change to it needs a RecyclerView notify call before the rows match. Each
 * row is inflated from list_item_qc_report into a ReportItemHolder and filled with the ID, a
 * colored status, commodity and variant names, a CID-or-sample-name line and the creation time.
 */
package com.sybelix.qc.ui.reports

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText
import com.sybelix.qc.databinding.ListItemQcReportBinding
import app.qc2.QcResultListResponse
import com.sybelix.qc.R.color as ColorIds
import com.sybelix.qc.R.layout as LayoutIds

class QcReportAdapter(
    internal val reports: ArrayList<QcResultListResponse>,
    internal val listener: ReportsCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListItemQcReportBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.list_item_qc_report, parent, false
            )
        ).let {
            ReportItemHolder(this, it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ReportItemHolder.
        with(holder as ReportItemHolder) {
            val report = reports[position]
            with(binding) {
                reportIdText.text = "ID:${report.qcId}"

                statusText.apply {
                    text = report.status
                    // An unrecognised status such as "Pending" is both relabeled "In Progress" and
                    // colored with inProgress, so the row never shows the raw unknown text.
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

                commodityText.text =
                    "${report.commodityDataQcReport.name} - ${report.commodityVariantData.name}"

                // The CID is shown when present, otherwise the sample name
                val cidNumber = report.commodityDetailQcReport?.CIDNumber
                // With a null CID the sample name is used, while an empty CID string hides the row
                // without checking the sample name.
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

                // Below API level O the raw createdAt string is shown without going through
                // toLocalTimeText.
                createdAtText.text = report.createdAt.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) toLocalTimeText() else this
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return reports.size
    }

}
