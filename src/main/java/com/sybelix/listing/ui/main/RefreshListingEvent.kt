/*
 * A MainEvent with no data, used as one shared instance on the listing main screen.
 */
package com.sybelix.listing.ui.main

object RefreshListingEvent : MainEvent()
