package com.sybelix.listing.ui.main

/**
 * A text for the main screen to show as a message rather than a toast.
 */
data class ShowMessage(val message: String) : MainEvent()
