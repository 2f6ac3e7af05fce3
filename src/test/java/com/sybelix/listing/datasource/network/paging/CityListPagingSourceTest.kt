/*
 * Checks CityListPagingSource against a dynamic proxy of ListingWebServices. The proxy accepts
 * only getCityListPagination, records the page it is asked for and returns a canned Response. The
 * first page puts initial locations that match the search text ahead of the server's cities, and
 * later pages don't. Keys run from page 1 with a null prevKey, an empty page ends paging, and an
 * error body's first message becomes the failure's message.
 */
package com.sybelix.listing.datasource.network.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.result.ErrorParser
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationResponse
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CityListPagingSourceTest {

    /**
     * ErrorParser is built from a Retrofit with a Gson converter; the .invalid host is a reserved
     * name that never resolves.
     */
    private val errorParser = ErrorParser(
        Retrofit.Builder().baseUrl("https://example.invalid/").addConverterFactory(GsonConverterFactory.create()).build()
    )

    /** A web service whose city call answers [response] and records the page asked for. */
    private fun service(pages: MutableList<Any?>, response: () -> Response<LocationResponse>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingWebServices::class.java)) { _, method, args ->
            check(method.name == "getCityListPagination")
            // The second argument is the page number; the test below expects a null key to ask for
            // page 1.
            pages.add(args[1])
            // The lambda is run on every call, so each load gets its own Response.
            response()
        } as ListingWebServices

    private fun cities(vararg names: String) =
        Response.success(LocationResponse(LocationResponse.Data(names.map { LocationData(it, it) }.toMutableList()), "ok", "success", 200))

    /**
     * A Refresh with the given key and a load size of 20; runBlocking because load suspends.
     */
    private fun load(source: CityListPagingSource, key: Int?) =
        runBlocking { source.load(LoadParams.Refresh(key, 20, false)) }

    @Test
    fun firstPagePutsTheMatchingInitialLocationsInFront_laterPagesDoNot() {
        val pages = mutableListOf<Any?>()
        // With search "na", Nagpur and Nashik match ignoring case and Delhi does not; the server
        // page holds only Pune.
        val source = CityListPagingSource(service(pages) { cities("Pune") }, errorParser, "token", "na", listOf("Nagpur", "Delhi", "Nashik"))

        val first = load(source, null) as LoadResult.Page
        // The matches come first in the reverse of their given order (Nashik, then Nagpur),
        // followed by the server's Pune.
        assertEquals(listOf("Nashik", "Nagpur", "Pune"), first.data.map { it.city })
        assertNull(first.prevKey)
        // A null key loads page 1, so there is no prevKey and the nextKey is 2.
        assertEquals(2, first.nextKey)

        val third = load(source, 3) as LoadResult.Page
        // Page 3 holds only the server's city, with no initial locations added, and its prevKey is
        // 3 - 1 = 2.
        assertEquals(listOf("Pune"), third.data.map { it.city })
        assertEquals(2, third.prevKey)
        assertEquals(listOf<Any?>(1, 3), pages)
    }

    @Test
    fun anEmptyPageEndsTheList_andAFailedCallCarriesTheServersFirstMessage() {
        val empty = CityListPagingSource(service(mutableListOf()) { cities() }, errorParser, "token", "x", emptyList())
        // An empty server page gives a null nextKey even at key 2, which ends the list.
        assertNull((load(empty, 2) as LoadResult.Page).nextKey)

        // The error body's message field is an array, and only its first entry is expected to
        // surface.
        val body = """{"message":["City service down","retry"]}""".toResponseBody("application/json".toMediaType())
        val failing = CityListPagingSource(service(mutableListOf()) { Response.error(503, body) }, errorParser, "token", "", emptyList())
        // A 503 response comes back as LoadResult.Error carrying that message, not as a thrown
        // exception.
        assertEquals("City service down", (load(failing, null) as LoadResult.Error).throwable.message)
    }
}
