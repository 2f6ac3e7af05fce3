/*
 * Groups the search, price-range, catalogue, status and sort values as one SentRFQModelBase value.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

data class SentRfq(
    val search: String,
    val lowestPrice: Double?,
    val highestPrice: Double?,
    val catalogId: String,
    val filterByStatus: String,
    val sortBy: String
) : SentRFQModelBase()
