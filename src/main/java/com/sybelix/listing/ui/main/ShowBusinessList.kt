/*
 * A MainEvent subtype wrapping a list of MyBusinesses entries.
 */
package com.sybelix.listing.ui.main

import app.business2.MyBusinesses

data class ShowBusinessList(val businessList : List<MyBusinesses>) : MainEvent()
