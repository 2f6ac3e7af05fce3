/*
 * Draws the body of the redeem success dialog: a rounded white surface holding a centered column
 * with a done image, a centered success message in the primary color and an outlined button. The
 * class is a composable function object that keeps the shared showDialog state, and the button's
 * click handler is built from that same state instance.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.referandreward.R.color as ColorRes
import app.res.DrawableRes

/**
 * Rounded white surface of the redeem success dialog with a dismiss button.
 */
class SuccessDialogSurface(
    private val showDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    
    /**
     * Runs each time the enclosing composition calls this object, rebuilding the surface from the
     * current resources.
     */
    @Composable
    override fun invoke() {
        // The 16 dp rounded corners and white fill are set on the surface, so the inner box and
        // column draw no background of their own.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color.White
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription makes accessibility services treat the 50 dp image
                    // as decorative.
                    Image(
                        painter = painterResource(DrawableRes.img_done_2),
                        contentDescription = null,
                        modifier = Modifier.size(50.dp)
                    )
                    // Padding is applied before fillMaxWidth, so the text spans the column width
                    // inside a 12 dp margin, and TextAlign.Center centers each line within it.
                    Text(
                        text = stringResource(app.resources2.StringResources.you_have_successfully_redeemed_your_amount_to_wallet),
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth(),
                        color = colorResource(ColorRes.primary),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )

                    // Keying remember on showDialog keeps one handler object across recompositions
                    // and builds a new one only when a different state instance is passed; the
                    // button content receives the RowScope receiver through this.
                    Button(
                        onClick = remember(showDialog) { DismissSuccessDialogAction(showDialog) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(ColorRes.white),
                            contentColor = colorResource(ColorRes.primary)
                        ),
                        border = BorderStroke(2.dp, colorResource(ColorRes.primary)),
                        content = { AddReferralCodeSreenTabViewLambda7(this) }
                    )
                }
            }
        }
    }
}
