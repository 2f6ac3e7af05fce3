/*
 * Supplies the top bar's back button, which closes the held activity.
 */
package com.sybelix.chatbot.ui.home

import android.app.Activity
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable

/**
 * The activity may be null; in that case the safe call makes a click on the button do nothing.
 */
internal class TopBarContentLambda(
    private val activity: Activity?,
) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        // Back button that closes the activity.
        IconButton(onClick = { activity?.finish() }) {
            Icon(painter = painterResource(id = com.sybelix.chatbot.R.drawable.ic_back_arrow), contentDescription = "Back")
        }
    }
}
