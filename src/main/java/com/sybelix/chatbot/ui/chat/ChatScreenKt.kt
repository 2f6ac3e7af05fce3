/*
 * Compose UI for a support chat: a scaffolded screen with a top bar, a message list, an input box,
 * media rendering for attachments, and helpers that prepare video and image attachments before
 * sending. ChatContent reads the ChatViewModel flows (isConnected, conversations, answersState,
 * messagesState, queriesState, feedbackState) and picks one of two modes from the isConnected
 * flag. In both modes ShowChatHistory stacks a list of ChatItem rows above ChatBox. State is
 * shared by passing MutableState objects down the tree: ChatBox writes the subject state that
 * ChatContent watches, and a feedback result sets a flag that pops the back stack. compressVideo
 * and compressImage resolve the picked attachment, then hand the rest of the work to coroutines on
 * Dispatchers.IO.
 */
package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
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
import com.sybelix.chatbot.R
import com.sybelix.chatbot.ui.utils.CustomFilePickerDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.common.collect.ImmutableList
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.sybelix.chatbot.datasource.network.models.MessageData
import app.result3.ApiError
import app.result3.Error
import app.result3.Success
import app.ticket.MessageDataModel
import app.ticket.MessagesResponseModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import app.util.MediaUtils

/**
 * Builds the screen scaffold around a Hilt view model, which navigation-compose scopes to the
 * current back stack entry. One showCloseChatDialog state is shared by the top bar and the padding
 * content, so the top bar's Close button sets the flag and the content reads it.
 */
@Composable
fun ChatScreen(navController: NavHostController, id: String, subject: String, ticketId: String, status: String, viewModel: ChatViewModel) {
    val newViewModel: ChatViewModel = hiltViewModel()
    // Runs once per composition of the screen. The messages of the query are loaded, but only
    // when an id was given.
    LaunchedEffect(Unit) {
        ChatScreenEffect(newViewModel, id)(this)
    }
    // remember keeps the flag across recompositions, so the true value set from the top bar
    // survives until the content resets it.
    val showCloseChatDialog = remember { mutableStateOf(false) }
    Scaffold(topBar = {
        TopBarWithBackButton(navController, subject, showCloseChatDialog, status)
    }, content = { innerPadding ->
        ChatScreenPaddingContent(innerPadding, showCloseChatDialog, navController, newViewModel, id, ticketId, status)
    })
}

/**
 * Plays one video URL in an embedded player view and releases the player when the composable
 * leaves composition.
 */
@Composable
fun VideoPlayerComponent(videoUrl: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    var playWhenReady by remember { mutableStateOf(true) }
    // remember has no key, so the player and its media item are built once, when this composable
    // enters composition. Because playWhenReady starts as true, playback begins as soon as
    // prepare() has loaded the media.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItems(ImmutableList.of(MediaItem.fromUri(videoUrl)))
            repeatMode = Player.REPEAT_MODE_OFF
            // Sets the player's property from the local state above
            this.playWhenReady = playWhenReady
            prepare()
        }
    }
    // Releasing on dispose frees the decoder and network resources. Without it, a player in a
    // LazyColumn row would keep running after the row scrolls away.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .height(200.dp)
            .width(200.dp),
        contentAlignment = Alignment.Center
    ) {
        // The factory runs once to create the view and attach the remembered player. The
        // controller appears only when the user taps, hides after 2000 ms or on the next touch,
        // and has its next, previous, subtitle, shuffle and VR buttons hidden.
        AndroidView(
            factory = {
                StyledPlayerView(it).apply {
                    this.player = player
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    useController = true
                    setShowNextButton(false)
                    setShowPreviousButton(false)
                    setShowSubtitleButton(false)
                    setShowShuffleButton(false)
                    setShowVrButton(false)
                    controllerAutoShow = false
                    controllerShowTimeoutMs = 2000
                    controllerHideOnTouch = true
                }
            },
            modifier = modifier.height(200.dp).width(200.dp)
        )
    }
}

/**
 * Chooses what the chat body shows from the view model's isConnected flag. The true branch loads
 * the messages for id once and runs the subject flow. The false branch turns message, query and
 * feedback results into list updates, reloads or navigation.
 */
