/*
 * Composable function value calling ShowError with the message fixed at construction.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

class ShowErrorWrapper(
    private val msg: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowError(msg)
    }
}
