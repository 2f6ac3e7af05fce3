/*
 * Draws a white bottom bar with two tabs whose selection lives in the shared view model.
 * BottomNavigationBar first brings the selected tab index in line with the stored route, then
 * hands the list to BottomNavigationBarItems, which reads that index to highlight a tab and writes
 * route, index and mode back on click.
 */
package com.sybelix.doctor.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Chat
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.sybelix.doctor.R
import com.sybelix.doctor.ui.home.DoctorHomeViewModel

@Composable
fun BottomNavigationBar(
    navController: NavController,
    viewModel: DoctorHomeViewModel,
    rootNavController: NavHostController
){
    // List order fixes the tab indices: AGRI_POSTS is 0 and MY_POSTS is 1.
    val navBarItem = listOf(AgriPostsNavItem.AGRI_POSTS,MyPostsNavItem.MY_POSTS)

    // Runs on each recomposition; a stored route equal to MY_POSTS's route sets selectedTab to 1,
    // and a route matching no item leaves the index unchanged.
    navBarItem.forEachIndexed { index, navBarItem ->
        if(navBarItem.route == viewModel.selectedRoute.value){
            viewModel.selectedTab.value = index
        }
    }
    NavigationBar(
        containerColor = colorResource(R.color.white),
    ) {
        BottomNavigationBarItems(navBarItem, viewModel)
    }
}

/**
 * One tab per item; choosing one stores its route and index and switches the list between all
 * queries and the doctor's own posts, then reloads page 1.
 */
@Composable
fun RowScope.BottomNavigationBarItems(items: List<NavItem>, viewModel: DoctorHomeViewModel) {
    items.forEachIndexed { index, item ->
        NavigationBarItem(
            selected = viewModel.selectedTab.value == index,
            onClick = {
                viewModel.selectedTab.value = index
                viewModel.selectedRoute.value = item.route
                viewModel.isPostsMode.value = item.route == MyPostsNavItem.MY_POSTS.route
                viewModel.refresh()
            },
            icon = { Icon(Icons.Rounded.Chat, contentDescription = item.label) },
            label = { Text(item.label) }
        )
    }
}
