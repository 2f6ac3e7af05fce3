/*
 * Draws the body of a delete confirmation: a rounded white card with a colored title band, a
 * message line and two buttons side by side. The class keeps no state. The two constructor
 * callbacks are its only outputs, wired straight to the buttons' clicks. Calling invoke from a
 * composable renders the whole card on each recomposition. Nothing here closes the card, so
 * whatever shows it decides when it goes away.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.doctor.R.color as ColorRes
import app.res.StringResIds

/**
 * The left button fires onCancel and the right fires onConfirm, matching the order they appear in
 * the Row below.
 */
internal class DeleteMessageDialog2(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Clips its content to 16dp rounded corners, so the Column's own white background stays
        // inside this shape.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.background(colorResource(ColorRes.white)),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // background comes before padding, so the primary band also covers the 20dp
                    // padding. The band spans the full width and is the text's height plus 40dp.
                    Text(
                        text = stringResource(StringResIds.delete_chat),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(colorResource(ColorRes.primary))
                                .padding(horizontal = 20.dp, vertical = 20.dp),
                        color = colorResource(ColorRes.white),
                        textAlign = TextAlign.Center,
                        style =
                            TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Default,
                            ),
                    )
                    // The message line has 10dp padding on every side and no background of its
                    // own, so it shows on the Column's white.
                    Text(
                        text = stringResource(StringResIds.are_you_sure_do_you_want_to_delete_this_post_forever),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 10.dp),
                        color = colorResource(ColorRes.black),
                        textAlign = TextAlign.Center,
                        style =
                            TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Default,
                            ),
                    )

                    // SpaceAround gives each button equal space on both sides, which leaves half
                    // as much space at the outer edges as between the two buttons.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // buttonColors replaces the outlined defaults, giving a white fill with a
                        // primary border and label. The disabled colors match the enabled ones, so
                        // a disabled button would look the same.
                        OutlinedButton(
                            onClick = onCancel,
                            border = BorderStroke(1.dp, colorResource(ColorRes.primary)),
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor = colorResource(ColorRes.white),
                                    contentColor = colorResource(ColorRes.primary),
                                    disabledContainerColor = colorResource(ColorRes.white),
                                    disabledContentColor = colorResource(ColorRes.primary),
                                ),
                            content = { androidx.compose.material3.Text(stringResource(StringResIds.cancel)) },
                        )

                        // It has the same border as cancel but inverted colors, a primary fill
                        // with a white label. Its label comes from R.string.agree directly rather
                        // than from StringResIds.
                        OutlinedButton(
                            onClick = onConfirm,
                            border = BorderStroke(1.dp, colorResource(ColorRes.primary)),
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor = colorResource(ColorRes.primary),
                                    contentColor = colorResource(ColorRes.white),
                                    disabledContainerColor = colorResource(ColorRes.primary),
                                    disabledContentColor = colorResource(ColorRes.white),
                                ),
                            content = { androidx.compose.material3.Text(stringResource(com.sybelix.doctor.R.string.agree)) },
                        )
                    }
                }
            }
        }
    }
}