@Composable
fun ChatContent(navController: NavHostController, viewModel: ChatViewModel, id: String, ticketId: String, onSendChatClickListener: (String) -> Unit, status: String) {
    val shouldFetch = remember { mutableStateOf(true) }
    val createQueryData = remember { mutableStateOf("") }
    val scrollViewID = remember { mutableStateOf("") }
    val conversations = viewModel.conversations.collectAsState()
    val showCloseChatDialog = remember { mutableStateOf(false) }
    // Keyed on the flag, so the effect runs again each time the flag changes. When a successful
    // feedback result sets it to true, the screen leaves the chat by popping the back stack.
    LaunchedEffect(showCloseChatDialog.value) {
        if (showCloseChatDialog.value)
            navController.popBackStack()
    }
    when (viewModel.isConnected.collectAsState().value) {
        true -> {
            val context = LocalContext.current
            // If this branch leaves composition and comes back, the effect runs again, but
            // shouldFetch is already false by then, so the messages are requested at most once. An
            // empty id only clears the flag.
            LaunchedEffect(Unit) {
                if (shouldFetch.value) {
                    if (id.isNotEmpty())
                        viewModel.setStateEvent(GetMessagesByQueryIdEvent(id))
                    shouldFetch.value = false
                }
            }
            // createQueryData fills when the user submits a subject in ChatBox, because it is
            // handed down as subjectState. A non-empty value brings this effect into composition.
            if (createQueryData.value.isNotEmpty()) {
                LaunchedEffect(Unit) {
                    // The subject is echoed as the user's message and the content prompt follows.
                    ChatContentEffectSubject(viewModel, createQueryData, shouldFetch, context)(this)
                }
            }

            // The arguments map by position: shouldFetch goes in as showTypeAnim, createQueryData
            // as subjectState and scrollViewID as contentState. toList() hands over a copy of the
            // current list.
            ShowChatHistory(conversations.value.toList(), viewModel, id, navController, onSendChatClickListener, status, shouldFetch, createQueryData, scrollViewID)
            val createQueryState = viewModel.answersState.collectAsState()
            // Only Error and Success draw anything here. ApiError renders nothing, Error shows the
            // exception message or a fallback text, and Success shows the created-query dialog.
            when (val result = createQueryState.value) {
                is ApiError -> {}
                is Error -> {
                    ShowError(result.exception.message ?: "Something went wrong")
                }

                is Success -> {
                    ShowCreateQuerySuccessDialog(navController)
                }
            }
        }

        false -> {
            shouldFetch.value = false
            // Three separate result flows drive this branch. Each when below reacts to one of them
            // on every recomposition.
            val messagesResponse = viewModel.messagesState.collectAsState()
            val queryResponse = viewModel.queriesState.collectAsState()
            val feedbackResponse = viewModel.feedbackState.collectAsState()
            val getMessages = remember { mutableStateOf(false) }
            // With an empty list nothing is drawn, and that includes the input box, because
            // ChatBox lives inside ShowChatHistory.
            if (conversations.value.isNotEmpty()) {
                ShowChatHistory(conversations.value, viewModel, id, navController, onSendChatClickListener, status, shouldFetch, createQueryData, scrollViewID)
            }
            // The flag is cleared before the request is made, so one true value from the query
            // effect below leads to exactly one message request in the next composition.
            if (getMessages.value) {
                getMessages.value = false
                if (id.isNotEmpty())
                    viewModel.setStateEvent(GetMessagesByQueryIdEvent(id))
            }
            when (val result = messagesResponse.value) {
                is ApiError -> {
                }

                is Error -> {
                    ShowError(result.exception.message ?: "Something went wrong")
                }

                is Success -> {
                    // The stored list is cleared first and then replaced as a whole, so the
                    // messages from an earlier response are never merged with the new ones.
                    viewModel.conversations.value = emptyList()
                    // The domain messages are turned back into chat messages and ordered by createdAt
                    // (a null createdAt sorts first).
                    val messagesList = (result.data as MessagesResponseModel).data.map {
                        (it as MessageDataModel).let { m -> MessageData(m.sender, m.content, m.attachment, m.sendBy, m.id, m.createdAt, m.updatedAt) }
                    }.sortedWith(SortComparator(0))
                    // distinctBy keeps the first message seen for each id. For ids [7, 9, 7] in
                    // sorted order, the result is [7, 9], with the earlier 7 kept.
                    val uniqueMessages = messagesList.distinctBy { it.id }
                    // Re-sorts with the same key, so the list stored below is ordered even if
                    // the sort or dedupe step above changes.
                    val sortedUniqueMessages = uniqueMessages.sortedWith(SortComparator(1))
                    viewModel.conversations.value = sortedUniqueMessages
                }
            }
            when (val queryResult = queryResponse.value) {
                is ApiError -> {

                }

                is Error -> {
                    ShowError(queryResult.exception.message ?: "Something went wrong")
                }

                is Success -> {
                    // A successful query response does not touch the list. It only sets the flag
                    // that triggers the message reload above, once for each response (the effect is keyed on it).
                    LaunchedEffect(queryResult) { getMessages.value = true }
                }
            }
            // A successful feedback result is the only path in this branch that sets the local
            // close flag, which then triggers the back-stack pop above.
            when (val feedback = feedbackResponse.value) {
                is ApiError -> {

                }

                is Error -> {
                    ShowError(feedback.exception.message ?: "Something went wrong")
                }

                is Success -> {
                    showCloseChatDialog.value = true
                }
            }
        }
    }
}

