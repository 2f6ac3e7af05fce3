package com.sybelix.doctor.ui.home

/**
 * Loads one page of all agri queries; page 1 replaces the shown list, later pages append.
 */
data class QueriesLoadEvent(val page: Int, val pageSize: Int) : HomeScreenState()
