package com.sybelix.listing.ui.bulletinBoard.quotes

import com.sybelix.listing.ui.bulletinBoard.BulletinBoardBase

/**
 * State events the quotes tab sends: the back image, a touch on the search field (with its text),
 * and the commodity button of the filter sheet (CommonEvents.SetQuotesList).
 */
class NavigateBack : BulletinBoardBase()

data class SearchBulletinBoard(val searchValue: String) : BulletinBoardBase()

object CommonEvents {
    class SetQuotesList : BulletinBoardBase()
}
