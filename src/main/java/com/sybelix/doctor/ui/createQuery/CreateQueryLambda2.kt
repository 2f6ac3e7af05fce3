/*
 * Holds a composable that draws the right-arrow drawable as an Icon, using the Icon's default tint
 * since none is passed.
 */
package com.sybelix.doctor.ui.createQuery

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.res.DrawableRes

internal object CreateQueryLambda2 {
  val content: @Composable () -> Unit = {
    Icon(
        painterResource(DrawableRes.ic_arrow_right_black),
        contentDescription = "")
  }
}
