/*
 * Builds the doctor home screen in Compose: HomeScreen sets up a Scaffold with a top bar, a bottom
 * navigation bar, a centred docked FAB and content, all sharing one DoctorHomeViewModel.
 * ShowAgriPostList reads isPostsMode to choose between the queries list and the posts list. On
 * entry, each mode starts a load, and each shows a search card, a filter icon that opens
 * QueryFilterDialog, and a LazyColumn of QueryAllListItem. Each item keeps its own like state,
 * works out ownership from the stored user id, and sends like and delete events back to the view
 * model.
 */
package com.sybelix.doctor.ui.home

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.sybelix.doctor.ui.utils.QueryFilterDialog
import com.sybelix.doctor.ui.navigation.BottomNavigationBar
import com.sybelix.doctor.R.color as Colors
import com.sybelix.doctor.R.drawable as Drawables
import app.support.CardRecord

/**
 * Composes nothing while showDialog is false; the dialog closes only when the caller flips that
 * flag, typically from onConfirm or onCancel.
 */
@Composable
fun DeleteMessageDialog(showDialog: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit) {
    if (showDialog) {
        // The empty dismiss handler means tapping outside or pressing back leaves the dialog open,
        // so the user must choose a button.
        Dialog(onDismissRequest = {}) {
            DeleteMessageDialog2(onConfirm, onCancel)()
        }
    }
}

/**
 * The modal flag is remembered here, above the list, so it survives recomposition and is shared by
 * both list modes for opening and closing the filter dialog.
 */
@Composable
fun HomeContent(navController: NavHostController, viewModel: DoctorHomeViewModel) {
    // State for modal visibility
    val isModalVisible = remember { mutableStateOf(false) }
    ShowAgriPostList(viewModel, navController, isModalVisible) // Pass viewModel
}

/**
 * The view model and the two navigation controllers are created once here and handed to every
 * Scaffold slot.
 */
@Composable
fun HomeScreen(rootNavController: NavHostController) {
    // This controller is separate from rootNavController; the bottom bar receives both, so tab
    // navigation and app-level navigation stay apart.
    val homeNavController  = rememberNavController()
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the top bar, bottom
    // bar and content all see the same state.
    val viewModel: DoctorHomeViewModel = hiltViewModel()

        // This is the Material (not Material3) Scaffold, which supports a docked FAB; the content
        // padding `it` is passed on to the function HomeSurface returns.
        Scaffold(
            topBar = { TopBarWithBackButtonWrapper(viewModel)() },
            bottomBar = { BottomNavigationBar(homeNavController,viewModel,rootNavController) },
            floatingActionButton = { HomeFab(rootNavController)() },
            floatingActionButtonPosition = FabPosition.Center,
            isFloatingActionButtonDocked = true,
            content = { HomeSurface(rootNavController,viewModel)(it) },
            )
}

/**
 * Renders one record as a PostCard with optimistic like handling and a confirm-before-delete
 * dialog.
 */
