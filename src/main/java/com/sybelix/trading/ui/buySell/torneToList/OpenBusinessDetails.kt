package com.sybelix.trading.ui.buySell.torneToList

/**
 * Represents an option to open business details.
 *
 * @property businessId The ID of the business to open details for.
 */
data class OpenBusinessDetails(val businessId: String) : TorneToListSortOption()
