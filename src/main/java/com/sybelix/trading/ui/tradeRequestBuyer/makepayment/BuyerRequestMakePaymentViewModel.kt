/*
 * Backs the buyer make-payment screen with two outputs: a channel flow for one-time navigation
 * events, and LiveData for wallet-detail results. executeDone pushes NavigateToStatus through the
 * channel. setStateEvent acts only on MakePaymentNoOpState: it reads the account kind, the id and
 * the token from DataStoreTag, then collects walletRepository.getWalletDetails into stateLiveData.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.business.domain.model.selloffer.creditemd.Data
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerRequestMakePaymentViewModel @Inject constructor(
  val basePreferencesManager : DataStoreTag,
  val walletRepository : WalletRepository
) : ViewModel() {
  /**
   * A rendezvous channel: send suspends until stateFlow is being collected. Each state goes to one
   * collector; the screen made again after a turn collects anew.
   */
  private val eventChannel : Channel<MakePaymentState> = Channel()
  val stateFlow : Flow<MakePaymentState> = eventChannel.receiveAsFlow()
  val messageLiveData : MutableLiveData<Any?> = MutableLiveData()

  val stateLiveData : MutableLiveData<Any?> = MutableLiveData()

  /** The wallet's default bank account, as the screen last received it. */
  var defaultBankAccount : WalletBankAccount? = null

  fun updateDefaultBankData(bankAccount : WalletBankAccount?) {
    defaultBankAccount = bankAccount
  }

  fun executeDone(data: Data) {
    viewModelScope.launch {
      eventChannel.send(NavigateToStatus(data))
    }
  }

  fun setStateEvent(showData : MakePaymentState) {
    viewModelScope.launch {
      // Every state other than MakePaymentNoOpState is ignored.
      when (showData) {
        is MakePaymentNoOpState -> {
          val businessId : String
          // Business users are looked up by businessId from their business preferences, and all
          // other users by userId.
          val isSwitchUserAction = basePreferencesManager.isBusinessUser().first()

          businessId = if (isSwitchUserAction) {
            val basePreferences = basePreferencesManager.getBusinessPreferences().first()
            basePreferences.businessId
          } else {
            val userId = basePreferencesManager.userId().first()
            userId
          }

          val walletDetailsRequest = WalletDetailsRequest(businessId)
          // first() takes the stored value at this moment and stops collecting, so a later token
          // change does not restart this request.
          val token = basePreferencesManager.getToken().first()

          // launchIn starts its own coroutine in viewModelScope, so each NoOp call adds another
          // collector. All of them are cancelled when the ViewModel is cleared.
          walletRepository.getWalletDetails(
              token = token,
              businessID = walletDetailsRequest
          ).onEach {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            dataState -> stateLiveData.value = dataState
          }.launchIn(viewModelScope)
        }
        else -> {}
      }
    }
  }

}
