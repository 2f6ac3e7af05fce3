/*
 * Holds the submit button label; the RowScope receiver matches the Row-scoped content slot of
 * Material3 buttons.
 */
package com.sybelix.doctor.ui.createQuery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringResIds

internal object CreateQueryLambda5 {
  val content: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringResIds.submit))
  }
}
