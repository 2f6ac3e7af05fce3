/*
 * Loads wallet details for the EMD screen and splits the outstanding EMD between wallet and other
 * payment. setStateEvent resolves the user id from stored preferences and, for
 * EmdRequiredDefaults, streams wallet responses into stateLiveData. showWalletDetails takes a
 * FetchWallet, stores the EMD and balance, computes the wallet's share, and sends a single
 * ShowWalletData event through eventFlow. OfferEmdClickListener later reads emdRequired and
 * walletBalance directly.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.result2.Resource

@HiltViewModel
class ReceivedRequestOfferEmdViewModel @Inject constructor(
    private val basePreferencesManager: DataStoreTag,
    private val walletRepository: WalletRepository
) : ViewModel() {

    /**
     * The channel has no buffer, so send suspends until a collector of eventFlow takes the event,
     * and receiveAsFlow delivers each event to only one collector.
     */
    private val eventChannel = Channel<EmdRequiredModule>()
    val eventFlow = eventChannel.receiveAsFlow()
    var emdRequired: Double = 0.0
    var walletBalance: Double = 0.0
    var walletAmountUsed: Double = 0.0

    /**
     * Assigned only in showWalletDetails, and only when a default bank account exists; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bankDetails : WalletBankAccount

    val stateLiveData = MutableLiveData<Resource<*>>()

    fun setStateEvent(event: EmdRequiredBase) {
        viewModelScope.launch {

            // When isLoggedIn is true, the business id is used; otherwise the stored user id is
            // used. Either value becomes WalletDetailsRequest.businessId.
            val userId =
                if (basePreferencesManager.isLoggedIn().first()) {
                    basePreferencesManager.getBusinessPreferences().first().businessId
                } else {
                    basePreferencesManager.getUserId().first()
                }

            when (event) {

                is EmdRequiredDefaults -> {

                    val walletDetails = WalletDetailsRequest(businessId = userId)
                    // Each emission replaces stateLiveData's value. Every call starts a new
                    // collection in viewModelScope without cancelling earlier ones.
                    walletRepository.getWalletDetails(
                        basePreferencesManager.getAuthToken().first(),
                        walletDetails
                    )
                        .onEach { response ->
                            stateLiveData.value = response
                        }
                        .launchIn(viewModelScope)


                }

                else -> {}

            }
        }
    }

    fun showWalletDetails(
        emdRequired: Double,
        data: FetchWallet,
        AmountPaid: Double,
        status: String
    ){
        viewModelScope.launch {
            // These fields are set before the bank-account check, so they keep the new values even
            // when no event is sent.
            this@ReceivedRequestOfferEmdViewModel.emdRequired = emdRequired
            this@ReceivedRequestOfferEmdViewModel.walletBalance = data.result.balance
            // Stops here if the wallet has no default bank account.
            bankDetails = data.defaultBankAccount ?: return@launch

            val request = this@ReceivedRequestOfferEmdViewModel.emdRequired
            val accBalance = this@ReceivedRequestOfferEmdViewModel.walletBalance
            val paid = AmountPaid

            // Example: emdRequired 1000 and AmountPaid 200 leave 800. A balance of 500 gives
            // walletAmountUsed 500 and amountToPay 300, a balance of 900 gives 800 and 0, and a
            // balance of 0 gives 0 and 800.
            var emdRequiredOnly = request-paid

            this@ReceivedRequestOfferEmdViewModel.walletAmountUsed = 0.0
            // Use as much of the wallet balance as covers the remaining EMD
            if (accBalance >= emdRequiredOnly){
                this@ReceivedRequestOfferEmdViewModel.walletAmountUsed = emdRequiredOnly
                emdRequiredOnly = 0.0

            }else if (accBalance != 0.0 && accBalance < emdRequiredOnly){
                this@ReceivedRequestOfferEmdViewModel.walletAmountUsed = accBalance
                emdRequiredOnly -= accBalance

            }

            eventChannel.send(
                ShowWalletData(
                    emdAmount = this@ReceivedRequestOfferEmdViewModel.emdRequired,
                    currentWalletAmount = this@ReceivedRequestOfferEmdViewModel.walletAmountUsed,
                    bankdetails = bankDetails,
                    AmountPaid = AmountPaid,
                    amountToPay = emdRequiredOnly
                )
            )
        }
    }

}
