package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable

/**
 * Re-runs the error view on recomposition.
 */
class ShowErrorRecompose(
    private val message: String
) : @Composable () -> Unit {
    
    /**
     * The message is fixed at construction; showing a new message needs a new instance.
     */
    @Composable
    override fun invoke() {
        ShowError(message)
    }
}
