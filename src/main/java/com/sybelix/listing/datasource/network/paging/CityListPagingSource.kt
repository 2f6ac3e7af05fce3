/*
 * Serves city entries to a Paging 3 pager, one server page per 1-based key. load requests the page
 * at the key with params.loadSize and searchKey. On page 1 it also puts the initialLocations that
 * match searchKey in front of the cities. Failed responses and thrown exceptions both come back as
 * LoadResult.Error with a CancellationException.
 */
package com.sybelix.listing.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Pages through the city list; on the first page the initial locations that match the search key are put in front.
 **/
class CityListPagingSource(private val listingWebServices : ListingWebServices, private val errorUtils: ErrorParser,
    private val token : String, private val searchKey : String, private val initialLocations : List<String>) : PagingSource<Int, LocationData>() {

    override fun getRefreshKey(state: PagingState<Int, LocationData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LocationData> {
        // A null key is the first load, so it starts at page 1.
        val position = params.key ?: 1
        return try {
            val response = listingWebServices.getCityListPagination(token,position , params.loadSize , searchKey)
          if (response.isSuccessful) {
              val data = response.body()!!.data.cities
              if(position == 1){
                  initialLocations.forEach {
                      if(searchKey.length != 0) {
                          // This is a case-insensitive substring test under Locale.ROOT, so key
                          // "par" keeps "Paris" and skips "Lyon", and an empty key keeps every
                          // location.
                          if (!(it.lowercase(Locale.ROOT)).contains(searchKey.lowercase(Locale.ROOT)))
                              return@forEach
                      }
                      // Inserting each one at index 0 reverses their order, so ["A","B"] gives
                      // ["B","A", ...cities].
                      data.add(0,LocationData(it, it))
                  }
              }
              // Added locations count toward isNotEmpty, so page 1 gets nextKey 2 even when the
              // server sent no cities, and paging ends at the first empty page.
              LoadResult.Page(
                  data = data,
                  prevKey = if(position == 1) null else position - 1,
                  nextKey = if(data.isNotEmpty()) position + 1 else null
              )
          } else {
              run {
                  val error = errorUtils.parseError(response)
                  // The first parsed error message is used when there is one.
                  if (error.message.isNotEmpty()) {
                      LoadResult.Error(
                          CancellationException(error.message[0])
                      )
                  } else {
                      LoadResult.Error(
                          CancellationException("Something went wrong")
                      )
                  }
              }
          }
        } catch (exception: Exception) {
            exception.printStackTrace()
            LoadResult.Error(
                CancellationException(getSilentErrorMessage(exception))
            )
        }
    }
}
