/*
 * Builds the Compose chat screen for one query. ChatScreen gets a Hilt-provided
 * DoctorChatViewModel, asks it once for the messages of the given id, and places a top bar above
 * ChatContent. ChatContent collects the view model's message-list and send-result states, then
 * draws a loader, the sorted history or an error. After each successful send it raises a flag that
 * reloads the list. ChatBox holds the draft text and an optional picked file and hands both to the
 * view model's sendMessage. ImageOrVideo chooses between an ExoPlayer view and a Coil image by the
 * URL's extension, and DeleteMessageDialog shows Cancel and Delete buttons.
 */
package com.sybelix.doctor.ui.chat

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import com.sybelix.doctor.R
import app.support.MessageDataModel
import com.project.agrireach.business.domain.state.DataState
import com.sybelix.doctor.ui.utils.CustomFilePickerDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList

/**
 * Entry composable for the chat route; isPlaying is passed down and ends up deciding whether
 * message cards show a delete button.
 */
@Composable
fun ChatScreen(
    navController: NavHostController,
    id: String,
    subject: String,
    ticketId: String,
    status: String,
    isPlaying: Boolean
) {
    // hiltViewModel scopes the view model to the current navigation back stack entry, so the same
    // instance survives recompositions and is shared by ChatContent and ChatBox through their
    // parameters.
    val viewModel: DoctorChatViewModel = hiltViewModel()

    // Keyed on Unit, the first load runs once when the screen enters composition, not on each
    // recomposition; a new id while the screen stays composed does not trigger it again.
    LaunchedEffect(Unit) {
        viewModel.onTriggerEvent(GetMessagesByQueryIdEvent(id))
    }

    // The padding given to the content lambda accounts for the top bar, so the Box content starts
    // below it.
    Scaffold(
        topBar = {
            TopBarWithBackButton(navController, subject, status)
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            ChatContent(
                navController = navController,
                viewModel = viewModel,
                id = id,
                ticketId = ticketId,
                onSendChatClickListener = {
                },
                status = status,
                isPlaying = isPlaying
            )
        }
    }
}

/**
 * Draws a centred 60 dp spinner across the available space while isLoading is true, and nothing
 * otherwise.
 */
@Composable
fun ShowLoader(isLoading: Boolean) {
    if (isLoading) {
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(60.dp)
            )
        }
    }
}

/**
 * Shows the text in red, centred in all the space it is given, so it overlays anything drawn in
 * the same parent.
 */
