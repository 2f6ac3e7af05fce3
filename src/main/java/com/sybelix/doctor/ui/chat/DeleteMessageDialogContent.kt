/*
 * Draws the body of a delete-confirmation dialog: a rounded white card with a title bar in the
 * primary color, a bold question beneath it, and a row of two buttons. It keeps no state of its
 * own; each button only calls the callback the caller passed in, so closing the dialog and
 * deleting the message are left to the caller. The confirm button is white with primary text while
 * cancel is filled with primary, so the two choices look different.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.doctor.R

/**
 * Neither callback is called except from its button's click, so a tap outside the card does
 * nothing here; any dismissal on such taps has to be handled by whatever hosts this content.
 */
@Composable
fun DeleteMessageDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Surface clips its content to the 16 dp corner shape, so the title bar's colored background
    // follows the rounded top corners instead of poking out square.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color.White
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The white background repeats the Surface color; Arrangement.Top keeps title, message
            // and buttons stacked in that order from the top.
            Column(
                modifier = Modifier.background(colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top
            ) {
                // Dialog Title
                Text(
                    text = stringResource(id = R.string.delete_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.primary))
                        .padding(20.dp),
                    color = colorResource(id = R.color.white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center
                )

                // Dialog Message
                Text(
                    text = stringResource(id = R.string.are_you_sure_do_you_want_to_delete_this_reply_forever),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center
                )

                // Buttons (YES and NO)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Confirm calls onConfirm directly. The disabled colors match the enabled
                    // ones, but since no enabled flag is passed the button stays enabled and those
                    // colors are not used.
                    OutlinedButton(
                        onClick = onConfirm,
                        border = BorderStroke(1.dp, colorResource(id = R.color.primary)),

                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.white),
                            contentColor = colorResource(id = R.color.primary),
                            disabledContainerColor = colorResource(id = R.color.white),
                            disabledContentColor = colorResource(id = R.color.primary)
                        )
                    ) {
                        Text("YES")
                    }

                    // Cancel reverses the confirm button's scheme: filled with primary and white
                    // text, under the same primary border.
                    OutlinedButton(
                        onClick = onCancel,
                        border = BorderStroke(1.dp, colorResource(id = R.color.primary)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.primary),
                            contentColor = colorResource(id = R.color.white),
                            disabledContainerColor = colorResource(id = R.color.primary),
                            disabledContentColor = colorResource(id = R.color.white)
                        )
                    ) {
                        Text("No")
                    }

                }
            }
        }
    }
}
