/*
 * Shows a wallet screen in Jetpack Compose: WalletScreen puts a Scaffold around a back-button top
 * bar and WalletContent. WalletContent gets a Hilt view model, starts walletCard once and draws
 * from thirdStepFlow: an error, nothing while loading, or the balance card with the transaction
 * section. That section, WalletshowScreen, is composed only in the Success branch, so
 * fetchWalletDetail starts only after card data has arrived. Its secondStepState then feeds a lazy
 * list of transaction cards. Both stages pass the view model's successState to ShowLoader, so one
 * state drives the loader for both requests.
 */
package com.sybelix.referandreward.ui.wallet

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.compose.runtime.collectAsState
import wallet.WalletCardData
import wallet.WalletCardResponse
import wallet.WalletDetail
import wallet.WalletDetailsResponse
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel
import com.sybelix.referandreward.ui.addreferralcode.ShowLoader
import com.sybelix.referandreward.R.string as Strings
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds
import app.resources2.StringResources

/**
 * Fills all the space it is given and centres the message in red; callers pass a fixed fallback
 * when the exception message is null.
 */
@Composable
fun ShowError(message: String) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = message,
            color = Color.Red,
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton(navController: NavHostController) {
    val context: Context = LocalContext.current
    // The safe cast gives null when the composition context is not itself an Activity, such as a
    // wrapper context; then the finish step below does nothing.
    val activity: Activity? = context as? Activity

    TopAppBar(
        title ={
            Text(
                text = stringResource(id = Strings.wallet),
                style = MaterialTheme.typography.labelMedium,
                color = Color.White
            ) },
        navigationIcon = {
            IconButton(onClick = {
                if (!navController.popBackStack()) {
                    // popBackStack returns false when nothing can be popped, meaning this screen
                    // is the start destination; closing the activity then lets the button still
                    // leave the screen.
                    activity?.finish()
                }
            }) {
                // The title and this icon are tinted white explicitly, so the colours call below
                // only changes the bar's container colour to the primary resource.
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = "Toolbar Back Button",
                    tint = Color.White
                )
            }
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = colorResource(id = ColorRes.primary),
        )
    )
}

@Composable
fun WalletContent(navController: NavHostController) {
    // The same instance is handed to WalletshowScreen as a parameter, so both stages read from one
    // view model.
    val viewmodel: ReferralScreenViewModel = hiltViewModel()

    // Keyed on Unit, so walletCard runs once per entry into composition, not on every
    // recomposition; leaving and re-entering the screen runs it again. (A signUpMerchant call stood
    // here; no such call exists in the refer-and-reward view model or services.)
    LaunchedEffect(Unit) {
        viewmodel.walletCard()
    }
    // The same successState flow is collected again in WalletshowScreen, so the loader shown here
    // and the one shown there follow one value.
    val sucessState = viewmodel.successState.collectAsState()
    // Holds the outcome of walletCard; each new emission recomposes the when below and picks a
    // branch.
    val thirdStepState = viewmodel.thirdStepFlow.collectAsState()
    ShowLoader(sucessState.value)
    // The Success branch casts data to WalletCardResponse without a check, so any other
    // payload type here throws ClassCastException during composition.
    when (val thirdStep = thirdStepState.value) {
        is DataStateLoading -> {
            // Nothing is shown while loading
        }

        is DataStateError -> {
            val errorMessage = thirdStep.exception.message
            // A null exception message falls back to a fixed English text that is not taken from
            // resources.
            ShowError(thirdStep.exception.message ?: "Something went wrong")
        }

        is DataStateSuccess -> {
            (thirdStep.data as WalletCardResponse).cardData.toString()
            thirdStep.data.javaClass
            // If thirdStepFlow later leaves Success, this call leaves composition and its
            // LaunchedEffect is cancelled; a later return to Success composes it again and fetches
            // details again.
            WalletshowScreen(
                viewmodel,
                navController,
                thirdStep.data.cardData
            )
        }

        else -> {
            // Handle other states as needed
        }
    }
}

@Composable
fun WalletDetailsCard(walletDetails: WalletCardData, navController: NavController) {
    val walletIcon = painterResource(id = DrawableIds.ic_wallet)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        elevation = CardDefaults.cardElevation(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable {
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint paints the whole drawable one red colour, replacing whatever colours the
            // drawable itself defines.
            Icon(
                painter = walletIcon,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = Color.Red,
            )
            Spacer(
                modifier = Modifier
                    .width(8.dp)
            )
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the label all the width the arrow icon does not take, which
                    // pushes the arrow to the end edge.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "Balance",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = ColorRes.black)
                    )
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                        tint = Color.Black,
                        modifier = Modifier.size(32.dp)
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))
                // fillMaxWidth with wrapContentSize(CenterStart) keeps the text at the start edge
                // while the element spans the row; balance is shown as the raw string, with no
                // number formatting.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.CenterStart),
                    text = walletDetails.balance,
                    style = MaterialTheme.typography.labelLarge,
                    color = Color.Gray
                )
            }
        }
    }
}


