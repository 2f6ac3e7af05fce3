package com.sybelix.qc.ui.main

/**
 * Event carrying a short message for the screen to show as a toast.
 */
data class ShowToast(val message: String) : MainEvent()
