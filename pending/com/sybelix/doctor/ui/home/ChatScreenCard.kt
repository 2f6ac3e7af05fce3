package com.sybelix.doctor.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.google.android.exoplayer2.f1_2
import com.google.common.collect.ImmutableList
import media.PlayerBuilder
import app.support.CardRecord
import com.sybelix.doctor.R.color as ColorRes
import app.res.DrawableRes

@Composable
fun ImageOrVideo(imageUrl: String) {
    val context = LocalContext.current
    // Keyed on imageUrl, so a new URL starts again from "loading" rather than keeping the previous
    // URL's result.
    var imageOrVideo by remember(imageUrl) { mutableStateOf("loading") }

    // Keyed on Unit, so the check runs once when this composable enters composition and reports
    // the result through the callback.
    LaunchedEffect(Unit) {
        ImageOrVideoType(imageUrl = imageUrl, imageOrVideo = imageOrVideo) { newImageorVideo ->
            imageOrVideo = newImageorVideo
        }
    }

    // Only the exact value "video" switches to the player. "loading" and any other value render
    // the image, so the image view shows while the check is pending.
    if (imageOrVideo == "video") {
        VideoPlayerComponent(
            videoUrl = imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
        )
    } else {
        // When loading fails, the transparent logo is drawn instead. Inside scaling keeps the
        // whole picture visible within the 200dp box without cropping.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = ColorRes.gray))
                .clickable {
                    // Only the image branch is clickable. The video branch has no click handler.
                    ImageOrVideoClick(context = context, imageUrl = imageUrl)
                },
            error = painterResource(id = DrawableRes.agri_logo_transparent),
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * Wraps the post content in an elevated card. The caller owns all click handling through the
 * callbacks.
 */
@Composable
fun PostCard(
    post: CardRecord,
    onLikeClicked: () -> Unit,
    onRepliesClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    showShare: Boolean,
    repliesCount: Int,
    userId: String
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(5.dp),
        elevation = 4.dp
    ) {
        PostCardContent(
            post = post,
            isExpanded = isExpanded,
            userId = userId,
            onDeleteClicked = onDeleteClicked,
            onLikeClicked = onLikeClicked,
            repliesCount = repliesCount,
            showShare = showShare,
            onRepliesClicked = onRepliesClicked,
        )
    }
}

/**
 * Crop scaling fills the circle, and the generic user icon stands in when the URL fails to load.
 */
@Composable
fun ProfilePictureUrl(imageUrl: String, name: String?, size: Dp) {
    AsyncImage(
        model = imageUrl,
        contentDescription = name,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(colorResource(id = ColorRes.gray)),
        error = painterResource(id = DrawableRes.ic_user_profile)

    )
}

@Composable
fun VideoPlayerComponent(
    videoUrl: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    var playWhenReady by remember { mutableStateOf(true) }
    // Built once per composition and not rebuilt when videoUrl changes, so the player keeps the
    // first URL it was given.
    val videoPlayer = remember {
        PlayerBuilder(context).build().apply {
            m(ImmutableList.of(f1_2.a(videoUrl)))
            z(0)
            playWhenReady = playWhenReady
            a()
        }
    }

    // Releases the player when this composable leaves composition, which frees it because nothing
    // else holds a reference.
    DisposableEffect(Unit) {
        onDispose { videoPlayer.release() }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .height(200.dp)
            .width(200.dp),
        contentAlignment = Alignment.Center
    )
    {
        // The view is created once by the factory and bound to the same remembered player across
        // recompositions.
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { ctx -> VideoPlayerView(ctx, videoPlayer) },
            modifier = modifier
                .height(200.dp)
                .width(200.dp)
        )
    }
}