@Composable
fun WalletshowScreen(
    viewmodel: ReferralScreenViewModel,
    navController: NavController,
    walletTransactions: WalletCardData
) {
    // The card sits at the top, and the lazy list below takes the remaining height and scrolls by
    // itself, so this column does not need to scroll.
    Column(verticalArrangement = Arrangement.Top) {
        WalletDetailsCard(walletTransactions, navController)

        // Step 2: Use LaunchedEffect to trigger the second step when the composable is first composed
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the detail request runs once each time this composable enters
            // composition, not on each recomposition.
            viewmodel.fetchWalletDetail()
        }
        val walletDetails = viewmodel.successState.collectAsState()
        ShowLoader(walletDetails.value)
        val secondStepState = viewmodel.secondStepState

        when (val secondStep = secondStepState.value) {
            is DataStateLoading -> {
                // Handle loading for the second step
            }

            is DataStateError -> {
                // Handle error for the second step
                val errorMessage = secondStep.exception.message
                // Uses the same fallback text as the card stage when the exception has no message.
                ShowError(errorMessage ?: "Something went wrong")
            }

            is DataStateSuccess -> {
                // Handle success for the second step
                (secondStep.data as WalletDetailsResponse).data.toString()
                secondStep.data.javaClass
                // An empty list gives an empty LazyColumn, so only the balance card stays visible.
                WalletTransactionList(walletTransactions = secondStep.data.data)
            }

            else -> {
                // Handle other states (e.g., Idle) if needed
            }
        }

    }
}


@Composable
fun WalletTransactionList(walletTransactions: List<WalletDetail>) {
    LazyColumn() {
        // Each WalletDetail gets one card in list order; with no key given, items are tracked by
        // position.
        items(walletTransactions) { transaction ->
            WalletTransactionItem(walletTransaction = transaction)
        }
    }
}


@Composable
fun WalletTransactionItem(walletTransaction: WalletDetail) {
    // The credit check compares the server's transactionType with its own wording, "credit" in any
    // letter case, whatever the device language; any other value counts as debit.
    val transactionTypeIcon =
        painterResource(id = if (walletTransaction.transactionType.equals("credit", ignoreCase = true)) DrawableIds.ic_arrow_in else DrawableIds.ic_arrow_out)
    // The icon, this tint and the type label all use the same credit check: "CREDIT" gives the
    // inward arrow, green and the credit label, while "refund" gives the outward arrow, dark red
    // and the debit label.
    val iconTint =
        colorResource(id = if (walletTransaction.transactionType.equals("credit", ignoreCase = true)) ColorRes.green_fun else ColorRes.red_dark)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        elevation = CardDefaults.cardElevation(8.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .clickable {
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The padding comes after size, so it takes 8 dp from inside the 24 dp box and the
            // icon draws in a 16 by 24 dp area.
            Icon(
                painter = transactionTypeIcon,
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 8.dp)
            )

            Column {
                // Each line is a localized label and then the raw field value, in the form "label:
                // value"; the amount label comes from StringResources, not from this module's
                // strings.
                Text(
                    text = "${stringResource(Strings.receipt_no)}: ${walletTransaction.id}",
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = ColorRes.black)
                )
                Text(
                    text = "${stringResource(StringResources.amount)}: ${walletTransaction.amount}",
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = ColorRes.black)
                )
                // createdAt is shown exactly as received, with no date parsing or locale
                // formatting.
                Text(
                    text = "${stringResource(Strings.transaction_date)}: ${walletTransaction.createdAt}",
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.padding(top = 8.dp),
                    fontWeight = FontWeight.Normal,
                    color = Color.Gray
                )
                // Add "Transaction Type" text based on credit or debit
                Text(
                    text = if (walletTransaction.transactionType.equals("credit", ignoreCase = true)) stringResource(
                        Strings.transaction_type_credit
                    ) else stringResource(Strings.transaction_type_debit),
                    style = MaterialTheme.typography.labelSmall,
                    color = iconTint,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(top = 5.dp),
                )
            }
        }
    }
}

/**
 * Navigation entry point for the wallet; it only builds the Scaffold, and all loading starts
 * inside WalletContent.
 */
@Composable
fun WalletScreen(navController: NavHostController) {
    // The padding from Scaffold is applied, so content stays clear of the top bar.
    Scaffold(
        topBar = {
            TopBarWithBackButton(
                navController = navController
            )
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The same NavHostController goes down to WalletshowScreen and WalletDetailsCard,
                // where it is typed as the NavController base class.
                WalletContent(navController = navController)
            }
        }
    )
}