/**
 * Lays out the message list above the input box. Of the state holders it receives, only
 * subjectState and contentState are passed on to ChatBox.
 */
@Composable
fun ShowChatHistory(
    messageData: List<MessageData>,
    viewModel: ChatViewModel,
    id: String,
    navController: NavHostController,
    onSendChatClickListener: (String) -> Unit,
    status: String,
    showTypeAnim: MutableState<Boolean>,
    subjectState: MutableState<String>,
    contentState: MutableState<String>,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (chatList, chatBox) = createRefs()
        // The list is constrained between the top of the parent and the top of the chat box. With
        // fillToConstraints, it takes exactly the remaining height, so long histories scroll
        // behind nothing and never cover the input row.
        LazyColumn(modifier = Modifier.constrainAs(chatList) {
            top.linkTo(parent.top)
            bottom.linkTo(chatBox.top)
            height = Dimension.fillToConstraints
        }) {
            items(messageData) { message ->
                ChatItem(message)
            }
        }
        ChatBox(viewModel, Modifier.constrainAs(chatBox) {
            bottom.linkTo(parent.bottom)
        }, id, subjectState, contentState)
    }
}

/**
 * The input row has two layouts. When connected, it asks first for a subject until subjectState is
 * non-empty, then for content until contentState is non-empty. After both are filled, only the
 * attachment preview remains. When not connected, it shows a single free-text message field with
 * its own send action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatBox(viewModel: ChatViewModel, modifier: Modifier, id: String, subjectState: MutableState<String>, contentState: MutableState<String>) {
    // Each field keeps its own remembered text, so switching between the subject, content and
    // message layouts does not mix their input. messageText is also passed to the connected send
    // handler.
    val messageText = remember { mutableStateOf(TextFieldValue("")) }
    val subjectText = remember { mutableStateOf(TextFieldValue("")) }
    val contentText = remember { mutableStateOf(TextFieldValue("")) }
    val showFilePicker = remember { mutableStateOf(false) }
    val selectedUri = remember { mutableStateOf<Uri?>(null) }
    // The picker writes both the chosen Uri and its AttachmentType into these states. The type
    // starts as NA rather than null.
    val attachmentType = remember { mutableStateOf<AttachmentType?>(AttachmentType.NA) }
    val isConnected = viewModel.isConnected.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The picker's callback reports the desired visibility, so the dialog closes itself by passing
    // false.
    if (showFilePicker.value) {
        CustomFilePickerDialog(selectedUri, attachmentType) { showFilePicker.value = it }
    }
    if (isConnected.value) {
        Row(modifier.padding(16.dp)) {
            // The thumbnail loader registers VideoFrameDecoder, so a picked video shows a frame
            // instead of failing. A Uri that Coil cannot decode, such as a PDF, falls back to the
            // ic_file drawable.
            if (selectedUri.value != null) {
                selectedUri.value?.let { uri ->
                    val imageLoader = ImageLoader.Builder(LocalContext.current).components {
                        add(VideoFrameDecoder.Factory())
                    }.build()
                    Column(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(50.dp))
                    ) {
                        AsyncImage(
                            model = uri,
                            contentDescription = null,
                            imageLoader = imageLoader,
                            modifier = Modifier
                                .size(40.dp)
                                .border(2.dp, colorResource(R.color.primary), RoundedCornerShape(50.dp)),
                            error = painterResource(R.drawable.ic_file),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            // Subject stage: it lasts while subjectState is empty. Each layout is chosen per
            // recomposition from the state values, not stored separately.
            if (subjectState.value.isEmpty()) {
                TextField(
                    value = subjectText.value,
                    onValueChange = { subjectText.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                    placeholder = { Text(stringResource(R.string.subject)) },
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // Sending a subject only copies the field text into subjectState. ChatContent
                // reacts to the non-empty value. If the field is empty, subjectState stays empty
                // and this stage remains on screen.
                IconButton(
                    onClick = { subjectState.value = subjectText.value.text },
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(R.color.primary))
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(imageVector = Icons.Default.Send, contentDescription = "Send", tint = colorResource(R.color.white))
                }
            } else if (contentState.value.isEmpty()) {
                TextField(
                    value = contentText.value,
                    onValueChange = { contentText.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                    placeholder = { Text(stringResource(R.string.please_provide_content)) },
                    trailingIcon = { ChatBoxAttachmentButton(showFilePicker)() },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // In the content stage, the click handler gets the picked Uri, its type, the
                // subject state, the content text and messageText, so one send can carry text and
                // an attachment together.
                IconButton(
                    onClick = ChatBoxSendOnClick(focusManager, selectedUri, attachmentType, context, viewModel, subjectState, id, contentText, isConnected, messageText),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(R.color.primary))
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(imageVector = Icons.Default.Send, contentDescription = "Send", tint = colorResource(R.color.white))
                }
            }
        }
    } else {
        // Layout for when the isConnected flag is false. It shows the same attachment preview,
        // followed by a single message field.
        Row(modifier.padding(16.dp)) {
            if (selectedUri.value != null) {
                selectedUri.value?.let { uri ->
                    val imageLoader = ImageLoader.Builder(LocalContext.current).components {
                        add(VideoFrameDecoder.Factory())
                    }.build()
                    Column(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(50.dp))
                    ) {
                        AsyncImage(
                            model = uri,
                            contentDescription = null,
                            imageLoader = imageLoader,
                            modifier = Modifier
                                .size(40.dp)
                                .border(2.dp, colorResource(R.color.primary), RoundedCornerShape(50.dp)),
                            error = painterResource(R.drawable.ic_file),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            TextField(
                value = messageText.value,
                onValueChange = { messageText.value = it },
                modifier = Modifier
                    .weight(1f)
                    .padding(4.dp),
                placeholder = { Text(stringResource(R.string.type_a_message)) },
                trailingIcon = { ChatBoxDialogButton(showFilePicker)() },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                shape = RoundedCornerShape(24.dp),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // The send handler receives messageText as its text source together with the
            // attachment states and subjectState.
            IconButton(
                onClick = ChatBoxFieldSend(focusManager, selectedUri, attachmentType, context, viewModel, subjectState, id, messageText, isConnected),
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorResource(R.color.primary))
                    .align(Alignment.CenterVertically)
            ) {
                Icon(imageVector = Icons.Default.Send, contentDescription = "Send", tint = colorResource(R.color.white))
            }
        }
    }
}


/**
 * Shows a dialog that back presses and outside taps cannot dismiss, because onDismissRequest is
 * empty. The only way to hide it is through the success state handed to the content lambda.
 */
