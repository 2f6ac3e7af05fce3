/*
 * Wraps the chat content in a full-size Surface that applies the padding given by the enclosing
 * layout, so callers can pass the result as a padded content slot.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController

/**
 * The insets are known only once the returned lambda is invoked, so padding is applied there and
 * not here.
 */
fun chatScreenBody(
    navController: NavHostController,
    viewModel: DoctorChatViewModel,
    id: String,
    ticketId: String,
    status: String,
    isPersonal: Boolean,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        // chatScreenContent only builds a lambda, so the trailing () is needed to draw it inside
        // the Surface.
        chatScreenContent(navController, viewModel, id, ticketId, status, isPersonal)()
    }
}
