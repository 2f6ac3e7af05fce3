/*
 * Holds one shared composable that renders the select_commodity string as Text, kept in an object
 * for reuse.
 */
package com.sybelix.doctor.ui.utils

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringResIds

internal object QueryFilterLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
      Text(text = stringResource(id = StringResIds.select_commodity))
    }
}
