/*
 * Emits the children of a collapsing header inside a given MotionLayoutScope: a background box, an
 * icon, a close button, a title and three labels for reward points. Each child is tagged with a
 * layoutId, and the motion scene that places them refers to the same ids, so renaming an id here
 * also needs the same change in the scene. The point strings are shown as given. The close
 * button's click goes to CollapsingToolbar11, which finishes the activity.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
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

/**
 * The opt-in is required because MotionLayoutScope and motionProperties are experimental
 * constraint layout APIs.
 */
@OptIn(ExperimentalMotionApi::class)
class CollapsingToolbarMotionLayout4(
    private val scope: MotionLayoutScope,
    private val earnedPoints: String,
    private val totalRewardPoints: String,
    private val activity: Activity?
) {
    @Composable
    operator fun invoke() {
        // Registers the motion properties of "box"; the returned state is not used
        scope.motionProperties("box")
        // Fills the header with the primary colour. It is emitted first so that the children after
        // it draw on top of it.
        Box(
            modifier = Modifier.layoutId("box").background(colorResource(ColorRes.primary))
        )
        // The empty content description treats the image as decorative. sizeIn caps it at 50 dp in
        // each direction but still lets it be smaller.
        Image(
            painter = painterResource(DrawableIds.ic_refer_and_earn),
            contentDescription = "",
            modifier = Modifier.sizeIn(maxWidth = 50.dp, maxHeight = 50.dp).layoutId("help_image")
        )
        // A new CollapsingToolbar11 is created on each recomposition. If the activity is null, a
        // click does nothing.
        IconButton(
            onClick = CollapsingToolbar11(activity),
            modifier = Modifier.layoutId("close_button"),
            content = { AddReferralCodeSreenTabViewLambda2() }
        )
        Text(
            text = stringResource(StringResources.refer_and_earn),
            modifier = Modifier.layoutId("title"),
            color = Color.White,
            fontSize = 20.sp
        )
        Text(
            text = stringResource(StringResources.earned_reward_points),
            modifier = Modifier.layoutId("earned_reward_points_title"),
            color = Color.White,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)
        )
        // earnedPoints is shown exactly as passed, with no formatting, at 18 sp so it stands out
        // from the 14 sp labels around it.
        Text(
            text = earnedPoints,
            modifier = Modifier.layoutId("earned_reward_points"),
            color = Color.White,
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)
        )
        // The text is the label resource, then a colon and a space, then the raw string, so a
        // totalRewardPoints of "120" makes the text end in ": 120".
        Text(
            text = stringResource(StringResources.total_rewards) + ": " + totalRewardPoints,
            modifier = Modifier.layoutId("total_reward_points"),
            color = Color.White,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)
        )
    }
}
