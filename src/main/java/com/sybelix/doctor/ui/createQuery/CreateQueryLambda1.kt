/*
 * Holds a reusable composable that shows the select-commodity string resource as a single Text
 * label.
 */
package com.sybelix.doctor.ui.createQuery

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringResIds

internal object CreateQueryLambda1 {
  val content: @Composable () -> Unit = {
    Text(text = stringResource(StringResIds.select_commodity))
  }
}
