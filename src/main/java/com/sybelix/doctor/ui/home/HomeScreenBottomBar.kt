/*
 * Forwards the bottom controller, the view model and the root controller, in that order, to
 * BottomNavigationBar. Because invoke is a RowScope extension member, it can only be called inside
 * a Row's content lambda.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.sybelix.doctor.ui.navigation.BottomNavigationBar

internal class HomeScreenBottomBar(
    private val bottomNavController: NavHostController,
    private val viewModel: DoctorHomeViewModel,
    private val rootNavController: NavHostController,
) {
    @Composable
    fun RowScope.invoke() {
        BottomNavigationBar(bottomNavController, viewModel, rootNavController)
    }
}
