/*
 * Loads pages of QC result records for the Paging library from the filtered QC list endpoint.
 * Every call sends the same fixed filters (token, dates, commodity, variant, search, business and
 * sort order) and changes only the page number and page size. Each load turns the response into a
 * Page. Unsuccessful responses become an Error, and so do IOException and HttpException thrown by
 * the call.
 */
package com.sybelix.qc.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.qc.datasource.network.models.qcResultList.Data
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class QcReportsPagingSource(
    private val qcWebServices: QcWebServices,
    private val errorUtils: ErrorParser,
    private val token: String,
    private val sortOrder: Int,
    private val startDate: String,
    private val endDate: String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val search: String,
    private val businessId: String,
) : PagingSource<Int, Data>() {

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? =
        TODO("Not yet implemented")

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        // A null key means the first load, so paging starts at page 1; later keys come from the
        // prevKey and nextKey values returned below.
        val page = params.key ?: 1
        return try {
            // The requested count comes from params.loadSize, which the Paging library sets for
            // each load.
            val response = qcWebServices.getQcResultListPagination(
                businessId = businessId,
                authorization = token,
                startDate = startDate,
                endDate = endDate,
                search = search,
                sortOrder = sortOrder,
                commodityId = commodityId,
                commodityVariantId = commodityVariantId,
                pageNumber = page,
                count = params.loadSize
            )
            if (response.isSuccessful) {
                val qcResponse = response.body()!!
                val data = qcResponse.data
                data.size
                // Page 1 has no previous key, and an empty result stops appending by giving no
                // next key. For example, page 3 with 20 items gives prevKey 2 and nextKey 4, while
                // page 5 with no items gives prevKey 4 and nextKey null.
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (data.isNotEmpty()) page + 1 else null
                )
            } else {
                // On a non-successful status, the first parsed error message becomes the exception
                // text; a fixed message is used when the parser returns none.
                val errorMessage = errorUtils.parseError(response)
                if (errorMessage.message.isNotEmpty()) {
                    LoadResult.Error(CancellationException(errorMessage.message[0]))
                } else {
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
