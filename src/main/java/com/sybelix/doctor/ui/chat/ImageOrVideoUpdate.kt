/*
 * Shows ImageOrVideo for a nullable URL, passing an empty string when null.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable

@Composable
fun ImageOrVideoUpdate(imageUrl: String?) {
    ImageOrVideo(imageUrl = imageUrl ?: "")
}
