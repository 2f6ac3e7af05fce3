package com.sybelix.doctor.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sybelix.doctor.R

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

/**
 * A card that shows a query status as plain text.
 */
@Composable
fun HomeStatusCard(status: String) {
    Card {
        Text(text = status, modifier = Modifier.padding(8.dp))
    }
}

/**
 * Shown for an empty list; with showFab it also points to the button that starts a query.
 */
@Composable
fun HomeEmptyState(showFab: Boolean) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.doctor_no_queries))
        if (showFab) {
            Text(text = stringResource(R.string.doctor_ask_new_query))
        }
    }
}
