/*
 * One test follows the liked-products path in two steps. First it runs LikeProductsRepository over
 * a hand-written data source. Then it feeds that repository's single state into
 * ListingDetailsActivity and reads the similar listings row.
 */
package com.sybelix.listing

import android.view.View
import androidx.core.os.bundleOf
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.business.data.network.likeproducts.LikeProductsNetworkDataSource
import com.sybelix.listing.business.repository.LikeProductsRepository
import com.sybelix.listing.ui.listingDetails.ListingDetailsActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import likes.LikeData
import likes.LikeProductsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.Resource
import state.SuccessState

@RunWith(RobolectricTestRunner::class)
class SimilarListingsTest {

    /** A listing's details show the liked-products answer as the similar listings row. */
    @Test
    fun likedProductsFillTheSimilarListingsRow() {
        val item = LikeData("P1", "Wheat", "", "Agro Co", "Pune", "50/kg")
        // An anonymous source that ignores its arguments and emits one success wrapping a one-item
        // response.
        val source = object : LikeProductsNetworkDataSource {
            override fun getLikedProducts(token: String, catalogId: String, businessId: String, count: String): Flow<Resource<*>> =
                flowOf(SuccessState(LikeProductsResponse("ok", "", 200, listOf(item))))
        }
        // Collects every state the repository emits for this one source answer.
        val result = runBlocking { LikeProductsRepository(source).getLikeProducts("t", "c", "b", "4").toList() }
        // The repository unwraps the response, so the success carries the item list, not the
        // LikeProductsResponse.
        assertEquals(listOf(SuccessState(listOf(item))), result)
        val activity = startScreen(ListingDetailsActivity::class.java) { putExtras(bundleOf("BUSINESS_LISTING_ID" to "L1")) }
        // The success is set directly on rfqButtonState, and the row is then read from the screen.
        activity.viewModel.rfqButtonState.value = result.single() as Resource<*>
        // One item in gives one adapter item out, and the footer text must be visible.
        assertEquals(1, activity.binding.historyList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.binding.footerTextOne.visibility)
    }
}
