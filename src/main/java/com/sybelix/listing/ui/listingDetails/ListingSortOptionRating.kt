/*
 * ListingSortOption singleton carrying no data; one instance for every use.
 */
package com.sybelix.listing.ui.listingDetails

object ListingSortOptionRating : ListingSortOption()
