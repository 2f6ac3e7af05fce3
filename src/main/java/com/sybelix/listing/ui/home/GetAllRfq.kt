/*
 * Home section for all RFQs; count is a string defaulting to "5".
 */
package com.sybelix.listing.ui.home

data class GetAllRfq(val count: String = "5") : HomeSection()
