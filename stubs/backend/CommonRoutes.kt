/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.common: CommonWebServices and RazorPayWebServices that the app's data sources call.
 */
package backend

fun Backend.commonRoutes() {
}
