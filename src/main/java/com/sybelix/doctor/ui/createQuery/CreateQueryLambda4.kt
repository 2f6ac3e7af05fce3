package com.sybelix.doctor.ui.createQuery

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sybelix.doctor.R.color as ColorRes

internal object CreateQueryLambda4 {
  /**
   * The ColumnScope receiver means this lambda fits a Column content slot, though the body never
   * uses the scope. It wraps CreateQueryLambda3's content in a fixed 120dp-high Surface coloured
   * primary2.
   */
  val content: @Composable ColumnScope.() -> Unit = {
    Surface(
        modifier = Modifier.height(120.dp),
        color = colorResource(ColorRes.primary2),
        content = CreateQueryLambda3.content)
  }
}
