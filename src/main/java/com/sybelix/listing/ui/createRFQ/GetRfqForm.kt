/*
 * RfqState event requesting a listing's RFQ form, in English by default.
 */
package com.sybelix.listing.ui.createRFQ

data class GetRfqForm(val businessListingId : String,val language : String = "English") : RfqState()
