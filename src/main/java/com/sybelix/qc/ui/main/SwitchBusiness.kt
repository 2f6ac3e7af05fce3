/*
 * MainEvent that carries a list of businesses and whether the user is a business user.
 */
package com.sybelix.qc.ui.main

import app.business2.MyBusinesses

data class SwitchBusiness(
    val data: List<MyBusinesses>,
    val isBusinessUser: Boolean
): MainEvent()
