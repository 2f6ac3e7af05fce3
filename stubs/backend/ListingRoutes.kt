/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.listing: ListingWebServices that the app's data sources call.
 */
package backend

fun Backend.listingRoutes() {
}
