package com.sybelix.doctor.ui.navigation

import androidx.compose.material3.NavigationBar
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
    // List order defines each tab's index, so reordering shifts selectedIndex meanings.
    val navBarItem = listOf(AgriPostsNavItem.AGRI_POSTS,MyPostsNavItem.MY_POSTS)

    // Syncs selectedIndex to the item whose route matches selectedRoute; if none matches, the
    // previous index stays.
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
