/*
 * A HomeState variant that carries a single business id string.
 */
package com.sybelix.qc.ui.home

data class GetReportList(val businessId: String) : HomeState()
