/*
 * Draws the body of a close-chat confirmation: a white rounded card holding an icon, a prompt in
 * the primary colour and two outlined buttons. The Close button runs the handler that
 * closeChatConfirmAction builds from the view model, chat id and dialog flag. Cancel only sets the
 * shared dialog flag to false, so whatever shows this content must read that same MutableState in
 * order to hide it. The card has no size or outer modifier, so its size and placement come from
 * the container that invokes it.
 */
package com.sybelix.chatbot.ui.chat

import com.sybelix.chatbot.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CloseChatSurfaceContent(
    private val showCloseChatDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val dirty: Int,
    private val viewModel: ChatViewModel,
    private val id: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Resource id of the primary colour. It is reused for the prompt text and for both the
        // text and border of the Cancel button, so changing it here restyles all three together.
        val primary = R.color.primary
        // Both elevations are zero, so the card draws no shadow and keeps its plain white fill
        // with rounded 16dp corners.
        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            tonalElevation = 0f.dp,
            shadowElevation = 0f.dp
        ) {
            // The Box centres the column inside the card, and the column's 20dp padding sets the
            // gap between the content and the card edge.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is decorative: with a null contentDescription, accessibility
                    // services skip it and read only the prompt and button labels.
                    Image(
                        painter = painterResource(R.drawable.ic_cancel_confirm),
                        contentDescription = null,
                        modifier = Modifier.size(50.dp)
                    )
                    // The prompt is small, 12sp text with 12dp padding on every side, which
                    // separates it from the icon above and the buttons below.
                    Text(
                        text = stringResource(R.string.are_you_sure_do_you_want_to_close_the_chat),
                        modifier = Modifier.padding(12.dp),
                        color = colorResource(primary),
                        fontSize = 12.sp
                    )
                    // The three spacers below all have weight 1f, so they split the row's spare
                    // width evenly. The two buttons therefore sit with equal gaps before, between
                    // and after them. Each spacer is 1dp high, so it adds no height to the row.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.height(1.dp).weight(1f))
                        // onClick is the lambda returned by closeChatConfirmAction, which is
                        // called again each time this content recomposes, using the current view
                        // model, id and flag. Its red border and text set this destructive choice
                        // apart from Cancel.
                        Button(
                            onClick = closeChatConfirmAction(viewModel, id, showCloseChatDialog),
                            modifier = Modifier,
                            enabled = true,
                            shape = ButtonDefaults.shape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.white),
                                contentColor = colorResource(R.color.red)
                            ),
                            border = BorderStroke(width = 2.dp, color = colorResource(R.color.red)),
                            contentPadding = ButtonDefaults.ContentPadding,
                            content = { Text(stringResource(R.string.close)) }
                        )
                        Spacer(modifier = Modifier.height(1.dp).weight(1f))
                        // Cancel only clears the shared flag; it does not call the view model or
                        // navigate anywhere.
                        Button(
                            onClick = {
                                showCloseChatDialog.value = false
                            },
                            modifier = Modifier,
                            enabled = true,
                            shape = ButtonDefaults.shape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.white),
                                contentColor = colorResource(primary)
                            ),
                            border = BorderStroke(width = 2.dp, color = colorResource(primary)),
                            contentPadding = ButtonDefaults.ContentPadding,
                            content = { Text(stringResource(R.string.cancel)) }
                        )
                        Spacer(modifier = Modifier.height(1.dp).weight(1f))
                    }
                }
            }
        }
    }
}
