package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

/**
 * Preview-only content with fixed sample values; not wired to a view model.
 */
internal class MainPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeStatusCard(status = "sdjhcbj")
        HomeEmptyState(showFab = false)
    }
}
