/*
 * Wraps HomeScreen as a composable function object, passing on the root controller it was built
 * with.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class HomeScreenRecompose(
    private val rootNavController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeScreen(rootNavController = rootNavController)
    }
}
