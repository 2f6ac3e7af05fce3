/*
 * Query for the received list, where catalog id and status filter are required.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ

data class ReceivedRfq (
    val search: String,
    val lowestPrice: Double?,
    val highestPrice: Double?,
    val catalogId: String,
    val filterByStatus: String,
    val sortBy: String
) : ReceivedRFQModelBase()
