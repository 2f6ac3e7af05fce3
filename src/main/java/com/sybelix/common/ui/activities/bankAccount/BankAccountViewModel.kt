/*
 * Turns bank account screen requests into repository calls and publishes their results. In init,
 * connectivity from a LiveData is collected as a flow, and changes become one-time events on
 * eventChannel, next to role, address list and verify events. setStateEvent branches on the
 * screen's ViewState type. Each branch reads its token and ids from the DataStoreTag preferences,
 * then collects a repository flow in viewModelScope, writing every emitted ViewState into the
 * LiveData for that request.
 */
package com.sybelix.common.ui.activities.bankAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.BankAccountRepository
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.result.ViewState
import com.sybelix.common.ui.activities.bankAccount.ViewState as BankAccountStateEvent

class BankAccountViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val bankAccountRepository: BankAccountRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel(){
    /**
     * Starts true, so a first "connected" value sends nothing; only a loss followed by a return
     * sends the available events.
     */
    private var isConnected = true
    private val connectionFlow = connectionLiveData.asFlow()

    // Channel for one-time UI events.
    internal val eventChannel = Channel<Any>()
    // The event flow is exposed and can be collected with a proper lifecycle.
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Receives results of the account list request made by IdleViewState.
     */
    internal val accountStateLiveData = MutableLiveData<ViewState>()

    /**
     * Receives IFSC lookup results from GetIfscDetails.
     */
    internal val bankStateLiveData = MutableLiveData<ViewState>()

    /**
     * Receives results of AddBankAccount.
     */
    internal val verifyStateLiveData = MutableLiveData<ViewState>()

    /**
     * Receives results of DeleteBankAccount.
     */
    internal val listStateLiveData = MutableLiveData<ViewState>()

    /**
     * Channel() has no buffer by default, so each send suspends in its own coroutine until a
     * collector takes the event.
     */
    fun setAddressList(list: List<BankAccountListResponse.Data>): Job =
        viewModelScope.launch {   eventChannel.send(SetAddressList(list))  }

    init {
        // Observe internet connectivity and send a network available/lost event
        viewModelScope.launch(Dispatchers.IO) {
            // The lambda parameter shadows the field, hence the qualified this when updating the
            // field.
            connectionFlow.collectLatest { isConnected ->
                if (!isConnected) {
                    this@BankAccountViewModel.isConnected = false
                    eventChannel.send(NoNetworkViewVisibility(true))
                } else if (!this@BankAccountViewModel.isConnected) {
                    this@BankAccountViewModel.isConnected = true
                    // Sent before the no-network view is hidden, so collectors see the return of
                    // the network first.
                    eventChannel.send(NetworkAvailableViewVisibility)
                    eventChannel.send(NoNetworkViewVisibility(false))
                }
            }
        }
    }

    fun getUserRole() = viewModelScope.launch {
        // Forwards every value the preference flow emits, not just the first, for as long as the
        // flow emits or until viewModelScope is cancelled.
        basePreferencesManager.userRoleFlow().collect {
            eventChannel.send(GetUserRole(it))
        }
    }

    fun addBankAccount(accountDetailsRequest: AccountDetailsRequest){
        viewModelScope.launch {
            setStateEvent(AddBankAccount(accountDetailsRequest))
        }
    }

    fun setStateEvent(accountState: BankAccountStateEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when(accountState){

                is AddBankAccount ->{
                    var businessId: String
                    // For a business user the id comes from the business preferences, otherwise
                    // from businessIdFlow.
                    val isBusinessActive = basePreferencesManager.isBusinessUser().first()
                    businessId = if (isBusinessActive){
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    }else{
                        basePreferencesManager.businessIdFlow().first()
                    }
                    // Mutates the caller's request object before it is sent.
                    accountState.accountDetailsRequest.businessId = businessId
                    val token = basePreferencesManager.getToken().first()
                    bankAccountRepository.addBankAccount(token, accountState.accountDetailsRequest)
                        .onEach {
                            verifyStateLiveData.value = it }
                        .launchIn(viewModelScope)
                }

                is GetIfscDetails ->{
                    bankAccountRepository.searchIfscDetails(accountState.ifscValue)
                        .onEach {
                            bankStateLiveData.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is IdleViewState ->{
                    // Unlike AddBankAccount, this always takes the id from the business
                    // preferences, without checking isBusinessUser.
                    val businessID = basePreferencesManager.businessPreferencesFlow().first().businessId
                    Logger.log()
                    val token = basePreferencesManager.getToken().first()
                    bankAccountRepository.getAllBankAccountList(token, businessID)
                        .onEach {
                            accountStateLiveData.value = it }
                        .launchIn(viewModelScope)

                }

                is DeleteBankAccount->{
                    val token = basePreferencesManager.getToken().first()
                    bankAccountRepository.deleteBankAccount(token, accountState.bankId)
                        .onEach {
                            listStateLiveData.value = it }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    fun verifyBankAccount(bankID: String){
        viewModelScope.launch {
            // Only emits an event for the screen to act on; no repository call is made here.
            eventChannel.send(VerifyBankDetails(bankID))
        }
    }
}
