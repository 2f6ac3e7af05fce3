package com.sybelix.chatbot.ui.home

import kotlinx.coroutines.CoroutineScope

/**
 * Effect to fetch the chat list for the current page.
 */
internal class ShowListLoadEffect(
    private val viewModel: ChatBotHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Requests the page currently held in viewModel.page; it does not advance the page, so
     * rerunning the effect reloads the same page.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Dispatch the LoadPageEvent to fetch the chat list with the current page and page size.
        val setStateEvent = LoadPageEvent(
            page = viewModel.page,
            pageSize = viewModel.pageSize
        )
        viewModel.setStateEvent(setStateEvent)
    }
}
