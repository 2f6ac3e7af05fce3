/*
 * Captures a navigation controller and the home view model, then forwards both to HomeContent when
 * invoked.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class HomeContent1(
    private val navController: NavHostController,
    private val viewModel: DoctorHomeViewModel,
) {
    @Composable
    operator fun invoke() {
        HomeContent(navController, viewModel)
    }
}
