/*
 * Builds the refer-and-earn screen with Jetpack Compose. ReferralHomeScreen gets a Hilt
 * ReferralScreenViewModel and starts its effect once. When firstStepState succeeds, it passes the
 * list of ReferralInfoDetail to TabViewScreen, which copies the view model's requestFlow result
 * into remembered state and shows three tabs, picked by tap or horizontal drag: the code with a
 * share button, the milestone point rules, and a points summary with redeeming and history. The
 * collapsing top bar and the tab list share one LazyListState, so the list's scroll position sets
 * the bar's height and motion progress. Redeeming goes through a click that arms a latch, then a
 * Success on fifthStepState that fires one follow-up event and opens a dialog, then a requestFlow
 * result that refreshes eligibility.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.StringResources
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import androidx.hilt.navigation.compose.hiltViewModel
import app.referral.PointEntryPresentation
import app.referral.ReferralInfoDetail
import app.referral.ReferralDetailsModel
import app.referral.ReferralInfoDetailsResponse
import androidx.compose.ui.graphics.painter.Painter
import com.sybelix.referandreward.R
import app.resources2.DrawableIds
import com.sybelix.referandreward.R.raw as RawRes
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.ui.navigation.Screen

/**
 * A title bar that shows or hides two extra labels when tapped anywhere on it. The back button
 * first tries to go up the navigation stack. It finishes the activity only when navigateUp returns
 * false, meaning there is no destination to go up to, so back still leaves the screen at the
 * stack's root. When expanded, only the two label texts appear; no point values are drawn here.
 */
@Composable
fun CollapsibleHeader(
    navController: NavHostController,
    activity: Activity

) {
    // Held with plain remember, so it survives recomposition but starts collapsed again whenever
    // this composable leaves and re-enters composition.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isExpanded = !isExpanded }
            .background(colorResource(ColorRes.primary))
            .padding(8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = {
                if(!navController.navigateUp())
                    activity?.finish()
            }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Text(
                text = stringResource(StringResources.refer_and_earn),
                fontSize = 20.sp,
                color = Color.White,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        if (isExpanded) {
            // Content of the header when expanded
            Text(
                text = stringResource(StringResources.earned_reward_points),
                fontSize = 16.sp,
                color = Color.White,
                modifier = Modifier.padding(top = 8.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(StringResources.total_rewards),
                fontSize = 16.sp,
                color = Color.White,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}



/**
 * Draws the loader from successState and, below it, content chosen by firstStepState. Loading
 * draws nothing. A failure goes to ShowError, with a localized fallback when the exception has no
 * message. Success goes to TabViewScreen.
 */
@Composable
fun ReferralHomeScreen(navController: NavHostController) {
    val viewmodel: ReferralScreenViewModel = hiltViewModel()

    // Keyed on Unit, so the effect runs once when the screen enters composition, is not restarted
    // by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        with(ReferralHomeScreenEffect(viewmodel)) { invoke() }
    }

    // successState holds a Boolean; collectAsState recomposes this screen on each change, and
    // ShowLoader draws a full-screen spinner only while it is true.
    val successState = viewmodel.successState.collectAsState()
    ShowLoader(successState.value)
    val referralCodeState = viewmodel.firstStepState

    when (val state = referralCodeState.value) {
        is DataStateLoading -> Unit
        is DataStateError -> {
            ShowError(state.exception.message ?: stringResource(StringResources.text_something_went_wrong))
        }

        is DataStateSuccess -> {
            // The success payload is cast to ReferralInfoDetailsResponse, and any other payload
            // type throws ClassCastException here. An empty data list still reaches TabViewScreen.
            TabViewScreen(navController, viewmodel, (state.data as ReferralInfoDetailsResponse).data)
        }

        else -> Unit
    }
}

/**
 * Shows the code centred in bold 22 sp; a null code is drawn as an empty string rather than
 * skipped.
 */
@Composable
private fun referralCodeCard(referralCode: String?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = referralCode ?: "",
                modifier = Modifier.padding(start = 4.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp
            )
        }
    }
}

/**
 * Builds a plain-text ACTION_SEND intent whose message contains the code and wraps it in a
 * chooser, so the system asks which app to use each time instead of using a remembered default.
 * The context must be able to start activities; ReferralUI passes LocalContext.current.
 */
fun referralCodeOnClick(
    context: Context,
    referralCode: String,
) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, "Hey! Checkout the Acme Referral code $referralCode.")
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share referral code via"))
}

