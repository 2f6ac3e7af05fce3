package com.sybelix.listing.ui.main

/**
 * Base of the one-off events the listing main screen handles (BackPressed, SwitchBusiness,
 * SetUserDetails, ...; Java events such as RefreshListingEvent extend it too).
 */
abstract class MainEvent
