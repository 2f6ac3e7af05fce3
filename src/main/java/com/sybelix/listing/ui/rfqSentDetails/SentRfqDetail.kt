/*
 * An RfqSentDetailsContent case that carries one string id.
 */
package com.sybelix.listing.ui.rfqSentDetails

data class SentRfqDetail(val id: String) : RfqSentDetailsContent()
