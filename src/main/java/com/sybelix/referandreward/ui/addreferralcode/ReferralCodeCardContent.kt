/*
 * Draws the referral code as a centred, copyable line of bold green text on a white, full-width
 * column, exposed as a ColumnScope extension so it can only be placed inside a caller's column.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.referandreward.R.color as ColorRes

class ReferralCodeCardContent(
    private val referralCode: String
) {

    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The style is rebuilt on each recomposition, and colorResource reads the green colour
            // from app resources, so it follows the current configuration's resource values.
            val textStyle = TextStyle(
                color = colorResource(ColorRes.green),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // CopyableText receives the code as given, with 4 dp padding inside the white column.
            CopyableText(
                text = referralCode,
                modifier = Modifier.padding(4.dp),
                style = textStyle
            )

        }
    }
}
