/*
 * Event sent to setStateEvent to reload filter data for a search.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ

data class GetFilterData(
    val searchValue : String
) : CancelledRFQModelBase()
