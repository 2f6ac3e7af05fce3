/*
 * ListingAction singleton without fields; one instance serves every use.
 */
package com.sybelix.listing.ui.createBusinessListing

object SaveDraftAction : ListingAction()
