/*
 * BuyLeadsViewState case with no data, held as one shared object.
 */
package com.sybelix.listing.ui.buyLeads

object BuyLeadsIdle : BuyLeadsViewState()
