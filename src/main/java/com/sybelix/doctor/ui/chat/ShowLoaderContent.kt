/*
 * Holds the loading flag and passes it to ShowLoader when composed.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable

class ShowLoaderContent(
    private val loading: Boolean,
) {
    @Composable
    operator fun invoke() {
        ShowLoader(isLoading = loading)
    }
}
