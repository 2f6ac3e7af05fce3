/*
 * Builds the inner body of a file-picker tile: a white file icon above a white prompt text,
 * stacked and centred horizontally. The column pads 16dp on every side and fills the available
 * width. CreateQueryLambda4 places this content inside its coloured Surface.
 */
package com.sybelix.doctor.ui.createQuery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sybelix.doctor.R.color as ColorRes
import app.res.DrawableRes
import app.res.StringResIds

internal object CreateQueryLambda3 {
  val content: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
      // The null content description leaves the icon out of accessibility output, so only the text
      // below is announced.
      Icon(
          painterResource(DrawableRes.ic_file), null, Modifier.size(24.dp),
          colorResource(ColorRes.white))
      // With the column's 8dp spacing on both sides of this spacer, the icon and text end up 8 +
      // 16 + 8 = 32dp apart.
      Spacer(Modifier.height(16.dp))
      Text(
          text = stringResource(StringResIds.click_to_select_files),
          color = colorResource(ColorRes.white),
          style = MaterialTheme.typography.titleMedium)
    }
  }
}
