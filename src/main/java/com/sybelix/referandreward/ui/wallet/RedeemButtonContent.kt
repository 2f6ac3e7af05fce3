/*
 * Builds a composable lambda that draws a full-width, padded button whose colors, enabled state,
 * click action and label all depend on the one isEligible flag. The click handler comes from
 * RedeemButtonOnClick and the label from RedeemButtonLabel, and both are built with the same flag,
 * so the pieces agree on eligibility.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sybelix.referandreward.R.color as ColorRes

/**
 * isEligible is fixed at construction, so a change in eligibility needs a new instance before the
 * button changes.
 */
class RedeemButtonContent(private val isEligible: Boolean,
                          private val navController: NavController
) {

    @Composable
    operator fun invoke(): @Composable () -> Unit {

        // invoke only returns this lambda, and the button is drawn wherever the caller later runs
        // it.
        return {

            val modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)

            val contentPadding = PaddingValues(vertical = 12.dp)


            // Disabled colors match the enabled ones so the button keeps its look when not eligible
            val colors = if (isEligible) {
                // In this branch enabled is true, so only the enabled pair ever shows.
                ButtonDefaults.buttonColors(
                    containerColor = colorResource(ColorRes.primary),
                    contentColor = colorResource(ColorRes.white),
                    disabledContainerColor = colorResource(ColorRes.primary),
                    disabledContentColor = colorResource(ColorRes.white)
                )
            } else {
                // In this branch enabled is false, so the disabled grey_bg and black pair is what
                // actually renders.
                ButtonDefaults.buttonColors(
                    containerColor = colorResource(ColorRes.grey_bg),
                    contentColor = colorResource(ColorRes.black),
                    disabledContainerColor = colorResource(ColorRes.grey_bg),
                    disabledContentColor = colorResource(ColorRes.black)
                )
            }

            Button(
                onClick = RedeemButtonOnClick(isEligible, navController).invoke(),
                modifier = modifier,
                enabled = isEligible,
                colors = colors,
                contentPadding = contentPadding,
                content = RedeemButtonLabel(isEligible).invoke()
            )
        }
    }

}