@Composable
fun ShowError(errorMessage: String) {
    Row(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(text = errorMessage, color = Color.Red, fontSize = 16.sp, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Splits the screen into a scrolling history above and the input box pinned at the bottom.
 */
@Composable
fun ShowChatHistory(
    messageData: List<MessageDataModel>,
    viewModel: DoctorChatViewModel,
    id: String,
    navController: NavHostController,
    onSendChatClickListener: (String) -> Unit,
    status: String,
    isPlaying: Boolean
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The list is linked between the parent's top and the chat box's top with
        // fillToConstraints, so it takes exactly the height the input box leaves and scrolls
        // inside it.
        val (messageList, chatBox) = createRefs()

        LazyColumn(
            modifier = Modifier.constrainAs(messageList) {
                top.linkTo(parent.top)
                bottom.linkTo(chatBox.top)
                height = Dimension.fillToConstraints
            }
        ) {
            // showActions receives isPlaying, so either every card shows the delete icon or none
            // does.
            items(messageData) { message ->
                ChatItem(
                    post = message,
                    onEditClicked = { },
                    onDeleteClicked = { },
                    showActions = isPlaying
                )
            }
        }

        ChatBox(
            viewModel = viewModel,
            modifier = Modifier.constrainAs(chatBox) {
                // Only the bottom edge is linked, so the box keeps its own measured height at the
                // foot of the layout.
                bottom.linkTo(parent.bottom)
            },
            id = id
        )
    }
}

/**
 * The text takes all width left after the optional delete button because of weight(1f), so long
 * messages wrap instead of pushing the icon off the card.
 */
@Composable
fun ChatItem(
    post: MessageDataModel,
    modifier: Modifier = Modifier,
    onEditClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    showActions: Boolean
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        elevation = 4.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = post.content,
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
            )
            if (showActions) {
                IconButton(onClick = onDeleteClicked) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Turns the view model's two result streams into UI: loader, history or error for the list, plus
 * an error or a reload trigger for the last send.
 */
@Composable
fun ChatContent(
    navController: NavHostController,
    viewModel: DoctorChatViewModel,
    id: String,
    ticketId: String,
    onSendChatClickListener: (String) -> Unit,
    status: String,
    isPlaying: Boolean
) {
    // collectAsState turns each StateFlow into Compose state, so every new value emitted by the
    // view model recomposes this function.
    val messagesDataState by viewModel.messagesResponse.collectAsState()
    val sendMessageState by viewModel.sendMessageResponse.collectAsState()
    // remember keeps the flag across recompositions; it is set true after a successful send and
    // cleared before the reload is requested.
    var shouldRefresh by remember { mutableStateOf(false) }

    // Everything here is emitted into the same parent Box, so the spinner, history and errors are
    // stacked on top of one another rather than replacing each other.
    ShowLoader(viewModel.isLoading.value)

    if (shouldRefresh) {
        // Clearing the flag first means the recomposition this write causes does not request the
        // reload a second time.
        shouldRefresh = false
        viewModel.onTriggerEvent(GetMessagesByQueryIdEvent(id)) // Reload the messages after a successful send
    }

    when (val messagesData = messagesDataState) {
        is DataState.Success -> {
            // The payload sits at data.data; filterIsInstance drops elements of any other type and
            // sortedBy puts the oldest createdAt first, e.g. createdAt values 3, 1, 2 are shown as
            // 1, 2, 3.
            val messagesList = messagesData.data.data.filterIsInstance<MessageDataModel>().sortedBy { it.createdAt }
            ShowChatHistory(
                messageData = messagesList, viewModel, id, navController, onSendChatClickListener, status, isPlaying
            )
        }
        is DataState.Error -> {
           // When the exception carries no message, the localized generic error string is shown
           // instead.
           ShowError(
               messagesData.exception.message?:stringResource(R.string.text_something_went_wrong))

        }

        else -> {
        }
    }

    // Send results are read separately from the list state, so a failed send shows its error over
    // the existing history instead of removing it.
    when (val sendMessage = sendMessageState) {
        is DataState.Error -> {
            ShowError(sendMessage.exception.message?:
            stringResource(R.string.text_something_went_wrong))
        }

        is DataState.Success -> {
            // This only raises the flag, once for each successful send (the effect is keyed on it);
            // the reload runs on the following composition pass through the shouldRefresh check above.
            LaunchedEffect(sendMessage) { shouldRefresh = true }
        }
        else -> {
        }
    }
}

/**
 * Keeps the draft locally and sends only when the send button is pressed; the result comes back
 * through sendMessageResponse, which ChatContent observes.
 */
@Composable
fun ChatBox(
    viewModel: DoctorChatViewModel,
    modifier: Modifier,
    id: String
) {
    // Draft text and dialog visibility survive recomposition but reset when ChatBox leaves
    // composition.
    var textState by remember { mutableStateOf(TextFieldValue("")) }
    var showDialog by remember { mutableStateOf(false) }
    // The MutableState itself, not its current value, is handed to the picker dialog below, and a
    // non-null value makes the preview appear.
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current

    if (showDialog) {

        // The dialog's close callback clears showDialog, which removes the dialog on the next
        // composition.
        CustomFilePickerDialog(selectedImageUri) { showDialog = false }
    }
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The preview exists only while a file is selected, so the text field moves right to make
        // room for it.
        selectedImageUri.value?.let { uri ->
            // Loader with an extra decoder for the picked file
            val imageLoader = ImageLoader.Builder(LocalContext.current)
                .components {
                    // VideoFrameDecoder lets Coil draw a frame from a video Uri, so the thumbnail
                    // works for videos as well as images; anything undecodable falls back to the
                    // ic_file painter.
                    add(VideoFrameDecoder.Factory())
                }
                .build()
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clip(RoundedCornerShape(50.dp))
            ) {
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .size(40.dp)
                        .border(
                            width = 2.dp,
                            color = colorResource(id = R.color.primary),
                            shape = RoundedCornerShape(50.dp)
                        ),
                    error = painterResource(id = R.drawable.ic_file),
                    contentScale = ContentScale.Crop
                )
            }

        }

        // Indicator colours are transparent in every state, so only the rounded 24 dp shape
        // outlines the field.
        TextField(
            value = textState,
            onValueChange = { textState = it },
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            placeholder = { Text(text = "Type a message") },
            trailingIcon = {
                IconButton(onClick = { showDialog = true }) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            },
            shape = RoundedCornerShape(24.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // Sends the current text and the selected Uri, which may be null, then clears both
        // immediately, so the draft and preview vanish whatever the send's outcome.
        IconButton(
            onClick = {
                viewModel.sendMessage(context, id, textState.text, selectedImageUri.value)
                textState = TextFieldValue("")
                selectedImageUri.value = null
            },
            modifier = Modifier
                .clip(CircleShape)
                .background(colorResource(id = R.color.primary))
                .align(Alignment.CenterVertically)
        ) {
            Icon(imageVector = Icons.Default.Send, contentDescription = "Send")
        }
    }
}

/**
 * The back arrow calls navigateUp, which returns to the previous destination in the back stack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton(
    navController: NavHostController,
    subject: String ,
    status: String )
{
    // Title row: a 20 dp leading gap, the subject, an 8 dp gap, then the status; the bar is filled
    // with the primary colour resource.
    TopAppBar(
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {

                Spacer(modifier = Modifier.width(20.dp))

                Text(subject)

                Spacer(modifier = Modifier.width(8.dp))

                Text(status)
            }
        },

        navigationIcon = {
            IconButton(
                onClick = {
                    navController.navigateUp()
                },
                modifier = Modifier.padding( start = 4.dp, top = 2.dp)
            ) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = colorResource(
                id = R.color.primary
            )
        )
    )
}

/**
 * Renders a message attachment as inline video or as a tappable image, depending on the URL's file
 * extension.
 */
@Composable
fun ImageOrVideo(imageUrl: String) {
    val context = LocalContext.current
    // Keyed on imageUrl, so a new URL starts with fresh state set to "loading".
    var contentType by remember(imageUrl) { mutableStateOf("loading") }

    // Keyed on imageUrl, so the check runs again whenever the URL changes and contentType has
    // been reset to "loading".
    LaunchedEffect(imageUrl) {
        // An empty URL never leaves "loading", and the image branch below then draws it with its
        // error painter.
        if (imageUrl.isNotEmpty() && contentType == "loading") {
            try {
                when {
                    // The match ignores case and looks only at the very end, e.g. "clip.MOV"
                    // becomes video, while "photo.jpg" and "clip.mp4?x=1" are treated as images.
                    imageUrl.lowercase().endsWith(".mp4") ||
                            imageUrl.lowercase().endsWith(".mov") ||
                            imageUrl.lowercase().endsWith(".3gp") ||
                            imageUrl.lowercase().endsWith(".mkv") ||
                            imageUrl.lowercase().endsWith(".avi")   -> {
                        contentType = "video"
                    }
                    else -> {
                        contentType = "image"
                    }
                }
            } catch (e: Exception) {
                contentType = "image"
                e.printStackTrace()
            }
        }
    }

    // Until the effect has run, contentType is "loading", so the first frame always draws the
    // image branch.
    if (contentType == "video") {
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
            modifier =
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = R.color.gray))
                .clickable {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(imageUrl.toUri(), "image/*")
                    }
                    context.startActivity(intent)
                },
            error = painterResource(id = R.drawable.agri_logo_transparent),
            contentScale = ContentScale.Inside
        )
    }
}
/**
 * Plays one remote or local video inline in a fixed 200 dp box through an ExoPlayer owned by this
 * composable.
 */
