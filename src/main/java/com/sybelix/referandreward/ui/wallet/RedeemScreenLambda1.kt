/*
 * Composable that takes no arguments and renders TopBarWithBackButton as its only content.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable

internal object RedeemScreenLambda1 {
    @Composable
    fun invoke() {
        TopBarWithBackButton()
    }
}
