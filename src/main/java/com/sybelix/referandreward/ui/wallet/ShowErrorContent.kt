/*
 * Wraps ShowError for the fixed message into a composable lambda that a caller can slot in.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable

class ShowErrorContent(val msg: String) {

    @Composable
    operator fun invoke(): @Composable () -> Unit {

        return {
            ShowError(msg)
        }

    }
}
