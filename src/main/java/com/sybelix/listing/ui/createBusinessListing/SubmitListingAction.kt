/*
 * ListingAction case holding no data; its single instance compares by identity.
 */
package com.sybelix.listing.ui.createBusinessListing

object SubmitListingAction : ListingAction()
