/*
 * Emits the collapsing toolbar's children inside a MotionLayout scope: a background box, an image
 * capped at 50 by 50 dp, a back button, the title and three texts for the points. Each child is
 * tagged with a layoutId, and the motion scene places and animates children by those ids. An id
 * changed here must also change in the scene, or this child no longer matches it. The point values
 * arrive as ready-made strings and are drawn without further formatting.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds
import app.resources2.StringResources

@OptIn(ExperimentalMotionApi::class)
@Composable
fun MotionLayoutScope.CollapsingToolbarMotionLayout2(
    earnedPoints: String,
    totalRewardPoints: String,
    activity: Activity
) {
    val imageProperties = motionProperties(id = "box")
    Box(
        modifier = Modifier
            .layoutId("box")
            .background(colorResource(ColorRes.primary))
    )
    Image(
        painter = painterResource(DrawableIds.ic_refer_and_earn),
        contentDescription = "",
        modifier = Modifier
            .sizeIn(
                maxWidth = 50.dp,
                maxHeight = 50.dp
            )
            .layoutId("help_image")
    )
    // Finishes the activity directly instead of going through navigation, so it closes the whole
    // activity, not just this destination.
    IconButton(
        onClick = { activity.finish() },
        modifier = Modifier.layoutId("close_button")
    ) {
        Icon(
            modifier = Modifier,
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            tint = Color.White
        )
    }
    Text(
        text = stringResource(StringResources.refer_and_earn),
        fontSize = 20.sp,
        color = Color.White,
        modifier = Modifier.layoutId("title")
    )
    Text(
        text = stringResource(StringResources.earned_reward_points),
        color = Color.White,
        style = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            fontFamily = FontFamily.Default
        ),
        modifier = Modifier.layoutId("earned_reward_points_title")
    )
    Text(
        text = earnedPoints,
        color = Color.White,
        style = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            fontFamily = FontFamily.Default
        ),
        modifier = Modifier.layoutId("earned_reward_points")
    )
    // The label and the value are joined with ": ", so a value of "120" is drawn as the localized
    // total_rewards label followed by ": 120".
    Text(
        text = stringResource(StringResources.total_rewards) + ": $totalRewardPoints",
        color = Color.White,
        style = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            fontFamily = FontFamily.Default
        ),
        modifier = Modifier.layoutId("total_reward_points")
    )

}
