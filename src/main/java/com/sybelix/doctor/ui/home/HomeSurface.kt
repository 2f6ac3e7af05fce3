/*
 * A composable that takes padding values and fills the available space with a Surface holding
 * HomeSurfaceContent for the stored controller and view model.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

internal class HomeSurface(
    private val rootNavController: NavHostController,
    private val viewModel: DoctorHomeViewModel
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding comes after fillMaxSize, so the surface takes the full space and then insets its
        // content by the caller's padding; the content lambda builds and runs HomeSurfaceContent
        // at once.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            content = { HomeSurfaceContent(
                rootNavController = rootNavController,
                viewModel = viewModel
            )() }
        )
    }
}