@Composable
fun ShowCreateQuerySuccessDialog(navController: NavHostController) {
    val success = remember { mutableStateOf(true) }
    if (success.value) {
        Dialog(onDismissRequest = { }) {
            ShowCreateQuerySuccessDialogSurfaceLambda(navController, success)()
        }
    }
}

/**
 * Shows a dialog that cannot be dismissed by back press or outside taps. showCloseChatDialog is
 * handed to the surface content, which is therefore responsible for ending the dialog.
 */
@Composable
fun ShowCloseChatSuccessDialog(navController: NavHostController, showCloseChatDialog: MutableState<Boolean>, viewModel: ChatViewModel, id: String) {
    Dialog(onDismissRequest = { }) {
        CloseChatSurfaceContent(showCloseChatDialog, 0, viewModel, id)()
    }
}


/**
 * Decides whether an attachment URL is shown as a video player, an image or a file tile, and
 * handles taps on the image and file tiles.
 */
@Composable
fun ImageOrVideo(imageUrl: String) {
    val context = LocalContext.current
    // Keyed on imageUrl, so when a row shows a new URL the state resets to "loading" and detection
    // runs again. "loading" falls into the else branch, so until detection ends the URL is drawn
    // as a file tile.
    val mediaType = remember(imageUrl) { mutableStateOf("loading") }
    val blackBar = remember {
        mutableStateOf(false)
    }
    // Effect to detect whether the URL points to a video or an image
    LaunchedEffect(imageUrl) {
        val type = MediaUtils.getMediaType(imageUrl)
        when {
            // For URLs with these endings, the helper's answer is used unchanged. An answer other
            // than "video" or "image" still lands in the file branch of the when below.
            imageUrl.endsWith(".mp4") || imageUrl.endsWith(".mkv") || imageUrl.endsWith(".avi") || imageUrl.endsWith("jpg") || imageUrl.endsWith("jpeg") || imageUrl.endsWith("png") -> {
                mediaType.value = type
            }

            else -> {
                // For other URLs anything that is neither "image" nor "video" is opened as a file.
                // For example, "doc.pdf" opens in a viewer unless the helper says image or video.
                mediaType.value = if (type == "image" || type == "video") type else "file"
            }
        }
    }

    when (mediaType.value) {
        "video" -> {
            VideoPlayerComponent(imageUrl, Modifier
                .fillMaxWidth()
                .height(200.dp)
                .width(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.gray)))
        }

        "image" -> {
            // Tapping an image opens the preview, except for URLs ending in .svg, which only show
            // a toast.
            AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier
                .height(200.dp)
                .width(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.gray))
                .clickable {
                    if (!imageUrl.endsWith(".svg")) {
                        openImagePreview(context, imageUrl)
                    } else {
                        Toast.makeText(context, R.string.unsupported_file_type, Toast.LENGTH_SHORT).show()
                    }
                }, contentScale = ContentScale.Inside, error = painterResource(R.drawable.ic_file))
        }

        else -> {
            // Any type other than video or image, including the initial "loading", is drawn
            // through Coil with the file icon as its error image. Tapping it hands the URL to an
            // external viewer.
            AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier
                .height(200.dp)
                .width(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.gray))
                .clickable {
                    try {
                        val safeUri = imageUrl.toUri()
                        // Network URLs are first turned into a content Uri by
                        // MediaUtils.getContentUri. Local Uris are used as they are. If the
                        // content Uri is null, a file_not_available toast is shown instead.
                        val contentUri = if (URLUtil.isNetworkUrl(safeUri.toString())) {
                            MediaUtils
                                .getContentUri(context, safeUri)
                        } else {
                            safeUri
                        }

                        contentUri?.let {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                MediaUtils.getMimeType(imageUrl)?.let { it1 ->
                                    setDataAndType(
                                        contentUri,
                                        it1
                                    )
                                }
                                // NO_HISTORY keeps the viewer off the back stack, and
                                // GRANT_READ_URI_PERMISSION lets the viewer read a content Uri
                                // owned by this app.
                                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            context.startActivity(intent)
                        } ?: Toast.makeText(context, R.string.file_not_available, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.message
                    }
                }, contentScale = ContentScale.Inside, error = painterResource(R.drawable.ic_file))
        }
    }
}

