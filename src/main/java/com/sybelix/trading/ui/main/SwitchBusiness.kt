/*
 * Main UI event carrying a list of businesses and a business-user flag.
 */
package com.sybelix.trading.ui.main

import app.business2.MyBusinesses

data class SwitchBusiness(val data: List<MyBusinesses>,val isBusinessUser: Boolean): MainUiEvent()
