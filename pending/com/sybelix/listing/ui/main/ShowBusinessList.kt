package com.sybelix.listing.ui.main

/**
 * Event carrying the list of business profiles to show.
 */
data class ShowBusinessList(val data : MutableList<BusinessProfile>) : MainEvent()
