package com.sybelix.doctor.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

internal class AgriPostLazyColumnContent(
  private val `$viewModel`: DoctorHomeViewModel,
  private val `$navController`: NavHostController,
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(`$this$LazyColumn`: LazyListScope) {
    val agriPosts = `$viewModel`.agriPosts
    // No keys are given, so items are tracked by position, and every item has a null content type.
    `$this$LazyColumn`.items(count = agriPosts.size, key = null, contentType = object : Function1<Int, Any?> {
      public override operator fun invoke(index: Int): Any? {
        val item = agriPosts[index]
        return null
      }
    }, itemContent = { index ->
      val agriPost = agriPosts[index]
      // Load the next page once the last post is shown and more posts remain.
      if (`$viewModel`.agriPosts.lastIndex == index) {
        // Paging stops once the loaded count reaches totalCount, e.g. 20 loaded of 20 loads
        // nothing more.
        if (`$viewModel`.totalCount > `$viewModel`.agriPosts.size) {
          // The page is advanced before loading so loadPosts fetches the next page.
          `$viewModel`.page++
          `$viewModel`.loadPosts()
        }
      }
      AgriPostCardofHome(agriPost, `$viewModel`, `$navController`)
    })
    // The footer is always appended after the posts, even when the list is empty.
    `$this$LazyColumn`.item(content = `ComposableSingletons$HomeScreenKt`.listFooter)
  }
}