/**
 * Has no RowScope receiver, but it is called from a Button's content lambda, so its icon, spacer
 * and text are laid out side by side in the button's row.
 */
@Composable
private fun shareReferralCodeContent() {
    Icon(
        modifier = Modifier.size(20.dp),
        imageVector = Icons.Default.Share,
        contentDescription = "Share Icon",
        tint = colorResource(ColorRes.white)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        modifier = Modifier.padding(start = 5.dp),
        text = "Share Referral Code",
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Content of tab 0: an image, a bordered card with the code, the reward sentence and a full-width
 * share button. The code comes from TabViewScreen's copy of requestFlow, while pointPerRefer comes
 * from the ReferralInfoDetail, so the two are read from different view-model states.
 */
@Composable
fun ReferralUI(referralInfo: ReferralInfoDetail, referralCode: String) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = DrawableIds.ic_referral),
            contentDescription = null,
            modifier = Modifier
                .size(250.dp)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.width(32.dp))

        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Card(
                modifier = Modifier
                    .width(250.dp)
                    .border(1.5.dp, Color.LightGray, RoundedCornerShape(6.dp))
                    .padding(vertical = 4.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                referralCodeCard(referralCode = referralCode)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            // pointPerRefer fills the format placeholder of refer_text, so the sentence shows the
            // per-referral reward of the detail passed in.
            Text(
                text = stringResource(
                    StringResources.refer_text,
                    referralInfo.pointPerRefer
                ),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // The disabled colours equal the enabled ones, so the button looks the same in either
        // state; a click hands the current code and context to referralCodeOnClick.
        Button(
            onClick = { referralCodeOnClick(context, referralCode) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = ColorRes.primary),
                contentColor = colorResource(id = ColorRes.white),
                disabledContainerColor = colorResource(id = ColorRes.primary),
                disabledContentColor = colorResource(id = ColorRes.white)
            ),
            contentPadding = PaddingValues(vertical = 10.dp)
        ) {
            shareReferralCodeContent()
        }
    }
}


/**
 * Wraps the text in plain-text ClipData labelled "Copied Text" and sets it as the primary clip,
 * replacing what was on the clipboard, then shows a short toast. CopyableText calls it when the
 * text itself is tapped.
 */
