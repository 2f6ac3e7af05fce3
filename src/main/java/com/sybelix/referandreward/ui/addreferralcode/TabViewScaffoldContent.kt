/*
 * Builds the screen body for a given inner padding as a callable object, stacking a coloured
 * strip, a tab row and a scrolling list whose last item depends on the selected tab. The selected
 * tab index is shared mutable state: the tabs and indicator read it, a tap writes it, and the list
 * content switches on the next recomposition. The code, points and eligibility values are read
 * from their states on each composition, so the caller owns and updates them.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.referral.ReferralInfoDetail
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds

/**
 * Implementing the composable function type lets an instance stand wherever a composable lambda
 * taking PaddingValues is expected.
 */
class TabViewScaffoldContent(

        private val lazyScrollState: LazyListState,
        private val selectedTabIndex: MutableState<Int>,
        private val tabTitles: List<String>,
        private val referralInfo: List<ReferralInfoDetail>,
        private val referralCode: MutableState<String>,
        private val navController: NavHostController,
        private val remainingPoints: MutableState<String>,
        private val isEligible: MutableState<Boolean>,
        private val viewmodel: ReferralScreenViewModel,





    ): @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The inner padding goes on the outer column, so the strip, tabs and list all sit inside
        // it.
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top
        )
        {
            // The primary colour is painted as the image's background, filling the 25dp strip
            // behind the drawable.
            val painter = painterResource(DrawableIds.top_cornered_bg)
            Image(
                painter = painter,
                contentDescription = "Background",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(colorResource(ColorRes.primary))
            )

            // The indicator is built from the same index state as the tabs, so it follows every
            // selection change.
            TabRow(
                selectedTabIndex = selectedTabIndex.value,
                containerColor = colorResource(ColorRes.cardBackground),
                contentColor = colorResource(ColorRes.primary),
                indicator = { TabViewIndicator(selectedTabIndex)(it) }
            ) {
                // Each title becomes one tab at its list position; for example, tapping the second
                // title sets the index to 1, and the list then shows EarnMorePointsUI.
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex.value == index,

                        onClick = { selectedTabIndex.value = index },
                        text = { Text(title) },
                        selectedContentColor = colorResource(ColorRes.primary),
                        unselectedContentColor = colorResource(ColorRes.black)
                    )
                }
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .animateContentSize(),

                state = lazyScrollState

            ) {
                item { AddReferralCodeSreenTabViewLambda3(this) }
                item { AddReferralCodeSreenTabViewLambda4(this) }
                item {
                    // Tabs 0 and 2 read referralInfo[0], so the list must hold at least one entry
                    // whenever either tab is shown.
                    when (selectedTabIndex.value) {
                        0 -> ReferralUI(referralInfo[0], referralCode.value)
                        1 -> EarnMorePointsUI(referralInfo)
                        2 -> PointsSummaryScreen(
                            navController,
                            remainingPoints.value,
                            isEligible.value,
                            referralInfo[0],
                            viewmodel
                        )
                        // Unknown tabs show nothing, not even the bottom spacer
                        else -> return@item
                    }
                    // An empty text of fixed height leaves 150dp of blank space after the tab
                    // content.
                    Text(text = "", modifier = Modifier.height(150.dp))
                }
            }
        }
    }
}
