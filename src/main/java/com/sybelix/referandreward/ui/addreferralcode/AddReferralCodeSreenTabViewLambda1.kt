/*
 * Singleton no-argument composable that draws a back-arrow icon, usable wherever a () -> Unit
 * composable slot is expected.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

internal object AddReferralCodeSreenTabViewLambda1 : @Composable() () -> Unit {

    @Composable
    override fun invoke() {
        // The tint comes from the white color resource, not from the theme's content color.
        androidx.compose.material3.Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Back",
            tint = colorResource(com.sybelix.referandreward.R.color.white),
        )
    }
}
