/*
 * A composable bottom bar that wraps BottomNavigationBar in a BottomAppBar, passing both
 * navigation controllers and the view model through unchanged.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.sybelix.doctor.ui.navigation.BottomNavigationBar

internal class HomeBottomBar(
    private val bottomNavController: NavHostController,
    private val viewModel: DoctorHomeViewModel,
    private val rootNavController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomAppBar(modifier = Modifier) {
            // Arguments are positional, so their order must match BottomNavigationBar's
            // parameters: bottom controller, view model, then root controller.
            BottomNavigationBar(bottomNavController, viewModel, rootNavController)
        }
    }
}
