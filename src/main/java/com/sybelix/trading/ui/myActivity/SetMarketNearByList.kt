/*
 * Event that carries a list of nearby market entries as a BaseStateEvent.
 */
package com.sybelix.trading.ui.myActivity

data class SetMarketNearByList(val data: List<*>):BaseStateEvent()
