/*
 * A HomeViewState variant that wraps one QcResultListResponse value.
 */
package com.sybelix.qc.ui.home

import app.qc2.QcResultListResponse

data class SetReport(val report: QcResultListResponse) : HomeViewState()
