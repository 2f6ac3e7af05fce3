/*
 * Holds the home view model and the navigation controller and renders ShowList with them when
 * invoked as a composable.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

private class ShowListRecompose(
    private val viewModel: ChatBotHomeViewModel,
    private val navController: NavHostController,
) : @Composable() () -> Unit {
    /** Recomposition wrapper for [ShowList]. */
    @Composable
    override operator fun invoke() {
        ShowList(viewModel = viewModel, navController = navController)
    }
}
