/*
 * Keeps a search state and a placeholder text and forwards both to SearchView whenever it is
 * invoked as a composable.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class SearchViewRecompose(
    private val state: MutableState<TextFieldValue>,
    private val placeHolder: String,
) : @Composable() () -> Unit {
    /** Recomposition wrapper for [SearchView]. */
    @Composable
    override operator fun invoke() {
        SearchView(
            state = state,
            placeHolder = placeHolder,
        )
    }
}
