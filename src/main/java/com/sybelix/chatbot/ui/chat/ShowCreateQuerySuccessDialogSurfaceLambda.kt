/*
 * Draws the body of a confirmation dialog shown after a query is created: a white rounded card
 * holding a done image, the new_query message and an OK button. The constructor captures a shared
 * MutableState<Boolean>, and invoke() is the composable entry point, so a caller builds the object
 * once and calls it like a function inside its dialog. Pressing OK writes false into that state,
 * which is how this content hands dismissal back to whatever reads it.
 */
package com.sybelix.chatbot.ui.chat

import com.sybelix.chatbot.R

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

internal class ShowCreateQuerySuccessDialogSurfaceLambda(
    private val navController: NavHostController,
    private val showDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The 16dp rounded shape also clips the white background, so the content sits on a card
        // with curved corners.
        Surface(
            shape = RoundedCornerShape(16.dp), color = Color.White
        ) {

            Box(contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With a null contentDescription, screen readers skip the image and rely on
                    // the message below it.
                    Image(
                        painter = painterResource(id = R.drawable.img_done_2),
                        contentDescription = null,
                        modifier = Modifier.size(50.dp)
                    )

                    Text(
                        text = stringResource(id = R.string.new_query),
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth(),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.primary)
                    )
                    // The click only writes false to showDialog and does not navigate, so the
                    // screen under the dialog stays where it was. The white fill and primary
                    // border give the button an outlined look.
                    Button(
                        onClick = { showDialog.value = false },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.white),
                            contentColor = colorResource(id = R.color.primary),
                        ),
                        border = BorderStroke(
                            2.dp,
                            colorResource(id = R.color.primary)
                        ),
                        content = { Text(stringResource(R.string.ok)) }
                    )
                }
            }
        }
    }
}
