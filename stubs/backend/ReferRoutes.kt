/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.referandreward: ReferAndRewardWebServices that the app's data sources call.
 */
package backend

fun Backend.referRoutes() {
}
