/*
 * Holds one shared composable that draws the ic_arrow_right_black drawable as an Icon, kept in an
 * object for reuse.
 */
package com.sybelix.doctor.ui.utils

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.res.DrawableRes

internal object QueryFilterLambda2 {
    val lambda2: @Composable() () -> Unit = @Composable {
      Icon(painter = painterResource(id = DrawableRes.ic_arrow_right_black), contentDescription
          = "")
    }
}
