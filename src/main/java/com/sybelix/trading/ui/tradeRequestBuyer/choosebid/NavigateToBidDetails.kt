/*
 * Wraps one chosen bid as an event to open its details.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList

data class NavigateToBidDetails(val data: ChooseTorneToList): ChooseBidBase2()
