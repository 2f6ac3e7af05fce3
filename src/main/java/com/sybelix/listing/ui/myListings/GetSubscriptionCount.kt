/*
 * Asks for a business's subscription count, identified by business id.
 */
package com.sybelix.listing.ui.myListings

data class GetSubscriptionCount(val businessId: String) : MyListingsAction()
