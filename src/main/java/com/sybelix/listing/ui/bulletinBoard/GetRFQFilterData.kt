/*
 * Carries a search string as a BulletinBoardBase subtype.
 */
package com.sybelix.listing.ui.bulletinBoard

data class GetRFQFilterData(val searchValue: String): BulletinBoardBase()
