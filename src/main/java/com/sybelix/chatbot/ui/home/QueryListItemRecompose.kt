/*
 * Holds a record, a view model and a navigation controller, and renders QueryListItem with all
 * three when invoked as a composable.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import model.QueryRecord

private class QueryListItemRecompose(
    private val record: QueryRecord,
    private val viewModel: ChatBotHomeViewModel,
    private val navController: NavHostController,
) : @Composable() () -> Unit {
    /** Recomposition wrapper for [QueryListItem]. */
    @Composable
    override operator fun invoke() {
        QueryListItem(
            record = record, viewModel = viewModel, navController = navController,
        )
    }
}
