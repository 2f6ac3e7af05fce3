/*
 * Packages a ShowAgriPostList call as a composable function value holding its view model,
 * navigation controller and shared dialog state.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class ShowAgriPostListWrapper(
    private val viewModel: DoctorHomeViewModel,
    private val navController: NavHostController,
    private val showDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowAgriPostList(viewModel, navController, showDialog)
    }
}
