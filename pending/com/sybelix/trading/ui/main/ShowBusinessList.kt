package com.sybelix.trading.ui.main

/**
 * UI event asking to display the given business names.
 */
data class ShowBusinessList(val data: List<BusinessName>) : MainUiEvent()
