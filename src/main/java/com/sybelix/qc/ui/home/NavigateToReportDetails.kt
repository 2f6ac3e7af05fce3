/*
 * A HomeViewState variant that holds one inspection id string.
 */
package com.sybelix.qc.ui.home

data class NavigateToReportDetails(val inspectionId: String) : HomeViewState()
