package com.sybelix.doctor.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import util.CollectionUtils

/**
 * Emits one row per loaded post, then the footer after them.
 */
class AgriPostListContent(
    private val viewModel: DoctorHomeViewModel,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.itemsIndexed(viewModel.posts) { index, record ->
            // Request the next page once the last loaded post is shown
            if (CollectionUtils.lastIndex(viewModel.posts) == index) {
                // Paging stops once every post counted by postsTotal is loaded; an equal or
                // smaller total requests nothing more.
                if (viewModel.postsTotal > viewModel.posts.size) {
                    viewModel.postsPage++
                    viewModel.loadPosts()
                }
            }
            QueryAllListItem(record, viewModel, navController)
        }
        // The footer is added even when posts is empty.
        lazyColumn.item { Spacer(modifier = Modifier.height(80.dp)) }
    }
}
