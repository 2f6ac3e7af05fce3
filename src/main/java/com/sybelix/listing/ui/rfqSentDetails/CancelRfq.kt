/*
 * An RfqSentDetailsContent case that carries one string id.
 */
package com.sybelix.listing.ui.rfqSentDetails

data class CancelRfq(val id: String) : RfqSentDetailsContent()
