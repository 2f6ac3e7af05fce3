/*
 * Wraps HomeContent in a function object that holds its navigation controller and view model, so
 * the screen body can be passed along and invoked later.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class HomeContentLambda(
    private val navController: NavHostController,
    private val viewModel: ChatBotHomeViewModel,
) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        HomeContent(
            navController = navController,
            viewModel = viewModel
        )
    }
}
