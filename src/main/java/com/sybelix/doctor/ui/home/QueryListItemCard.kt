/*
 * Lays out a card's content as a padded, full-width row containing a weighted column with a
 * start-aligned inner row; as a ColumnScope extension it can only be called inside a Column.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.CardRecord

/**
 * Card content of one query item in the query list.
 */
@Composable
fun ColumnScope.QueryListItemCard(
    record: CardRecord
) {
    // The 16dp gap is inserted only between this row's children, not at its edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child, this column takes all the row's remaining width.
        Column(
            modifier = Modifier.weight(weight = 0.9f, fill = true),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                // Always throws at this point
                throw NullPointerException()
            }
        }
    }
}
