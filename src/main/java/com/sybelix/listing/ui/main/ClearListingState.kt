/*
 * ListingState case with no fields, declared as one shared object.
 */
package com.sybelix.listing.ui.main

object ClearListingState : ListingState()
