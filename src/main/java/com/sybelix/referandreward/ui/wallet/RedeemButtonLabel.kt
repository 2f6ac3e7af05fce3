/*
 * Supplies the RowScope content for the redeem button. It is a centered row holding one text, and
 * that text's string resource switches on isEligible between the redeem text and the not-eligible
 * text.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.resources2.StringResources

class RedeemButtonLabel(val isEligible: Boolean) {

    @Composable
    operator fun invoke(): @Composable RowScope.() -> Unit {

        return {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center

            ) {
                // stringResource resolves the text during composition, so it follows the current
                // configuration's locale.
                Text(stringResource(if (isEligible) StringResources.redeem else StringResources.not_eligible_for_redeem))

            }
        }
    }
}
