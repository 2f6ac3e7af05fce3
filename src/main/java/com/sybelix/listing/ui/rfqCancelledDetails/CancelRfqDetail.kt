/*
 * Holds the id of the cancelled RFQ whose details should be loaded.
 */
package com.sybelix.listing.ui.rfqCancelledDetails

data class CancelRfqDetail(
    val id: String
) : RfqCancelledDetailsContent()
