/*
 * Declares the report status values, each carrying a human-readable label used as its display
 * text.
 */
package com.sybelix.qc.business.domain.utils.enums

enum class ReportStatus(val label: String) {
    DISAPPROVE("Disapprove"),
    IN_PROGRESS("In Progress"),
    REPORT_READY("Report Ready"),
    MANUAL_PENDING("Manual QC pending"),
    MANUAL_COMPLETED("Manual QC completed"),
    APPROVED("Approved")
}
