package com.sybelix.qc.ui.main

import app.business2.MyBusinesses

/**
 * Event carrying the businesses the user can choose from.
 */
data class ShowBusinessList(
    val data: List<MyBusinesses>,
    ): MainEvent()
