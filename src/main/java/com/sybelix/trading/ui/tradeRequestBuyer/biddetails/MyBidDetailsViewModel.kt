/*
 * Turns a proceed request into a one-time navigation event. proceed sends a
 * NavigateToRequestMatching into a channel, and the screen collects proceedEvents to act on it.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.biddetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MyBidDetailsViewModel : ViewModel() {

    /**
     * This is a default rendezvous channel, so send suspends until a collector receives. Each
     * event goes to exactly one collector.
     */
    private val proceedChannel = Channel<NavigateToRequestMatching>()

    val proceedEvents = proceedChannel.receiveAsFlow()

    fun proceed(chooseBid: ChooseTorneToList,sellOfferList: SellOfferListData) {
        // proceed returns at once while send waits in viewModelScope; a pending send is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            proceedChannel.send(
                NavigateToRequestMatching(
                    chooseBid = chooseBid,
                    sellOfferList = sellOfferList
                )
            )
        }
    }

}
