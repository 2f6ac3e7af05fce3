/*
 * Composable function value that renders TopBarWithBackButton for the view model given at
 * construction.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

class TopBarWithBackButtonWrapper(
    private val viewModel: DoctorHomeViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBarWithBackButton(viewModel)
    }
}
