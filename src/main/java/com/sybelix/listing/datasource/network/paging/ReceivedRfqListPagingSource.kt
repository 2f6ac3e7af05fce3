/*
 * Supplies pages of received RFQ records to the Paging library by calling
 * ListingWebServices.getReceivedRfqList with the price, search, catalog, status and sort values
 * fixed at construction, plus the current page number and load size. Pages are numbered from 1,
 * and a successful response becomes a page whose neighbours are the adjacent page numbers. Both an
 * unsuccessful HTTP response and a thrown exception become a LoadResult.Error carrying a message.
 */
package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import java.util.concurrent.CancellationException

class ReceivedRfqListPagingSource(
    private val errorUtils: ErrorParser,
    private val listingWebServices: ListingWebServices,
    private val lowestPrice: Double?,
    private val highestPrice: Double?,
    private val token: String,
    private val businessId: String,
    private val searchValue: String,
    private val catalogId: String,
    private val filterByStatus: String,
    private val sortBy: String
) : PagingSource<Int, ReceivedNetworkData>() {

    override fun getRefreshKey(state: PagingState<Int, ReceivedNetworkData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReceivedNetworkData> {
        // A null key means the first load, so paging starts at page 1; later keys come from the
        // prevKey and nextKey values returned below.
        val page = params.key ?: 1
        return try {

            val paginatedData =
                listingWebServices.getReceivedRfqList(
                    token,
                    businessId,
                    page,
                    params.loadSize,
                    searchValue,
                    lowestPrice,
                    highestPrice,
                    catalogId,
                    filterByStatus,
                    sortBy
                )

            // Success is judged by the raw HTTP status, and the records are then taken from the
            // body's data field.
            if (paginatedData.raw().isSuccessful) {
                val response = paginatedData.body()!!
                // Example: page 1 gives prevKey null, so no earlier load is requested; page 3 with
                // five items gives prevKey 2 and nextKey 4; an empty data list sets nextKey null,
                // which ends forward paging.
                LoadResult.Page(
                    data = response.data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (response.data.isNotEmpty()) page + 1 else null
                )
            } else {
                // Only the first parsed error message is surfaced, and an empty message list falls
                // back to a generic text.
                val error = errorUtils.parseError(paginatedData)
                if (error.message.isNotEmpty())
                    LoadResult.Error(
                        CancellationException(error.message[0])
                    )
                else LoadResult.Error(
                    CancellationException("Something went wrong")
                )
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try is returned as an error result rather than
            // propagating to the pager, with its text taken from
            // CommonUtils.getSilentErrorMessage.
            LoadResult.Error(
                CancellationException(
                    CommonUtils.getSilentErrorMessage(e)
                )
            )
        }
    }
}
