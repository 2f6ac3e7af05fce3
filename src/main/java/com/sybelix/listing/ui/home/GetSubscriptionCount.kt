/*
 * Home section carrying the business id whose subscription count is wanted.
 */
package com.sybelix.listing.ui.home

data class GetSubscriptionCount(val businessId: String) : HomeSection()
