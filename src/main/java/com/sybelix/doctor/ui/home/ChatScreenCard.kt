/*
 * Composes a card for one CardRecord: author avatar and name, commodity name, subject, the first
 * message and its attachment, and a row of like, replies, share and delete buttons. PostCard wraps
 * PostCardContent in an elevated Card. PostCardContent draws the avatar through ProfilePictureUrl
 * and any attachment through ImageOrVideo. ImageOrVideo holds a "loading", "image" or "video"
 * string, which ImageOrVideoType sets from the URL's extension, and uses it to pick
 * VideoPlayerComponent or an AsyncImage. Button taps go straight to lambdas from the caller; the
 * only resource this code owns is each video's ExoPlayer, released when its composable leaves
 * composition.
 */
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
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.rounded.Chat
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.net.toUri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList
import app.support.CardRecord
import com.sybelix.doctor.R.color as ColorRes
import app.res.DrawableRes

/**
 * Shows an attachment URL as a tappable image or as an inline video player, both 200 dp high with
 * rounded corners.
 */
@Composable
fun ImageOrVideo(imageUrl: String) {
    val context = LocalContext.current
    // Keying remember on imageUrl resets the state to "loading" for each new URL, and "loading" is
    // the value ImageOrVideoType needs before it will report again.
    var imageOrVideo by remember(imageUrl) { mutableStateOf("loading") }

    // Keyed on imageUrl, so the check runs when this composable enters composition and again for
    // each new URL, reporting the result through the callback.
    LaunchedEffect(imageUrl) {
        ImageOrVideoType(imageUrl = imageUrl, imageOrVideo = imageOrVideo) { newImageorVideo ->
            imageOrVideo = newImageorVideo
        }
    }

    // Any value other than "video" uses the image branch. That includes the initial "loading" and
    // an empty URL, which never leaves "loading", so a video URL goes through the image branch
    // until the effect reports.
    if (imageOrVideo == "video") {
        VideoPlayerComponent(
            videoUrl = imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
        )
    } else {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = ColorRes.gray))
                .clickable {
                    ImageOrVideoClick(context = context, imageUrl = imageUrl)
                },
            error = painterResource(id = DrawableRes.agri_logo_transparent),
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * Outer card for one post: it adds full width, 5 dp padding and 4 dp elevation, and passes every
 * other argument unchanged to PostCardContent.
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
            onShareClicked = onShareClicked,
        )
    }
}

/**
 * Draws a round avatar of the given size, cropped to fill the circle. On load failure it shows the
 * generic profile drawable, and name serves as the accessibility description.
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

/**
 * Plays a video URL inline in a 200 by 200 dp PlayerView, backed by an ExoPlayer that this
 * composable creates and releases.
 */
@Composable
fun VideoPlayerComponent(
    videoUrl: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    var playWhenReady by remember { mutableStateOf(true) }
    // The player is built once and kept for as long as this composable stays in composition. The
    // media item is set and prepare() is called up front, so the PlayerView has content as soon as
    // it attaches.
    val videoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItems(ImmutableList.of(MediaItem.fromUri(videoUrl)))
            // 0 is ExoPlayer's repeat-off mode, so playback stops at the end of the clip.
            repeatMode = 0
            // playWhenReady starts as true, so the video plays on its own once it is prepared.
            this.playWhenReady = playWhenReady
            prepare()
        }
    }

    // Releasing on dispose frees the player's decoders and network resources when the card leaves
    // composition; without it, each video that was shown would keep holding them.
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
        // The factory runs once and only attaches the remembered player; the view's own controls
        // handle play and pause.
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { ctx -> PlayerView(ctx).apply { player = videoPlayer } },
            modifier = modifier
                .height(200.dp)
                .width(200.dp)
        )
    }
}

/**
 * Decides by the file extension alone whether the URL is a video or an image, and reports it once.
 */
private fun ImageOrVideoType(imageUrl: String, imageOrVideo: String, onResult: (String) -> Unit) {
    // The "loading" check means a URL is classified only once per reset of the caller's state, and
    // an empty URL is never classified.
    if (imageUrl.isEmpty() || imageOrVideo != "loading") return
    val lower = imageUrl.lowercase()
    // Only the suffix counts, after lowercasing. For example, "clip.MP4" gives "video" and
    // "photo.jpg" gives "image", while "clip.mp4?token=1" gives "image" because the query string
    // hides the extension.
    onResult(if (listOf(".mp4", ".mov", ".3gp", ".mkv", ".avi").any { lower.endsWith(it) }) "video" else "image")
}

/**
 * Opens the image in whichever app views images.
 */
private fun ImageOrVideoClick(context: Context, imageUrl: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW).apply { setDataAndType(imageUrl.toUri(), "image/*") })
}

/**
 * Body of a post card: author, subject, first message and its attachment, then the like and reply
 * counts and, when showShare is set, the share button; the delete button shows only on the user's
 * own post.
 */
@Composable
fun PostCardContent(
    post: CardRecord,
    isExpanded: Boolean,
    userId: String,
    onDeleteClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    repliesCount: Int,
    showShare: Boolean,
    onRepliesClicked: () -> Unit,
    onShareClicked: () -> Unit,
) {
    // Only the first entry of firstMessage is used. It is null when the list is null or empty, and
    // every later read allows for that.
    val first = post.firstMessage?.getOrNull(0)
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ProfilePictureUrl(post.userProfile ?: "", post.userName, 40.dp)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = post.userName ?: "")
                Text(text = post.commodityName ?: "")
            }
            // A null first message compares unequal to userId, so the delete button stays hidden.
            if (first?.sender == userId) {
                IconButton(onClick = onDeleteClicked) { Icon(Icons.Default.Delete, contentDescription = null) }
            }
        }
        Text(text = post.subject ?: "", modifier = Modifier.padding(top = 6.dp))
        Text(
            text = first?.content ?: "",
            maxLines = if (isExpanded) Int.MAX_VALUE else 3,
            overflow = TextOverflow.Ellipsis
        )
        // The safe call makes this condition false when first is null, so inside the branch both
        // first and its attachment are non-null and the !! cannot throw.
        if (!first?.attachment.isNullOrEmpty()) {
            ImageOrVideo(first!!.attachment!!)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onLikeClicked) {
                // A null userLiked counts as not liked and shows the outline heart.
                Icon(if (post.userLiked == true) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = null)
            }
            // A missing likes count shows as 0.
            Text(text = (post.likes ?: 0).toString())
            IconButton(onClick = onRepliesClicked) { Icon(Icons.Rounded.Chat, contentDescription = null) }
            // The replies figure comes from the caller, not from the record.
            Text(text = repliesCount.toString())
            if (showShare) {
                // Share is the only icon given a content description.
                IconButton(onClick = onShareClicked) { Icon(Icons.Default.Share, contentDescription = "Share") }
            }
        }
    }
}
