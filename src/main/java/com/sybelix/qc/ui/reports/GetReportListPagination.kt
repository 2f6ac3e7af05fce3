/*
 * Report query holding sort order, date range, commodity, variant and search text.
 */
package com.sybelix.qc.ui.reports

data class GetReportListPagination(
    val sortOrder:Int,
    val startDate:String,
    val endDate:String,
    val commodityId:String,
    val commodityVariantId:String,
    val search:String,
):ReportsBase()
