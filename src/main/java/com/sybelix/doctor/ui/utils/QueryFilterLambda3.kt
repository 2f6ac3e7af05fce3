/*
 * Holds one shared composable that renders the clear_filter label in bold 16sp text using the
 * default font family.
 */
package com.sybelix.doctor.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.res.StringResIds

internal object QueryFilterLambda3 {
    /**
     * The RowScope receiver means this lambda can only be passed where row-scoped content is
     * expected.
     */
    val lambda3: @Composable() RowScope.() -> Unit = {
      Text(text = stringResource(id = StringResIds.clear_filter),
          style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily =
          FontFamily.Default))
    }
}
