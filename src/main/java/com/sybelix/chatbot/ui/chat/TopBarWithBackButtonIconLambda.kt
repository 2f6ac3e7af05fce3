/*
 * Supplies the navigation icon for a top bar: a white back arrow whose click pops the
 * NavHostController's back stack to return to the previous destination.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.colorResource
import com.sybelix.chatbot.R
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class TopBarWithBackButtonIconLambda(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        // The Boolean that popBackStack returns is ignored, so a tap on an empty stack does
        // nothing here.
        IconButton(
            onClick = { navController.popBackStack() },
            content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = colorResource(R.color.white)) }
        )
    }
}
