/*
 * A circular floating action button, white with an icon in the primary color, that opens the
 * query-creation screen by running CreateQueryAction on the root controller.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import com.sybelix.doctor.R

internal class HomeFab(
    private val rootNavController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new CreateQueryAction is built on each recomposition; it holds only the root
        // controller, so every instance navigates the same way.
        FloatingActionButton(
            onClick = CreateQueryAction(rootNavController = rootNavController),
            shape = CircleShape,
            containerColor = colorResource(R.color.white),
            contentColor = colorResource(R.color.primary)
        ) {
            Icon(
                Icons.Outlined.Add,
                ""
            )
        }
    }
}
