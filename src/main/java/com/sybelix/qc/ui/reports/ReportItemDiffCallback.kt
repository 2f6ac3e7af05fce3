package com.sybelix.qc.ui.reports

import androidx.recyclerview.widget.DiffUtil
import app.qc2.QcResultListResponse

/**
 * Rows are matched by _id and redrawn only when data-class equality differs.
 */
class ReportItemDiffCallback : DiffUtil.ItemCallback<QcResultListResponse>() {
    override fun areContentsTheSame(
        oldItem: QcResultListResponse,
        newItem: QcResultListResponse
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: QcResultListResponse,
        newItem: QcResultListResponse
    ): Boolean {
        // Two entries with the same _id are treated as one row, so duplicates in a page move
        // or update rather than appear twice.
        return oldItem._id == newItem._id
    }

}
