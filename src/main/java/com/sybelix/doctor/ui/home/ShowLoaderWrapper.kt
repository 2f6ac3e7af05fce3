/*
 * Composable function value calling ShowLoader with the loading flag fixed at construction.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

class ShowLoaderWrapper(
    private val loading: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowLoader(loading)
    }
}
