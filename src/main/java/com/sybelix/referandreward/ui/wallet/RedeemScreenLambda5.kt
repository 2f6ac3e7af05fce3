/*
 * Composable with no parameters that shows the hard-coded literal Error.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RedeemScreenLambda5 {
    @Composable
    fun invoke() {
        Text(
            "Error"
        )
    }
}
