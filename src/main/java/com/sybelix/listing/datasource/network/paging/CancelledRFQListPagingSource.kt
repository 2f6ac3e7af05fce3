package com.sybelix.listing.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedRfqListNetworkResponse
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import retrofit2.Response
import java.util.concurrent.CancellationException

class CancelledRFQListPagingSource<D : Any> constructor(
    private val listingWebServices: ListingWebServices,
    private val errorUtils: ErrorParser,
    private val token: String,
    private val businessId: String,
    private val query: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val sortOrder: String,
    private val status: String
) : PagingSource<Int, D>() {

    /**
     * Params: key is the type that indicates how to load data in this PagingSource.
     * This might be a single Int, like a number page in the data; or an auto-generated token,
     * such as an encrypted cursor pointing to any row in the data.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, D> {
        // With no key this is the first load, which starts at page 1 because pages are 1-based.
        val page = params.key ?: 1
        val pageSize = params.loadSize
        return try {
            val netResult: Response<*> = listingWebServices.getCancelledRfqList(
                token,
                businessId,
                page,
                pageSize,
                query,
                latitude,
                longitude,
                sortOrder,
                status
            )
            val nextKey: Int?
            val prevKey: Int?
            when {
                // Only a successful HTTP status is parsed as a page; any other status goes to the
                // error branch.
                netResult.raw().isSuccessful -> {
                    // A successful response with no body fails here and is caught below as an
                    // error result.
                    val networkResponse = netResult.body()!! as ReceivedRfqListNetworkResponse
                    val allDataList = networkResponse.data as List<D>
                    val currentLoadedPostCount = allDataList.size
                    // Paging stops only on an empty page, so reaching the end costs one more
                    // request that comes back empty.
                    nextKey = if (currentLoadedPostCount == 0)
                        null else page + 1
                    // A null previous key on page 1 stops loading backwards.
                    prevKey = if (page == 1) null else (page - 1)
                    LoadResult.Page(
                        allDataList,
                        prevKey,
                        nextKey
                    )
                }
                else -> {
                    // The first message from the parsed error body is shown; an empty list falls
                    // back to a fixed text.
                    val networkError = errorUtils.parseError(netResult)
                    if (networkError.message.isNotEmpty()) {
                        LoadResult.Error(CancellationException(networkError.message[0]))
                    } else {
                        LoadResult.Error(CancellationException("Something went wrong"))
                    }
                }
            }
        } catch (exception: Exception) {
            // All thrown exceptions end up as error results rather than escaping the load.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(exception)))
        }
    }

    // The refresh key is used for the initial load of the next PagingSource, after invalidation
    override fun getRefreshKey(state: PagingState<Int, D>): Int? {
        // Any call throws, so no refresh key comes from here after invalidation.
        TODO("Not yet implemented")
    }

}
