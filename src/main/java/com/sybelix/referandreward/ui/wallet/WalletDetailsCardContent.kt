/*
 * Draws the body of a wallet card: a padded, full-width column that centres a single row holding a
 * 24dp currency icon followed by the balance and currency. The painter and the data are fixed when
 * the object is built, and invoke is then called as a composable from inside the card's
 * ColumnScope.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import wallet.WalletCardData

internal class WalletDetailsCardContent(
    private val currencyIcon: Painter,
    private val walletDetails: WalletCardData
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Vertical centring keeps the 24dp icon level with the text line next to it.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = currencyIcon,
                    contentDescription = "Currency Icon",
                    modifier = Modifier.size(24.dp)
                )

                // Balance and currency are joined with a space, so "1000" and "INR" show as "1000
                // INR".
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = "${walletDetails.balance} ${walletDetails.currency}"
                )
            }
        }
    }
}
