/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.doctor: DoctorWebServices that the app's data sources call.
 */
package backend

fun Backend.doctorRoutes() {
}
