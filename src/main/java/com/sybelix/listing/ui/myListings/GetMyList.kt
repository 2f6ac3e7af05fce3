/*
 * A listings request carrying the search text, catalogue id, status and sort label.
 */
package com.sybelix.listing.ui.myListings

data class GetMyList(
    val searchValue: String,
    val catalogId: String,
    val filterByStatus: String,
    val sortBy: String
) : MyListingsAction()
