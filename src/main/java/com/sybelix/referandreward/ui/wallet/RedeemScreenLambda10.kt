/*
 * Composable with a RowScope parameter, which matches the shape of a Button's content lambda, and
 * shows the literal text OK.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RedeemScreenLambda10 {
    @Composable
    fun invoke(rowScope: RowScope) {
        Text(
            "OK"
        )
    }
}
