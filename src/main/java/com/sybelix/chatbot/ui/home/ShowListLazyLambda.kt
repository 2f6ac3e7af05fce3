package com.sybelix.chatbot.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavHostController
import model.QueryRecord

/**
 * Builds the lazy list from chat messages filtered by the search text, followed by one trailing
 * item.
 */
internal class ShowListLazyLambda(
    private val viewModel: ChatBotHomeViewModel,
    private val searchedText: String,
    private val navController: NavHostController,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        // Display the list of chat items.
        val items = arrayListOf<QueryRecord>()
        viewModel.chatMessages.forEach {
            it as QueryRecord

            // Case-insensitive match on title or subtitle; an empty search text matches every
            // record.
            if (it.title.contains(searchedText, true) || it.subtitle.contains(
                    searchedText,
                    true
                )
            ) {
                items.add(it)
            }

        }
        lazyColumn.itemsIndexed(items) { index, item ->
            // Load the next page if the last item is visible, the total count is greater than the loaded count
            // and the page asked for last has arrived, so a row shown again before it comes asks for nothing.
            if (items.lastIndex == index) {
                if (viewModel.totalCount > viewModel.chatMessages.size && viewModel.chatMessages.size >= viewModel.page * viewModel.pageSize) {
                    // Incremented before the event so LoadPageEvent asks for the following page,
                    // e.g. page 1 becomes 2 with the same pageSize.
                    viewModel.page += 1
                    val setStateEvent = LoadPageEvent(
                        page = viewModel.page,
                        pageSize = viewModel.pageSize
                    )
                    viewModel.setStateEvent(setStateEvent)
                }
            }

            // Display the chat message item.
            QueryListItem(
                record = item,
                viewModel = viewModel,
                navController = navController,
            )
        }
        // Appended after all records, shown even when the filtered list is empty.
        lazyColumn.item { ListEndSpacer() }
    }
}
