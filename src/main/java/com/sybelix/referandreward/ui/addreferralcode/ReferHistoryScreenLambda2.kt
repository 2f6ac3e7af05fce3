/*
 * No-argument composable that draws a white back-arrow icon with "Back" as its accessibility
 * description.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

internal object ReferHistoryScreenLambda2 : @Composable() () -> Unit {

    @Composable
    override fun invoke() {
        // Icons.Filled.ArrowBack is the same vector as the Icons.Default.ArrowBack used by the
        // AddReferralCodeSreenTabView lambdas, because Default aliases Filled.
        Icon(
            Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = colorResource(com.sybelix.referandreward.R.color.white),
        )
    }
}
