/*
 * Builds the chatbot home in Compose. HomeScreen lays out a Scaffold whose slots call lambda
 * builders; its content leads to ShowList. ShowList starts the first load and pairs SearchView
 * with a LazyColumn of rows. The search text lives in ShowList's remembered state, and each change
 * recomposes the list with the new text. Each builder, such as HomeScreenFabLambda, returns a
 * lambda that is invoked on the spot, so the slot content is created again on every recomposition.
 */
package com.sybelix.chatbot.ui.home

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.resources5.StringResources
import model.QueryRecord
import com.sybelix.chatbot.R.color as ColorRes

/**
 * The chatbot home: the user's queries, searchable, with a button that opens a new chat.
 * Written from its callers (navigation host, the recompose wrappers and the scaffold/list/row
 * contents beside it); the layout follows the crop doctor's home and the chat screen.
 */
@Composable
fun HomeScreen(navController: NavHostController, viewModel: ChatBotHomeViewModel = hiltViewModel()) {
    Scaffold(
        topBar = { TopBarWithBackButton() },
        floatingActionButton = { HomeScreenFabLambda(navController)() },
        content = { HomeScreenScaffoldLambda(navController, viewModel)(it) }
    )
}

@Composable
fun HomeContent(navController: NavHostController, viewModel: ChatBotHomeViewModel) {
    ShowList(viewModel = viewModel, navController = navController)
}

/** The query list below a search field; loads the current page when first shown. */
@Composable
fun ShowList(viewModel: ChatBotHomeViewModel, navController: NavHostController) {
    // Keyed on Unit, the load effect runs once when ShowList enters composition, not on
    // recomposition. It runs again only if ShowList leaves the composition and comes back.
    LaunchedEffect(Unit, ShowListLoadEffect(viewModel))
    // remember keeps the text across recompositions but not across configuration changes; the text
    // starts empty.
    val searchState = remember { mutableStateOf(TextFieldValue("")) }
    Column(modifier = Modifier.fillMaxSize()) {
        SearchView(state = searchState, placeHolder = "Search")
        // The current query text is read here, so typing recomposes ShowList and rebuilds the list
        // content with that text.
        LazyColumn(
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ShowListLazyLambda(viewModel, searchState.value.text, navController)
        )
    }
}

@Composable
fun SearchView(state: MutableState<TextFieldValue>, placeHolder: String) {
    // The 12 dp padding sits outside the card and spaces the rounded search field from the screen
    // edges.
    Box(modifier = Modifier.padding(12.dp)) {
        Card(
            shape = RoundedCornerShape(30.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorRes.white))
        ) {
            // this is the Card's ColumnScope, which is handed to the field builder.
            SearchFieldLambda(state, placeHolder)(this)
        }
    }
}

/** One query row; a tap opens its chat. */
@Composable
fun QueryListItem(record: QueryRecord, viewModel: ChatBotHomeViewModel, navController: NavHostController) {
    // A Card with onClick is Material 3's clickable overload, so the whole row is the tap target.
    Card(
        onClick = QueryItemNavigateLambda(navController, record),
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorRes.white))
    ) {
        QueryListItemContent(record)(this)
    }
}

/** Trailing space so the floating button does not cover the last row. */
@Composable
internal fun ListEndSpacer() {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * TopAppBar is experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton() {
    TopAppBar(
        title = { Text(text = stringResource(StringResources.chatbot_name)) },
        // Null when the context is not an Activity, in which case the back button does nothing.
        navigationIcon = { TopBarContentLambda(LocalContext.current as? Activity)() },
        colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = colorResource(ColorRes.primary))
    )
}

@Composable
fun ShowError(msg: String) {
    // The row fills the screen and centres the message both ways.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(text = msg, color = Color.Red, fontSize = 16.sp, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun ShowLoader(loading: Boolean) {
    // When loading is false nothing is emitted, so the loader takes no space.
    if (loading) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator(modifier = Modifier.size(60.dp))
        }
    }
}
