/*
 * A MyListingsUiState value with no fields; every use refers to the same single instance.
 */
package com.sybelix.listing.ui.myListings

object MyListingsEmptyState : MyListingsUiState()
