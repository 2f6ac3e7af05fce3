package com.sybelix.listing.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import retrofit2.Response
import java.util.concurrent.CancellationException

class BuyLeadsListPagingSource<D : Any> constructor(
    private val listingWebServices: ListingWebServices,
    private val errorUtils: ErrorParser,
    private val token: String,
    private val businessId: String,
    private val query: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val sortOrder: String?,
    private val status: String
) : PagingSource<Int, D>() {

    /**
     * Params: key is the type that indicates how to load data in this PagingSource.
     * This might be a single Int, like a number page in the data; or an auto-generated token,
     * such as an encrypted cursor pointing to any row in the data.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, D> {
        // A null key means the first load, which starts at page 1; pages are 1-based.
        val page = params.key ?: 1
        val pageSize = params.loadSize
        return try {
            val netResult: Response<*> = listingWebServices.getBuyLeadsList(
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
                // Only a successful HTTP status reaches the cast below; any other status is turned
                // into an error result instead.
                netResult.raw().isSuccessful -> {
                    // A successful response with no body fails here, and the catch below turns
                    // that into an error result.
                    val networkResponse = netResult.body()!! as AllRfqNetworkResponse
                    val allDataList = networkResponse.data as List<D>
                    val currentLoadedPostCount = allDataList.size
                    // An empty page ends paging; a short but non-empty page still asks for the
                    // next one, so the end costs one extra request.
                    nextKey = if (currentLoadedPostCount == 0)
                        null else page + 1
                    // Page 1 has nothing before it, so a null previous key stops loading
                    // backwards.
                    prevKey = if (page == 1) null else (page - 1)
                    LoadResult.Page(
                        allDataList,
                        prevKey,
                        nextKey
                    )
                }
                else -> {
                    // The message shown is the first one the error body gives; with none, a fixed
                    // fallback text is used.
                    val networkError = errorUtils.parseError(netResult)
                    if (networkError.message.isNotEmpty()) {
                        LoadResult.Error(CancellationException(networkError.message[0]))
                    } else {
                        LoadResult.Error(CancellationException("Something went wrong"))
                    }
                }
            }
        } catch (exception: Exception) {
            // Every failure, including a thrown network error, becomes an error result, so the
            // load never throws.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(exception)))
        }
    }

    // The refresh key is used for the initial load of the next PagingSource, after invalidation
    override fun getRefreshKey(state: PagingState<Int, D>): Int? {
        // This throws whenever it is called, so a refresh after invalidation does not return a key
        // here.
        TODO("Not yet implemented")
    }

}