@Composable
fun QueryAllListItem(record: CardRecord, viewModel: DoctorHomeViewModel, navController: NavHostController) {
    record.toString()
    // UI states
    val isLiked = remember(record) { mutableStateOf(record.userLiked) }
    // onLikeClicked below flips isLiked and adjusts this count: liked with 5 likes becomes unliked
    // with 4, and UpdateLikeCount carries the new state. If userLiked or likes is null, the let
    // blocks skip both the card and the delete dialog.
    val likeCount = remember(record) { mutableStateOf(record.likes) }
    val showMenuDelete = remember { mutableStateOf(false) }
    // Keyed on _id so the delete event targets the id of the record currently shown.
    val messageToDeleteId = remember(record._id) { mutableStateOf(record._id) }
    // Set by onDeleteClicked; both dialog buttons clear it.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Share work runs in this scope, which is cancelled when the item leaves composition.
    val scope = rememberCoroutineScope()
    // Filled with the value emitted by userIdFlow; ownership is decided by comparing it with the
    // sender of the first message.
    val currentQuery = remember { mutableStateOf("") }
    val belongsToDoctor = remember { mutableStateOf(false) }

    // Observe current query from ViewModel
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, so collection starts once per item and keeps updating currentQuery
        // until the item leaves composition.
        viewModel.dataStore.userIdFlow().collect { currentQuery.value = it }
    }

    // Check ownership
    belongsToDoctor.value = currentQuery.value == record.firstMessage!![0].sender

    // Use nullable-to-non-null property access to avoid smart cast errors
    isLiked.value?.let { likedState ->
        likeCount.value?.let { countState ->
            PostCard(
                post = record.copy(likes = countState, userLiked = likedState),
                onLikeClicked = {
                    val liked = isLiked.value == true
                    isLiked.value = !liked
                    likeCount.value = (likeCount.value ?: 0) + if (liked) -1 else 1
                    viewModel.setStateEvent(UpdateLikeCount(record._id.toString(), !liked))
                },
                // The route is built by ChatNavigationAction; the owned flag marks the doctor's
                // own post.
                onRepliesClicked = ChatNavigationAction(navController, record, belongsToDoctor),
                onShareClicked = { scope.launch { shareRecordDetails(record, context) } },
                onDeleteClicked = { showDeleteDialog.value = true },
                showShare = !viewModel.isPostsMode.value,
                repliesCount = record.chatCount ?: 0,
                userId = currentQuery.value
            )
        }
        // Stays hidden unless showDeleteDialog turns true; confirming deletes by the id of the
        // record currently shown, and the view model reloads the list once that is done.
        DeleteMessageDialog(
            showDialog = showDeleteDialog.value,
            onConfirm = {
                showDeleteDialog.value = false
                viewModel.setStateEvent(DeleteQueryByQueryIdEvent(messageToDeleteId.value.toString()))
            },
            onCancel = { showDeleteDialog.value = false }
        )
    }

    // LaunchedEffect(Unit) shows the toast once each time this branch enters composition, not on
    // every recomposition.
    if (showMenuDelete.value) {
        LaunchedEffect(Unit) {
            Toast.makeText(context, "Item clicked: ${record.userName}", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Wraps SearchField in a white card with fully rounded 30dp corners and 12dp outer padding.
 */
@Composable
fun SearchView(viewModel: DoctorHomeViewModel, placeHolder: String) {

    Box(modifier = Modifier.padding(12.dp)) {

        Card(
            shape = RoundedCornerShape(30.dp), // Ensures the border is fully rounded
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = Colors.white)
            ),
            content = { SearchField(viewModel, placeHolder) }
        )



    }
}

/**
 * Both branches share one layout; only the startup call, the filter state and the backing list
 * differ.
 */
@Composable
fun ShowAgriPostList(viewModel: DoctorHomeViewModel, navController: NavHostController, showDialog: MutableState<Boolean>) {
   // Reading .value here subscribes this composable, so it recomposes when loading or isPostsMode
   // changes.
   val isLoading = viewModel.loading.value
    val showAllQueries = !viewModel.isPostsMode.value

    // The loader is drawn before the list in the same parent, with fillMaxSize, whenever loading
    // is true.
    ShowLoader(isLoading)

    if (showAllQueries) {

        // Runs once when the queries branch enters composition; switching modes away and back
        // re-triggers search("").
        LaunchedEffect(Unit) {
            viewModel.search("")
        }
        // Picking an option stores it in queriesFilter and then calls refresh() to reload.
        if (showDialog.value) {
            QueryFilterDialog(
                value = viewModel.queriesFilter.value,
                setShowDialog = { showDialog.value = it },
                setValue = { selectedOption  ->
                    viewModel.queriesFilter.value = selectedOption
                    viewModel.refresh()

                }
            )
        }
        // Each branch remembers its own list state, so switching modes starts the other list from
        // the top.
        val listState = rememberLazyListState()

        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier

        ) {

            // Top bar with SearchView
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SearchView
                SearchView(viewModel, placeHolder = "Search")

                // Filter Icon
                Icon(
                    painter = painterResource(id = Drawables.ic_filter_),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            onClick = { showDialog.value = true })
                        .clip(RoundedCornerShape(5.dp)) // Rounded corners
                        .background(colorResource(Colors.primary)) // Background color
                        .padding(10.dp),// Padding inside the background,
                    tint = colorResource(id = Colors.white) // Icon color
                )
            }

            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are addressed by index over the current size; a null entry composes
                // nothing.
                val records = viewModel.queries
                // Render initialized items if they exist
                items(records.size) { index ->
                    val record = records[index]
                    record?.let {
                        QueryAllListItem(it, viewModel, navController)
                    }
                }
            }
        }
    } else {


        // The posts branch loads with refresh() on entry instead of search(""), and it also
        // re-runs whenever the mode switches back.
        LaunchedEffect(Unit) {
            viewModel.refresh()
        }
        // Writes postsFilter, leaving queriesFilter untouched, so each mode keeps its own filter
        // choice.
        if (showDialog.value) {
            QueryFilterDialog(
                value = viewModel.postsFilter.value,
                setShowDialog = { showDialog.value = it },
                setValue = { selectedOption  ->
                    viewModel.postsFilter.value = selectedOption
                    viewModel.refresh()

                }
            )
        }

        val query = remember { mutableStateOf(TextFieldValue("")) }

        val listState = rememberLazyListState()

        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier

        ) {

            // Top bar with SearchView
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SearchView
                SearchView(viewModel, placeHolder = "Search")

                // Filter Icon
                Icon(
                    painter = painterResource(id = Drawables.ic_filter_),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            onClick = { showDialog.value = true })
                        .clip(RoundedCornerShape(5.dp)) // Rounded corners
                        .background(colorResource(Colors.primary)) // Background color
                        .padding(10.dp),// Padding inside the background,
                    tint = colorResource(id = Colors.white) // Icon color
                )
            }

            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Same rendering as the queries list, but backed by viewModel.posts.
                val records = viewModel.posts
                // Render initialized items if they exist
                items(records.size) { index ->
                    val record = records[index]
                    record?.let {

                        QueryAllListItem(it, viewModel, navController)

                    }
                }
            }


        }

    }
}

/**
 * Centres a red message in all available space.
 */
@Composable
fun ShowError(msg: String) {
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The explicit fontSize and color override the matching values from bodySmall.
        Text(
            text = msg,
            color = Color.Red,
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Composes nothing when isLoading is false, so callers can invoke it on every recomposition.
 */
@Composable
fun ShowLoader(isLoading: Boolean) {
    if (isLoading) {
        Row(
            modifier = Modifier.fillMaxSize(),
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
 * Shows a fixed "Agri Post" title bar whose back icon closes the hosting activity rather than
 * popping a navigation stack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton(viewModel: DoctorHomeViewModel) {
    val context = LocalContext.current
    // The safe cast yields null when the context is not an Activity, and then tapping back does
    // nothing.
    val activity = context as? Activity

    // Only the container colour is set, to the app's primary colour; all other colours use the
    // medium top app bar defaults.
    TopAppBar(
        title ={ Text(text = "Agri Post") },
        navigationIcon = {
            IconButton(onClick = { activity?.finish() }) { // Close the activity when clicked
                Icon(
                    painter = painterResource(id = Drawables.ic_back_arrow),
                    contentDescription = "Back"
                )
            }
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = colorResource(Colors.primary))
    )
}
