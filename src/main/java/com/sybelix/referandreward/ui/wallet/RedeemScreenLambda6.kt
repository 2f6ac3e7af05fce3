/*
 * Composable with a RowScope parameter, matching a Button's content lambda, that shows the literal
 * OK.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RedeemScreenLambda6 {
    @Composable
    fun invoke(rowScope: RowScope) {
        Text(
            "OK"
        )
    }
}
