/*
 * Main UI event carrying only a list of businesses.
 */
package com.sybelix.trading.ui.main

import app.business2.MyBusinesses

data class ShowBusinessList(val data: List<MyBusinesses>) : MainUiEvent()
