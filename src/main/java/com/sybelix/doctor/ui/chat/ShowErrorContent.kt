/*
 * Wraps an error message so that ShowError can run as a composable.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable

class ShowErrorContent(
    private val msg: String,
) {
    @Composable
    operator fun invoke() {
        ShowError(errorMessage = msg)
    }
}
