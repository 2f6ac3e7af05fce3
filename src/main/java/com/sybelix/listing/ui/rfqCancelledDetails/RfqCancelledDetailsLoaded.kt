/*
 * An RfqCancelledDetailsState singleton with no data, for the cancelled RFQ details.
 */
package com.sybelix.listing.ui.rfqCancelledDetails

object RfqCancelledDetailsLoaded : RfqCancelledDetailsState()
