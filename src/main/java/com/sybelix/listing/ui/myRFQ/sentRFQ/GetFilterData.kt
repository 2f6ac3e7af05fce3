/*
 * Wraps the current search text as an event for the sent-RFQ view model's setStateEventList.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

data class GetFilterData(val searchValue: String) : SentRFQModelBase()
