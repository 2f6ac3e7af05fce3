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

@Composable
fun CollapsibleHeader(
    navController: NavHostController,
    activity: Activity

) {
    // Expansion state lives only in this composition; it starts collapsed and resets whenever the
    // header leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }
    // A tap anywhere on the header column toggles the expanded section, so clicks that reach the
    // column (outside the back button) also flip it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isExpanded = !isExpanded }
            .background(colorResource(ColorRes.primary))
            .padding(8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // navigateUp returns false when there is no back entry to pop; the activity is
            // finished only in that case, so the back arrow exits the screen from the start
            // destination.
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
        // These labels are only shown while expanded; both are static string resources with no
        // point values attached.
        if (isExpanded) {
            // Content of the header when expanded
            Text(
                text = stringResource(StringResources.earned_reward_points),
                fontSize = 16.sp,
                color = Color.White,
                modifier = Modifier.padding(top = 8.dp)
            )
            // A width spacer inside a Column adds no vertical gap; the top padding on each Text
            // sets the spacing.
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
