/*
 * An RfqSentDetailsState singleton with no data, for the sent RFQ details.
 */
package com.sybelix.listing.ui.rfqSentDetails

object RfqSentDetailsLoaded : RfqSentDetailsState()
