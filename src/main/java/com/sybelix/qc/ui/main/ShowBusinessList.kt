package com.sybelix.qc.ui.main

/**
 * Event carrying the business entries to show; the list and its elements may hold nulls.
 */
data class ShowBusinessList(
    val data: List<Any?>,
    ): MainEvent()
