package com.sybelix.listing.ui.main

/**
 * A short text for the main screen to show as a toast.
 */
data class ShowToast(val message: String) : MainEvent()
