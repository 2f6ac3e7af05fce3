/*
 * Builds the refer-and-earn home screen from a Scaffold whose slots are filled by the lambda
 * values in the sibling files. The top bar shows a title and a back arrow, and tapping the arrow
 * closes the activity. The body holds the background image.
 */
package com.sybelix.referandreward.ui.home

import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import com.sybelix.referandreward.R.color as ColorRes

@Composable
fun HomeScreen(navController: NavHostController) {
    // The Scaffold passes its innerPadding to lambda3, which uses it to keep the body below the
    // top bar.
    Scaffold(
        topBar = lambda1,
        content = lambda3

    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton() {
    // The back button closes the hosting activity, if there is one
    val activity = LocalContext.current as? Activity
    // The container uses the primary colour, so the white title and icon from lambda4 and lambda5
    // stand out against it.
    androidx.compose.material3.TopAppBar(
        title = lambda4,
        navigationIcon = {
            IconButton(
                onClick = { activity?.finish() },
                content = lambda5
            )
        },
        colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(ColorRes.primary)
        )
    )
}
