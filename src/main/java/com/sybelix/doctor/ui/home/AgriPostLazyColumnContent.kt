package com.sybelix.doctor.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class AgriPostLazyColumnContent(
  private val viewModel: DoctorHomeViewModel,
  private val navController: NavHostController,
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(scope: LazyListScope) {
    val agriPosts = viewModel.posts
    // No keys are given, so items are tracked by position, and every item has a null content type.
    scope.items(count = agriPosts.size, key = null, contentType = object : Function1<Int, Any?> {
      public override operator fun invoke(index: Int): Any? {
        val item = agriPosts[index]
        return null
      }
    }, itemContent = { index ->
      val agriPost = agriPosts[index]
      // Load the next page once the last post is shown and more posts remain.
      if (viewModel.posts.lastIndex == index) {
        // Paging stops once the loaded count reaches postsTotal, e.g. 20 loaded of 20 loads
        // nothing more.
        if (viewModel.postsTotal > viewModel.posts.size) {
          // The page is advanced before loading so loadPosts fetches the next page.
          viewModel.postsPage++
          viewModel.loadPosts()
        }
      }
      QueryAllListItem(agriPost, viewModel, navController)
    })
    // The footer is always appended after the posts, even when the list is empty.
    scope.item { Spacer(modifier = Modifier.height(80.dp)) }
  }
}
