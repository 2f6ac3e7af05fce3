package com.sybelix.qc.ui.main

/**
 * Event to switch business, carrying the entries and whether the user is a business user.
 */
data class SwitchBusiness(
    val data: List<Any?>,
    val isBusinessUser: Boolean
): MainEvent()
