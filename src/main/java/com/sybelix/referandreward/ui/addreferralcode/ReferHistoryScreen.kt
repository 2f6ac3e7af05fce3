/*
 * Shows a history of referral point entries inside a Scaffold whose top bar has a back button. The
 * body gets a Hilt view model, asks it to fetch data once, and passes its successState to
 * ShowLoader. It then branches on fourthStepState: a success with entries becomes a lazy list of
 * cards, and an empty success becomes a centred "no history" message with an image. Each card
 * picks its arrow and colour from whether the entry's transaction type reads as credit. The
 * loading and error branches draw nothing in this body.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.sybelix.referandreward.R
import app.referral.PointEntryPresentation
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading

@Composable
fun ReferHistoryContent(navController: NavHostController) {
    val model = hiltViewModel<ReferralScreenViewModel>()
    // Keyed on Unit, the fetch runs when this composable enters composition, not on each
    // recomposition; leaving and returning to the screen starts it again.
    LaunchedEffect(Unit) { model.fourthStepGetData() }
    val successState by model.successState.collectAsState()
    ShowLoader(successState)
    // Reading the delegated state during composition subscribes this function, so a new fetch
    // result recomposes the when below.
    val fourthStepState by model.fourthStepState
    when (fourthStepState) {
        is DataStateLoading -> {  }
        is DataStateError -> {
            (fourthStepState as DataStateError).exception.message
        }
        is DataStateSuccess -> {
            (fourthStepState as DataStateSuccess).data.toString()
            // The success payload is used as a list of point entries, and its emptiness decides
            // between the list and the placeholder.
            val data = (fourthStepState as DataStateSuccess).data as List<PointEntryPresentation>
            if (data.isNotEmpty()) {
                ReferHistoryList(walletTransactions = data)
            } else {
                // Fills the available area and centres both children, so the placeholder sits
                // mid-screen below the top bar.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.no_history_found),
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        modifier = Modifier
                            .padding(
                                bottom = 8.dp
                            )
                    )
                    // Reuses the heading string as the content description, so a screen reader
                    // announces the same message as the visible text.
                    Image(
                        painter = painterResource(R.drawable.no_data),
                        contentDescription = stringResource(R.string.no_history_found),
                        modifier = Modifier.size(120.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun ReferHistoryList(walletTransactions: List<PointEntryPresentation>,) {
    // Composes only the rows currently on screen, so long histories are not all built at once.
    LazyColumn {
        items(walletTransactions) { pointEntry ->
            ReferHistoryListItem(pointEntry)
        }
    }
}

@Composable
fun ReferHistoryListItem(pointEntry: PointEntryPresentation,) {
    // The comparison uses the server's own wording, so a transaction type counts as credit when it
    // is "credit" in any letter case, whatever the device language. Any other value, including an
    // empty one, gets the outgoing arrow and red colour.
    val creditString = "credit"

    // Entries whose type is the server's credit wording are shown as incoming
    val arrowIcon = if (pointEntry.transactionType.equals(creditString, ignoreCase = true)) {
        painterResource(R.drawable.ic_arrow_in)
    } else {
        painterResource(R.drawable.ic_arrow_out)
    }
    // Uses the same test as the icon, so arrow and colour always agree: "CREDIT" gives the inward
    // arrow in green, and "debit" gives the outward arrow in red.
    val iconColor = if (pointEntry.transactionType.equals(creditString, ignoreCase = true)) {
        colorResource(R.color.green_fun)
    } else {
        colorResource(R.color.red_dark)
    }

    Card(modifier = Modifier.fillMaxWidth().padding(8.dp), elevation = CardDefaults.cardElevation(defaultElevation = 8.dp) ,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is null because the text next to it already names the type, and the
            // tint matches the arrow to that text.
            Icon(painter = arrowIcon, contentDescription = null, tint = iconColor)
            // Shows the transaction type exactly as it arrived, without changing its letter case.
            Text(
                text = pointEntry.transactionType,
                color = iconColor,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

@Composable
fun ReferHistoryScreen(navController: NavHostController) {
    Scaffold(
        topBar = {
            TopBarWithBackButtonReferHistory(navController)
        },
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // Applying the Scaffold's inner padding here keeps the list and placeholder from
                // drawing under the top bar.
                ReferHistoryContent(navController)
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButtonReferHistory(navController: NavHostController) {
    val context = LocalContext.current

    // The cast yields null when the context is not an Activity, and the finish call below is then
    // skipped.
    val activity = context as? Activity

    TopAppBar(
        title = { Text(text = "Refer History") },
        navigationIcon = {
            IconButton(onClick = {
                if (!navController.popBackStack()) {
                    // popBackStack returns false when there is no entry to return to, so the
                    // hosting activity is closed instead and the back button still leaves the
                    // screen.
                    activity?.finish()
                }
            }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = colorResource(R.color.primary),
        )
    )
}
