/*
 * Composes TopBarWithBackButton with the stored view model each time it is invoked.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

internal class HomeScreen1(
    private val viewModel: DoctorHomeViewModel,
) {
    @Composable
    operator fun invoke() {
        TopBarWithBackButton(viewModel)
    }
}
