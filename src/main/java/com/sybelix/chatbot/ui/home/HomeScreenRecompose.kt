/*
 * Holds a navigation controller and calls HomeScreen with it each time the object is invoked as a
 * composable.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class HomeScreenRecompose(
    private val navController: NavHostController
) : @Composable() () -> Unit {
    /** Recomposition wrapper for [HomeScreen]. */
    @Composable
    override operator fun invoke() {
        HomeScreen(navController = navController)
    }
}
