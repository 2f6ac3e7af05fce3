package com.sybelix.qc.ui.home

/**
 * Intent extra keys and values the QC home screen sends with a report; REPORT_ID is the key
 * QcReportDetailsActivity reads.
 */
object CommonArguments {
    const val SEARCH_OPTION_KEY = "SEARCH_OPTION"
    const val REPORT_QC = "REPORT_QC"
    const val KEY_QC_MANUAL_COMPLETED = "IS_MANUAL_QC_COMPLETED"
    const val KEY_AI_AVAILABLE = "IS_AI_AVAILABLE"
    const val KEY_REPORT_STATUS = "REPORT_STATUS"
    const val REPORT_ID = "REPORT_ID"
    const val ROLE = "ROLE"
    const val ROLE_QC = "QC"
}
