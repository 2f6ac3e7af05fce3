/*
 * Event sent to setStateEventList to reload filter data for a search.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ

data class GetFilterData(
    val searchValue : String
) : ReceivedRFQModelBase()
