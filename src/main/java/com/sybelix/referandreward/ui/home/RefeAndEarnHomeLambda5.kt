/*
 * Draws the back arrow for TopBarWithBackButton, tinted white. This composable handles no clicks
 * itself, because the surrounding IconButton finishes the activity when it is tapped.
 */
package com.sybelix.referandreward.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sybelix.referandreward.R.color as ColorRes

internal val lambda5 = @Composable {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back",
        tint = colorResource(id = ColorRes.white)
    )
}
