package com.sybelix.trading.ui.buySell.torneToList

/**
 * Represents an option to get the list of buy bids.
 *
 * @property state The state filter applied to the list.
 * @property sortBy The sorting option applied to the list.
 * @property district The district filter applied to the list.
 * @property marketNearBy The market nearby filter applied to the list.
 * @property variant The variant filter applied to the list.
 */
data class GetTorneToList(
    val state: String?,
    val sortBy: Int,
    val district: String?,
    val marketNearBy: String?,
    val variant: String?
) : TorneToListOption()
