/*
 * Passes one-off UI events from click handlers to the fragment through a channel that is exposed
 * as a flow.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.selloffer.BankAccountDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BankAccountDetailsViewModel: ViewModel() {

    /**
     * The default capacity is rendezvous, so each send suspends until a collector takes the event;
     * launching in viewModelScope keeps callers from blocking.
     */
    val actions = Channel<Any>()
    /**
     * receiveAsFlow hands each event to a single collector, once.
     */
    val actionsFlow: Flow<Any> = actions.receiveAsFlow()

    fun sendSelectBank() {
        viewModelScope.launch {
            actions.send(BankAcDetailsDefaultState.INSTANCE)
        }
    }

    fun sendEMD(bankAccountDetails: BankAccountDetails?, bankAccount: BankAccount?) {
        viewModelScope.launch {
            actions.send(NavigateToEMD(bankAccountDetails, bankAccount))
        }
    }
}
