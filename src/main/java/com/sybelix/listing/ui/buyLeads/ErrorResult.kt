package com.sybelix.listing.ui.buyLeads

import app.result22.LoadingState
import app.result22.UiState

/**
 * What a QC service call emits first when its request throws: the loading flag it is given (the
 * callers pass false, so the loading ends), as every other service in the app clears loading
 * before it reports the error's message.
 */
fun createErrorResult(e: Exception, isLoading: Boolean): UiState {
    e.printStackTrace()
    return LoadingState(isLoading)
}