@Composable
fun VideoPlayerComponent(
    videoUrl: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    var isPlaying by remember { mutableStateOf(true) }

    // remember has no key, so the player is built once per composition and a later different
    // videoUrl is not loaded into it.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build()
            .also { exoPlayer ->
                val mediaItem: MediaItem = MediaItem.fromUri(videoUrl)
                exoPlayer.setMediaItems(ImmutableList.of(mediaItem))
                exoPlayer.repeatMode = 0
                // Playback starts once the player is ready, as the local isPlaying says.
                exoPlayer.playWhenReady = isPlaying
                // prepare starts loading the media; with playWhenReady already set, playback
                // starts by itself once enough is buffered.
                exoPlayer.prepare()
            }
    }

    // Releasing in onDispose frees the player's decoders and network resources when this
    // composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .height(200.dp)
            .width(200.dp),
        contentAlignment = Alignment.Center
    ) {
        // The factory runs once to create the PlayerView and attach the remembered player; later
        // recompositions reuse that view.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    player = exoPlayer
                }
            },
            modifier
                .height(200.dp)
                .width(200.dp),
        )
    }
}

/**
 * Renders nothing while showDialog is false; the caller owns that flag and decides what Cancel and
 * Delete do.
 */
@Composable
fun DeleteMessageDialog(
    showDialog: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    if (showDialog) {
        // The empty onDismissRequest ignores back presses and outside taps, so the dialog stays
        // until the caller sets showDialog to false.
        Dialog(onDismissRequest = { }) {
            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(16.dp)
            ) {
                Row {
                    TextButton(onClick = onCancel) {
                        Text(text = "Cancel")
                    }
                    TextButton(onClick = onConfirm) {
                        Text(text = "Delete")
                    }
                }
            }
        }
    }
}
