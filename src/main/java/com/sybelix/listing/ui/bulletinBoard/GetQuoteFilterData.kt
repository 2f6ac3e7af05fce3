/*
 * Carries a single search string as one kind of BulletinBoardBase.
 */
package com.sybelix.listing.ui.bulletinBoard

data class GetQuoteFilterData(
    val searchValue: String
) : BulletinBoardBase()
