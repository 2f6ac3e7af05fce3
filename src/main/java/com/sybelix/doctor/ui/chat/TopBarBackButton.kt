package com.sybelix.doctor.ui.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarBackButton(
    private val navController: NavHostController,
) {
    /**
     * The click handler comes from a separate object, so this button only wires it to the icon.
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = TopBarBackAction(navController),
        ) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}
