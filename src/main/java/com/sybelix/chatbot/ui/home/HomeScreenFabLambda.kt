/*
 * Builds the home screen's extended floating button that starts a new chat; the class keeps the
 * navigation controller so the button can be handed over as a composable slot.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.resources5.StringResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import com.sybelix.chatbot.R.color as ColorRes

internal class HomeScreenFabLambda(
    private val navController: NavHostController,
) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        ExtendedFloatingActionButton(
            onClick = { navController.navigate("CHAT") },
            containerColor = colorResource(id = ColorRes.primary),
            contentColor = colorResource(id = ColorRes.white),
            text = { Text(stringResource(StringResources.new_chat)) },
            icon = { Icon(Icons.Outlined.Add, contentDescription = null) }
        )
    }
}
