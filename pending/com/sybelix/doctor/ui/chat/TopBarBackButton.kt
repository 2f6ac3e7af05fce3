package com.sybelix.doctor.ui.chat

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarBackButton(
    private val navController: NavHostController,
) {
    /**
     * The click handler and icon come from separate objects so this button only wires them
     * together.
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = TopBarBackAction(navController),
            content = ChatScreenSingletons.backButtonIcon,
        )
    }
}
