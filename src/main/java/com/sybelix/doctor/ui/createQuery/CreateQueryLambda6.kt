/*
 * Holds a white-tinted back-arrow icon whose "Back" content description is what accessibility
 * services read aloud.
 */
package com.sybelix.doctor.ui.createQuery

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sybelix.doctor.R.color as ColorRes

internal object CreateQueryLambda6 {
  val content: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack, "Back",
        tint = colorResource(ColorRes.white))
  }
}
