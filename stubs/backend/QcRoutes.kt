/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.qc: QcWebServices that the app's data sources call.
 */
package backend

fun Backend.qcRoutes() {
}
