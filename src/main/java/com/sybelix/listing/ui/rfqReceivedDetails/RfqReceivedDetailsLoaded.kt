/*
 * An RfqReceivedDetailsState singleton with no data, for the received RFQ details.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

object RfqReceivedDetailsLoaded : RfqReceivedDetailsState()
