/*
 * Holds one shared composable that renders the show_result label in bold 16sp default-font text,
 * colored with the app's white color resource.
 */
package com.sybelix.doctor.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sybelix.doctor.R.color as ColorRes
import app.res.StringResIds

internal object QueryFilterLambda4 {
    /**
     * The RowScope receiver limits this lambda to row-scoped content slots. The white color is
     * read from resources each time it composes.
     */
    val lambda4: @Composable() RowScope.() -> Unit = {
      Text(text = stringResource(id = StringResIds.show_result), color =
          colorResource(id = ColorRes.white), style = TextStyle(fontSize = 16.sp, fontWeight =
          FontWeight.Bold, fontFamily = FontFamily.Default))
    }
}
