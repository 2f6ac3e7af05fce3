/*
 * A second singleton composable that draws the same white back-arrow icon as
 * AddReferralCodeSreenTabViewLambda1, so a visual change may need to be made in both.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

internal object AddReferralCodeSreenTabViewLambda2 : @Composable() () -> Unit {

    @Composable
    override fun invoke() {
        // The content description "Back" is what accessibility services announce for the icon.
        androidx.compose.material3.Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Back",
            tint = colorResource(com.sybelix.referandreward.R.color.white),
        )
    }
}