private fun copyTextOnClick(
    clipboardManager: ClipboardManager,
    text: String?,
    context: Context
) {
    clipboardManager.let {
        // Create a ClipData object with the text
        val clipData = ClipData.newPlainText("Copied Text", text)

        // Copy the text to the clipboard
        it.setPrimaryClip(clipData)
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Same steps as copyTextOnClick; CopyableText calls this one from the copy icon.
 */
private fun copyIconOnClick(
    clipboardManager: ClipboardManager,
    text: String?,
    context: Context
) {
    clipboardManager.let {
        // Create a ClipData object with the text
        val clipData = ClipData.newPlainText("Copied Text", text)

        // Copy the text to the clipboard
        it.setPrimaryClip(clipData)
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Content of tab 1: one PointCard per milestone flag of every ReferralInfoDetail, in list order,
 * each followed by an 8 dp gap. The cards sit in a plain Column, so all of them are composed at
 * once rather than lazily.
 */
@Composable
fun EarnMorePointsUI(referralInfo: List<ReferralInfoDetail>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = DrawableIds.ic_earned_points),
            contentDescription = null,
            modifier = Modifier
                .size(250.dp)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.width(32.dp))

        Text(
            text = stringResource(StringResources.earn_more_points),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = stringResource(StringResources.complete_milestones),
            fontSize = 14.sp,
            color = Color.Black,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // Each flag string picks the label and description texts, and the status boolean on the
        // owning detail that marks the flag as received. For example, a flag "ListBusinessPoint"
        // with points 25 gives the business_point label, points "25" and isReceived from
        // listBusinessPointStatus. An unknown flag reuses the subscription texts and is drawn as
        // not received.
        referralInfo.forEach { info ->
            info.milestoneFlags.forEach {
                // Declared without values; every branch of the when below assigns all four, and
                // Kotlin checks this definite assignment before PointCard reads them.
                val label: String
                val description: String
                val points: String
                val isReceived: Boolean
                when (it.flag) {
                    "RegistrationPoint" -> {
                        label = stringResource(StringResources.registration)
                        description = stringResource(StringResources.earn_for_registration)
                        points = it.points.toString()
                        isReceived = info.registrationPointStatus
                    }

                    "SubscriptionPoint" -> {
                        label = stringResource(StringResources.subscription)
                        description = stringResource(StringResources.earn_for_subscription)
                        points = it.points.toString()
                        isReceived = info.subscriptionPointStatus
                    }

                    "ListBusinessPoint" -> {
                        label = stringResource(StringResources.business_point)
                        description = stringResource(StringResources.earn_for_business)
                        points = it.points.toString()
                        isReceived = info.listBusinessPointStatus
                    }

                    else -> {
                        label = stringResource(StringResources.subscription)
                        description = stringResource(StringResources.earn_for_subscription)
                        points = it.points.toString()
                        isReceived = false
                    }
                }

                PointCard(
                    title = label,
                    description = description,
                    points = points,
                    isReceived = isReceived
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Only the border shows the received state: the received colour at 80% alpha when isReceived is
 * true, light grey otherwise. Shape and elevation are the same in both cases.
 */
@Composable
fun PointCard(
    title: String,
    description: String,
    points: String,
    isReceived: Boolean
) {
    val cardShape = RoundedCornerShape(8.dp)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    val cardBorderStroke = BorderStroke(
        width = 1.5.dp,
        color = if (isReceived) colorResource(id = ColorRes.received).copy(alpha = 0.8f) else Color.LightGray
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = cardShape,
        elevation = cardElevation,
        border = cardBorderStroke
    ) {
        // PointCardContent builds a function from the four values, which is then called with the
        // card's ColumnScope.
        PointCardContent(isReceived, points, description, title)(this)
    }
}

/**
 * Draws the redeem tab's history inline. It asks hiltViewModel for a ReferralScreenViewModel
 * again; within the same ViewModelStoreOwner this returns the instance the screen already uses, so
 * fourthStepState and successState are shared with the rest of the tab. The effect receives this
 * LaunchedEffect's coroutine scope.
 */
@Composable
fun PointHistoryContent(navController: NavHostController) {
    val viewModel: ReferralScreenViewModel = hiltViewModel()

    LaunchedEffect(Unit) {
        PointHistoryContentEffect(viewModel)(this)
    }

    viewModel.successState.collectAsState()
    val walletTransactionsState = viewModel.fourthStepState

    // Loading draws nothing, so the history area stays empty until fourthStepState holds a result.
    when (val state = walletTransactionsState.value) {
        is DataStateLoading -> Unit

        is DataStateError -> {
            state.exception.message
        }

        is DataStateSuccess -> {
            // The cast is unchecked. Generic element types are erased at run time, so a list of
            // another element type passes here and fails only when an item is read as
            // PointEntryPresentation.
            val walletTransactions = state.data as List<PointEntryPresentation>
            // An empty list shows the centred no-history text and image instead of rows.
            if (walletTransactions.isNotEmpty() == true) {
                PointHistoryList(walletTransactions)
            } else {
                // Show no data found message
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(StringResources.no_history_found),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    Image(
                        painter = painterResource(DrawableIds.no_data),
                        contentDescription = stringResource(StringResources.no_history_found),
                        modifier = Modifier.size(120.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws every entry in a plain Column, not lazily, inside the tab's single lazy item. createdAt is
 * passed to Text and must be Comparable for sortedByDescending, so it is a String, and the order
 * compares text character by character; descending, "9" comes before "10".
 */
@Composable
fun PointHistoryList(walletTransactions: List<PointEntryPresentation>) {
    Column {
        // The list is sorted on each composition, newest first by createdAt (the shared
        // SortComparator's kind 4), and the original list is left unchanged.
        walletTransactions.sortedByDescending { it.createdAt }.forEach {
            PointHistoryListItem(it)
        }
    }
}

@Composable
fun PointHistoryListItem(pointEntry: PointEntryPresentation) {
    // The transaction type is compared with the server's "credit" wording in any letter case,
    // whatever the device language. Anything else is drawn as an outgoing debit.
    val icon = if (pointEntry.transactionType.equals("credit", ignoreCase = true)) {
        painterResource(DrawableIds.ic_arrow_in)
    } else {
        painterResource(DrawableIds.ic_arrow_out)
    }
    val color = if (pointEntry.transactionType.equals("credit", ignoreCase = true)) {
        colorResource(ColorRes.green_fun)
    } else {
        colorResource(ColorRes.red_dark)
    }

    // Each entry is a card with 8 dp elevation and 10 dp outer padding. The icon and colour chosen
    // above are passed on, so the arrow and the amount share one credit or debit colour.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        pointHistoryItemContent(icon, color, pointEntry)
    }
}

/**
 * Content of tab 2, from top to bottom: an image, a heading, a summary card built from the first
 * detail and remainingPoints, a 280 dp conversion card, the redeem control, a history heading with
 * a link, and the history list. All of it sits in one Column inside the tab's lazy item, so it
 * scrolls as a single block.
 */
@Composable
fun PointsSummaryScreen(
    navController: NavHostController, remainingPoints: String, isRedeemEligible: Boolean,
    referralInfo: ReferralInfoDetail, viewModel: ReferralScreenViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = DrawableIds.ic_redeem),
            contentDescription = null,
            modifier = Modifier
                .size(250.dp)
                .padding(16.dp)
        )


        Spacer(modifier = Modifier.width(32.dp))

        // Header Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.points_summary),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Summary Card 1
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.5.dp, Color.LightGray, RoundedCornerShape(8.dp))
                .padding(vertical = 4.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            PointsSummaryScreenCardContent(
                referralInfo, remainingPoints
            )(this)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Summary Card 2
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // pointsSummaryDetails card
            Card(
                modifier = Modifier
                    .width(280.dp)
                    .border(1.5.dp, Color.LightGray, RoundedCornerShape(6.dp))
                    .padding(vertical = 4.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                PointsSummaryScreenConversionContent(referralInfo)(this)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Mind the argument order: conversionRate goes to the points parameter and milestone goes
        // to redeemCount. RedeemPointButton only hands both on to RedeemPointButtonContent.
        RedeemPointButton(
            isRedeemEligible, viewModel, referralInfo.conversionRate, referralInfo.milestone, navController
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.points_history),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Opens the referral history
            Text(
                text = stringResource(StringResources.view_all),
                color = colorResource(id = ColorRes.primary),
                modifier = Modifier.clickable { navController.navigate(Screen.REFERHISTORY.name) }
            )
        }

        // The history brings its own LaunchedEffect, so each switch back to this tab runs that
        // effect again.
        PointHistoryContent(navController)
    }
}

/**
 * Shows either the redeem button or, when not eligible, a card, and reacts to two view-model
 * states. isLoading is a latch: true means idle, false means a click is waiting for its result. A
 * Success on fifthStepState is acted on only while the latch is false, and acting resets the
 * latch. So one click yields one ReferralCodeOptionAlpha event and one dialog, however often the
 * screen recomposes while the state stays Success. A Success already present before any click is
 * ignored.
 */
@Composable
fun RedeemPointButton(
    isRedeemEligible: Boolean,
    viewModel: ReferralScreenViewModel,
    points: Double,
    redeemCount: Int,
    navController: NavHostController
) {
    var isLoading by remember { mutableStateOf(true) }
    val success = viewModel.successState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val redeemPointsState = viewModel.fifthStepState
    val showDialog = remember { mutableStateOf(false) }
    // Shadows the parameter. remember takes the argument only on first composition, so later
    // changes to the parameter are ignored, and the value changes only through the requestFlow
    // result below.
    var isRedeemEligible by remember { mutableStateOf(isRedeemEligible) }

    if (isRedeemEligible) {
        // The click arms the latch and sends the redeem request.
        Button(
            onClick = { isLoading = false; viewModel.setStateEvent(ReferralCodeOptionGamma.instance) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = ColorRes.primary),
                contentColor = colorResource(id = ColorRes.white),
                disabledContainerColor = colorResource(id = ColorRes.primary),
                disabledContentColor = colorResource(id = ColorRes.white)
            ),
            contentPadding = PaddingValues(vertical = 10.dp)
        ) {
            // RedeemPointButtonContent gets the milestone count and the conversion rate, and its
            // Content is composed inside the button's row.
            RedeemPointButtonContent(redeemCount, points).run { Content() }
        }
    } else {
        // When not eligible, the button is replaced by a 320 dp card whose content comes from
        // AddReferralCodeSreenTabViewLambda6, called with the card's ColumnScope.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            Card(modifier = Modifier.width(320.dp), shape = RoundedCornerShape(6.dp)) {
                AddReferralCodeSreenTabViewLambda6(this)
            }
        }
    }

    // While loading, the spinner shows only if successState is also true; an error goes to
    // ShowError with a localized fallback message.
    when (val state = redeemPointsState.value) {
        is DataStateLoading -> {
            ShowLoader(success.value)
        }

        is DataStateError -> {
            ShowError(state.exception.message ?: stringResource(StringResources.text_something_went_wrong))
        }

        is DataStateSuccess -> {
            // Trace: a click sets the latch to false and passes ReferralCodeOptionGamma to
            // setStateEvent. When fifthStepState turns Success, this branch sets the latch back to
            // true, passes ReferralCodeOptionAlpha and opens the dialog. The next recomposition
            // still sees Success, but the latch is true, so nothing repeats.
            if (isLoading == false) {
                isLoading = true
                viewModel.setStateEvent(ReferralCodeOptionAlpha.instance)
                showDialog.value = true
            }
        }

        else -> Unit
    }

    // Each requestFlow Success overwrites the local eligibility, which swaps between the button
    // and the card; Loading and Error leave it unchanged.
    val requestFlowState = viewModel.requestFlow.collectAsState()

    when (val state = requestFlowState.value) {
        is DataStateLoading -> Unit
        is DataStateError -> {
            ShowError(state.exception.message ?: "Something went wrong")
        }

        is DataStateSuccess -> {
            val requestFlow = (state.data as ReferralDetailsModel).data

            isRedeemEligible = requestFlow.isRedeemEligible
        }


    }


    // Always composed; it draws nothing until the Success branch above sets showDialog.
    ShowCreateQuerySuccessDialog(navController, showDialog)
}

/**
 * Shows the dialog only while showDialog is true. A dismiss request, such as back or a tap
 * outside, sets it to false. SuccessDialogSurface receives the same MutableState instance that
 * RedeemPointButton holds.
 */
@Composable
fun ShowCreateQuerySuccessDialog(
    navController: NavHostController,
    showDialog: MutableState<Boolean>
) {
    if (showDialog.value == true) {
        Dialog(
            onDismissRequest = { showDialog.value = false },
        ) {
            SuccessDialogSurface(showDialog)()
        }

    }
}

// Errors are not rendered on screen.
@Composable
fun ShowError(s: String) {
}

/**
 * Fills the available space and centres a 60 dp spinner while isLoading is true; false emits
 * nothing.
 */
@Composable
fun ShowLoader(isLoading: Boolean) {
    if (isLoading) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(modifier = Modifier.size(60.dp))
        }
    }
}

/**
 * Holds the values shared by the tabs as remembered state and refreshes them from requestFlow on
 * each composition that sees Success. Loading and Error keep the last values, which start as empty
 * strings and false. Point totals are stored as toString text. Only the first ReferralInfoDetail
 * supplies the milestone and the subscription status, which fall back to "" and false when the
 * list is empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabViewScreen(
    navController: NavHostController,
    viewmodel: ReferralScreenViewModel,
    referralInfo: List<ReferralInfoDetail>
) {
    var referralCode by remember { mutableStateOf("") }
    var isRedeemEligible by remember { mutableStateOf(false) }
    var isSubscriptionReceived by remember { mutableStateOf(false) }
    var totalRewardPoints by remember { mutableStateOf("") }
    var rewardPointsRemaining by remember { mutableStateOf("") }
    var rewardPointsRedeemed by remember { mutableStateOf("") }
    var totalPointsReqToRedeem by remember { mutableStateOf("") }
    val requestFlowState = viewmodel.requestFlow.collectAsState()

    when (val state = requestFlowState.value) {
        is DataStateLoading -> Unit

        is DataStateError -> {
            state.exception.message
        }

        is DataStateSuccess -> {
            val requestData = (state.data as ReferralDetailsModel).data
            referralCode = requestData.referralCode
            isRedeemEligible = requestData.isRedeemEligible
            totalRewardPoints = requestData.totalEarnPoints.toString()
            rewardPointsRemaining = requestData.remainingPoints.toString()
            rewardPointsRedeemed = requestData.redeemedPoints.toString()
            totalPointsReqToRedeem = referralInfo.firstOrNull()?.milestone?.toString() ?: ""
            isSubscriptionReceived = referralInfo.firstOrNull()?.subscriptionPointStatus ?: false
        }
    }

    // Index into tabTitles, from 0 to 2; changed by tapping a tab or by a horizontal drag anywhere
    // on the scaffold.
    var selectedTab by remember { mutableStateOf(0) }
    val tabTitles = listOf(
        stringResource(StringResources.referral),
        stringResource(StringResources.earn_points),
        stringResource(StringResources.redeem)
    )
    val lazyListState = rememberLazyListState()
    // Sum of the drag deltas, in pixels, over one gesture; only its sign is used when the drag
    // stops.
    var rowOffset by remember { mutableStateOf(0f) }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .draggable(
                orientation = Orientation.Horizontal,
                state = rememberDraggableState { delta -> rowOffset += delta },
                onDragStopped = {
                    // Switch tabs by the direction of the horizontal drag
                    if (rowOffset < 0 && tabTitles.lastIndex > selectedTab) {
                        // A gesture moves one tab, whatever its distance. For example, a drag
                        // ending at rowOffset -140 on tab 1 moves to tab 2; the same drag on tab 2
                        // does nothing, because lastIndex 2 is not greater than 2. The offset is
                        // then reset, so the next gesture starts from 0.
                        selectedTab += 1
                    } else if (rowOffset > 0 && selectedTab > 0) {
                        selectedTab -= 1
                    }
                    rowOffset = 0f
                })
        , topBar = {
            CollapsingToolbar(
                lazyScrollState = lazyListState,
                earnedPoints = rewardPointsRemaining,
                totalRewardPoints = totalRewardPoints
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(16.dp),
            ) {

                Spacer(modifier = Modifier.height(8.dp))
                // The list holds exactly two entries: the sticky tab row at index 0 and one item
                // with the chosen tab at index 1. The tab row therefore stays pinned while the tab
                // content scrolls. Its state is the one given to CollapsingToolbar, and the
                // Scaffold's paddingValues keep it clear of the top bar.
                LazyColumn(
                    state = lazyListState, modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)

                ) {

                    stickyHeader {
                        TabRow(
                            selectedTabIndex = selectedTab,
                            containerColor = Color.White
                        ) {
                            tabTitles.forEachIndexed { index, title ->
                                Tab(
                                    modifier = Modifier.clickable { Color.Transparent },
                                    selected = selectedTab == index,
                                    onClick = { selectedTab = index },
                                    text = {
                                        Text(
                                            title,
                                            fontSize = 11.sp,
                                            color = if (selectedTab == index) colorResource(id = ColorRes.black) else Color.Gray
                                        )
                                    }
                                )
                            }
                        }
                    }
                    // The tab content is replaced on every switch, so state remembered inside a
                    // tab, such as RedeemPointButton's latch and eligibility, starts over when
                    // that tab is shown again.
                    item {
                        // Display content based on the selected tab
                        when (selectedTab) {
                            0 -> {
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    // Tabs 0 and 2 read only the first ReferralInfoDetail, so a Success
                                    // with an empty list shows nothing here. Tab 1 shows the point rules
                                    // of every entry.
                                    referralInfo.firstOrNull()?.let { ReferralUI(it, referralCode) }
                                }
                            }

                            1 -> {
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    EarnMorePointsUI(referralInfo)
                                }
                            }

                            2 -> {
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    referralInfo.firstOrNull()?.let { firstInfo ->
                                        PointsSummaryScreen(
                                            navController,
                                            rewardPointsRemaining,
                                            isRedeemEligible,
                                            firstInfo,
                                            viewmodel
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        },

        )
}

/**
 * The bar's height and MotionLayout progress follow the list's first visible item index. The scene
 * text is read from a raw resource. activity is null when the context is not an Activity, and it
 * is passed on together with the point strings.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun CollapsingToolbar(
    lazyScrollState: LazyListState,
    earnedPoints: String,
    totalRewardPoints: String,
) {
    val context = LocalContext.current
    val activity = context as? Activity

    // remember without keys reads the resource once per composition instance, not on each
    // recomposition. use closes the stream even if reading throws, and the bytes are decoded as
    // UTF-8.
    val motionScene = remember {
        context.resources.openRawResource(RawRes.collapse_toolbar).use { it.readBytes() }
            .toString(Charsets.UTF_8)
    }

    // An index of 0 or 1 gives progress 0 and a 170 dp height; any higher index gives progress 1
    // and 56 dp. Both animate over 200 ms, so height and progress move together.
    val progress by animateFloatAsState(
        targetValue = if (lazyScrollState.firstVisibleItemIndex in 0..1) {
            0f
        } else {
            1f
        },
        animationSpec = tween(200)
    )

    val itemHeight by animateDpAsState(
        targetValue = if (lazyScrollState.firstVisibleItemIndex in 0..1) {
            170.dp
        } else {
            56.dp
        },
        animationSpec = tween(200)
    )

    // A MotionScene is built from the text on each composition of this function. The children come
    // from CollapsingToolbarMotionLayout4, whose result is invoked inside this MotionLayout scope.
    MotionLayout(
        motionScene = MotionScene(content = motionScene),
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = ColorRes.primary))
            .height(itemHeight)
    ) {
        CollapsingToolbarMotionLayout4(this, earnedPoints, totalRewardPoints, activity)()
    }
}

/**
 * Tapping either the text or the copy icon copies the same text through the two matching helpers;
 * a null style falls back to TextStyle.Default. The clipboard service is looked up from the local
 * context on each composition.
 */
@Composable
fun CopyableText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null
) {
    val context = LocalContext.current
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    Row(modifier = modifier, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Text(
            text = text,
            modifier = Modifier.clickable {
                copyTextOnClick(clipboardManager, text, context)
            },
            style = style
                ?: TextStyle.Default
        )
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = "Copy",
            modifier = Modifier
                .padding(start = 4.dp)
                .clickable {
                    copyIconOnClick(clipboardManager, text, context)

                },
            tint = colorResource(id = ColorRes.green)
        )
    }
}

/**
 * Draws inside a Canvas by calling the function built by CustomLinearProgressIndicator11 with the
 * canvas DrawScope. The colour default is read from a resource, which is allowed because the
 * defaults of a composable function are evaluated in composition.
 */
@Composable
fun CustomLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
    color: Color = colorResource(id = ColorRes.primary)
) {
    Canvas(modifier = modifier) {
        CustomLinearProgressIndicator11(backgroundColor, color, progress)(this)
    }
}

/**
 * The weighted column takes all the width left over by the icon and the amount, which keeps the
 * amount at the row's end. The name falls back to sourceOfPoint when refereeName is null, and
 * createdAt is shown as its raw text.
 */
@Composable
private fun pointHistoryItemContent(icon: Painter, color: Color, pointEntry: PointEntryPresentation) {
    // Icon and colour tell credit from debit; the row names where the points came from.
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = icon, contentDescription = null, tint = color)
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            Text(text = pointEntry.refereeName ?: pointEntry.sourceOfPoint, fontWeight = FontWeight.Bold)
            Text(text = pointEntry.createdAt, color = Color.Gray, fontSize = 12.sp)
        }
        // The points value followed by the localized points word, in the same credit or debit
        // colour as the icon.
        Text(text = "${pointEntry.points} ${stringResource(R.string.points)}", color = color, fontWeight = FontWeight.Bold)
    }
}
