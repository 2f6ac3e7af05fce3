/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.trading: TradingWebServices that the app's data sources call.
 */
package backend

fun Backend.tradingRoutes() {
}