/**
 * Top bar showing the chat title and a back icon. The Close action sets the shared
 * showCloseChatDialog flag instead of closing the chat directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton(
    navController: NavHostController, subject: String, showCloseChatDialog: MutableState<Boolean>, status: String
) {
    TopAppBar(title = { TopBarWithBackButtonTitleLambda(subject, status)() }, navigationIcon = {
        TopBarWithBackButtonIconLambda(navController)()
    }, actions = {
        // Only a chat from the history (a new chat has no status yet) that is not closed can be closed.
        if (status.isNotEmpty() && status != "Closed") TextButton(onClick = { showCloseChatDialog.value = true }) { Text(stringResource(R.string.close), color = colorResource(R.color.white)) }
    }, colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = colorResource(R.color.primary)))
}

/**
 * Draws one message bubble. Messages whose sendBy is "user" are aligned to the end and drawn in
 * teal. All others are aligned to the start and drawn in jewel.
 */
@Composable
fun ChatItem(message: MessageData) {
    val isMe = message.sendBy == "user"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp), verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .align(if (isMe) Alignment.End else Alignment.Start)
                .clip(RoundedCornerShape(48f, 48f, if (isMe) 0f else 48f, if (isMe) 48f else 0f))
                .background(if (isMe) colorResource(R.color.teal_200).copy(alpha = 0.3F) else colorResource(R.color.jewel).copy(alpha = 0.2F))
                .padding(6.dp)
        ) {
            Column {
                val mediaUrl = message.attachment
                // An attachment is rendered only when it is non-empty and URLUtil.isValidUrl
                // accepts it. Any other value is ignored, and only the text and time are shown.
                if (mediaUrl.isNotEmpty() && URLUtil.isValidUrl(mediaUrl)) {
                    ImageLoader.Builder(LocalContext.current).components {
                        add(VideoFrameDecoder.Factory())
                    }.build()
                    Intent(Intent.ACTION_VIEW, Uri.parse(mediaUrl))
                    val context = LocalContext.current
                    ImageOrVideo(mediaUrl)
                }
                if (message.content.isNotEmpty()) {
                    val contentResult = message.content
                    Text(contentResult)
                }
                // The timestamp line is skipped when createdAt is null or empty. Otherwise it is
                // formatted by MediaUtils and aligned to the end of the bubble.
                message.createdAt?.let {
                    if (it.isNotEmpty()) {
                        val formattedTime = MediaUtils.formatTimestamp(it)
                        Text(
                            formattedTime,
                            modifier = Modifier.align(Alignment.End),
                            color = colorResource(R.color.black_50),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}


/**
 * Fills the available space and centers the message in red. It is drawn in the same parent as the
 * chat list, so it can overlay it.
 */
@Composable
fun ShowError(value: String) {
    Row(Modifier
        .fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        Text(value, color = Color.Red, fontSize = 16.sp, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * When show is false, nothing is composed at all, so the space collapses instead of leaving a
 * blank area.
 */
@Composable
fun ShowLoader(show: Boolean) {
    if (show) {
        Row(Modifier
            .fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            CircularProgressIndicator(modifier = Modifier.size(60.dp))
        }
    }
}

/**
 * Shows a 120 dp card with a spinner and the processing text while show is true.
 */
@Composable
fun ShowCompressionLoader(show: Boolean) {
    if (show) {
        Column(Modifier
            .height(120.dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Card(
                modifier = Modifier
                    .height(120.dp)
                    .fillMaxWidth()
                    .padding(16.dp), shape = RoundedCornerShape(16.dp), elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)) {
                Row(Modifier.fillMaxSize().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp))
                    Text(stringResource(R.string.text_processing), modifier = Modifier.padding(start = 16.dp))
                }
            }
        }
    }
}


/**
 * Resolves the picked video into a file path and starts the compression work on the IO dispatcher.
 * result.value must be non-null when this is called, because the !! throws otherwise.
 */
fun compressVideo(context: Context, result: MutableState<Uri?>, viewModel: ChatViewModel, message: String, queryId: String, fromSupportTeam: Boolean, status: String) {
    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and above, the content is copied into app storage and that copy's path is
        // used. If the copy fails and returns null, the function returns without starting any
        // work.
        copyUriToFile(context, result.value!!) ?: return
    } else {
        // Below API 30, the path comes from the MediaStore DATA column and may be an empty string
        // when nothing matches.
        getRealPath(context, result.value!!)
    }
    val outputDir = File(context.getExternalFilesDir(null), "CompressedVideos")
    if (!outputDir.exists()) {
        outputDir.mkdirs()
    }
    // Every call writes to the same file name, compressed_video.mp4, inside the app-specific
    // external CompressedVideos folder.
    val dest = File(outputDir, "compressed_video.mp4").absolutePath
    // A new CoroutineScope is created on each call and is not tied to the composition, so the work
    // continues after the screen leaves.
    CoroutineScope(Dispatchers.IO).launch {
        ChatScreenKtCompressVideo1(viewModel, path, dest, result, context, fromSupportTeam, message, queryId, status)(this)
    }
}

/**
 * Copies the content behind uri into the app's private files directory under its display name. It
 * returns the new path, or null when the stream copy throws.
 */
fun copyUriToFile(context: Context, uri: Uri): String? {
    val contentResolver = context.contentResolver
    val cursor = contentResolver.query(uri, null, null, null, null)
    // The query and cursor reads are outside the try block, so a null cursor or a missing display
    // name column throws to the caller instead of returning null.
    val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
    cursor.moveToFirst()
    // Wrapping the display name in File(...).name keeps only the last path segment, so "a/b.mp4"
    // is saved as "b.mp4". Two sources with the same name overwrite each other.
    val fileName = File(cursor.getString(nameIndex)).name
    val fileSize = cursor.getLong(sizeIndex).toString()
    cursor.close()
    val outputFile = File(context.filesDir, fileName)
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    try {
        inputStream = contentResolver.openInputStream(uri)
        outputStream = FileOutputStream(outputFile)
        // The buffer is capped at 1 MiB. If available() reports 300000, the buffer is 300000
        // bytes; if it reports 5000000, the buffer is 1048576 bytes.
        val bufferSize = Math.min(inputStream!!.available(), 1024 * 1024)
        // available() may report 0, which would make every read return 0
        val buffer = ByteArray(if (bufferSize > 0) bufferSize else 1024 * 1024)
        var length: Int
        while (inputStream.read(buffer).also { length = it } != -1) {
            outputStream.write(buffer, 0, length)
        }
        val fileLength = outputFile.length()
        inputStream.close()
        outputStream.close()
        val newFilePath = outputFile.path
        outputFile.length()
    } catch (e: Exception) {
        // A partly written file is deleted before returning null, so a failed copy leaves no
        // truncated file behind.
        outputFile.delete()
        return null
    } finally {
        inputStream?.close()
        outputStream?.close()
    }
    // The path is returned only when the copy finished without an exception.
    return outputFile.path
}

/**
 * Reads the MediaStore DATA column for uri and returns an empty string when the query yields null
 * or no rows.
 */
fun getRealPath(context: Context, uri: Uri): String {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    var path = ""
    context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            path = cursor.getString(columnIndex)
        }
    }
    return path
}

/**
 * Starts the image attachment work on the IO dispatcher in a scope created for this call. The
 * subject, content, new-chat flag and id are passed through unchanged.
 */
fun compressImage(context: Context, attachment: MutableState<Uri?>, viewModel: ChatViewModel, subject: String?, content: String, isNewChat: Boolean, id: String?) {
    CoroutineScope(Dispatchers.IO).launch {
        ChatScreenKtCompressImage1(viewModel, attachment, context, isNewChat, subject, content, id)(this)
    }
}

/**
 * Welcome page: the bot image and greeting are centered between two weighted spacers, with the
 * start button below them.
 */
@Composable
fun WelcomeContent(viewModel: ChatViewModel) {
    Column(Modifier
        .fillMaxSize()
        .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The two spacers with weight 1f share the free height equally, which keeps the image and
        // greeting vertically centered on any screen size.
        Spacer(modifier = Modifier.weight(1f))
        Image(painter = painterResource(R.drawable.ic_chat_bot), "", modifier = Modifier
            .clip(RoundedCornerShape(400f, 400f, 400f, 400f))
            .background(colorResource(R.color.primary))
            .size(200.dp)
            .padding(40.dp))
        Text(stringResource(R.string.how_can_i_help_you_today), color = colorResource(R.color.primary), fontSize = 33.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.weight(1f))
        // The button leaves the welcome page and starts a new chat (connected).
        Button(onClick = ChatScreenKtWelcomeContent11(viewModel), modifier = Modifier.size(200.dp, 50.dp), colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.primary), contentColor = colorResource(R.color.white)
        )) {
            Text(stringResource(R.string.start_chat))
        }
    }
}
