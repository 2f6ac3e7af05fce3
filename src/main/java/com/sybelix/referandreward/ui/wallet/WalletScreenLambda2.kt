package com.sybelix.referandreward.ui.wallet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sybelix.referandreward.R.color as ColorRes

/**
 * Composable that draws the Material filled back-arrow icon tinted with the white color resource,
 * the same as RedeemScreenLambda9. Its content description is the fixed English word Back rather
 * than a localized resource.
 */
internal object WalletScreenLambda2 {
    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = colorResource(ColorRes.white)
        )
    }
}
