/*
 * Backend stand-in (see Backend.kt): the routes of the app shell (com.project.sybelix): AgriWebServices that the app's data sources call.
 */
package backend

fun Backend.shellRoutes() {
}
