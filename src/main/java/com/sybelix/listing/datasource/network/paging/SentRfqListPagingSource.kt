/*
 * Supplies pages of sent RFQ records to the Paging library by calling
 * ListingWebServices.getSentRfqList with the price, search, catalog, status and sort values given
 * at construction, plus the current page number and load size. Pages are numbered from 1, and each
 * successful response yields a page linked to the adjacent page numbers. An unsuccessful HTTP
 * response or a thrown exception becomes a LoadResult.Error with a message.
 */
package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.rfq.sentrfq.NetworkRfqData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import java.util.concurrent.CancellationException

class SentRfqListPagingSource(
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
) : PagingSource<Int, NetworkRfqData>() {

    override fun getRefreshKey(state: PagingState<Int, NetworkRfqData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NetworkRfqData> {
        // With no key, which is the first load, paging begins at page 1; afterwards the key is one
        // of the prevKey or nextKey values produced below.
        val page = params.key ?: 1
        return try {
            val paginatedData =
                listingWebServices.getSentRfqList(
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

            // The raw HTTP status decides success, and the page records are read from the body's
            // data field.
            if (paginatedData.raw().isSuccessful) {
                val response = paginatedData.body()!!
                // Example: page 2 with ten items gives prevKey 1 and nextKey 3; page 1 has no
                // previous key; a page that returns no items has no next key, so loading stops
                // there.
                LoadResult.Page(
                    data = response.data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (response.data.isNotEmpty()) page + 1 else null
                )
            } else {
                // The first parsed error message is used when one exists; otherwise a generic
                // message is returned.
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
            // Exceptions raised inside the try become an error result instead of reaching the
            // pager, with text from CommonUtils.getSilentErrorMessage.
            LoadResult.Error(
                CancellationException(
                    CommonUtils.getSilentErrorMessage(e)
                )
            )
        }
    }
}
