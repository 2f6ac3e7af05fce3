package com.sybelix.listing.ui.main

/**
 * The main screen's requests besides ClearListingState: reload the user's businesses for the
 * switcher, log out on the server, and check for a forced update.
 */
object ListingStateEvents {
    object MyBusinesses : ListingState()
    object Logout : ListingState()
    object ForceUpdate : ListingState()
}
