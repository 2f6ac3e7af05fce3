package com.sybelix.referandreward.ui.wallet

/**
 * Implements a no-argument function type so it can be passed directly as an onClick handler.
 */
internal object RedeemScreenLambda4Click : () -> Unit {
    // Clicking this button has no effect.
    override fun invoke() {
    }
}
