/*
 * Draws a picker tile as a column. The icon is styled as a rounded white square and is the only
 * tap target. The label below is centred and drawn in the same dark gray.
 */
package com.sybelix.chatbot.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.chatbot.R

/**
 * One tile of the file picker dialog: the [icon] in a white rounded square that runs [onClick],
 * with the [type] label under it (the tile the picker's Pick and Capture entries draw).
 */
@Composable
internal fun fileListItem(icon: ImageVector, type: String, onClick: () -> Unit) {
    // The 15 dp padding spaces neighbouring tiles.
    Column(
        modifier = Modifier.padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here. clip comes before background, so the white fill gets the 5
        // dp corners. width and height make the square 60 dp, and padding of 10 dp insets the
        // glyph. Because clickable comes after the padding, taps register only on the inner 40 dp
        // area.
        Icon(imageVector = icon, contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.white))
                .width(60.dp)
                .height(60.dp)
                .padding(10.dp)
                .clickable(onClick = onClick),
            tint = colorResource(R.color.dark_gray)
        )
        Text(
            text = type,
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(R.color.dark_gray),
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default)
        )
    }
}
