package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.sybelix.doctor.R.color as ColorRes
import app.res.DrawableRes
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Builds the chat body as a composable lambda. Sending does nothing here, since
 * onSendChatClickListener gets the callback that ignores its argument. The 6 dp spacer sits above
 * the full-width background image, and the primary color fills the area behind it.
 */
fun chatScreenContent(
    navController: NavHostController,
    viewModel: DoctorChatViewModel,
    id: String,
    ticketId: String,
    status: String,
    isPersonal: Boolean,
): @Composable () -> Unit = {
    val context = LocalContext.current

    Spacer(modifier = Modifier.height(6.dp))

    Image(
        painter = rememberDrawablePainter(ContextCompat.getDrawable(context, DrawableRes.top_cornered_bg)),
        contentDescription = "Background",
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = ColorRes.primary)),
    )

    ChatContent(
        navController = navController,
        viewModel = viewModel,
        id = id,
        ticketId = ticketId,
        onSendChatClickListener = emptyStringCallback,
        status = status,
        isPlaying = isPersonal,
    )
}
