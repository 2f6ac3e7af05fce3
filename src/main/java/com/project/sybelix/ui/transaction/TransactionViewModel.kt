/*
 * Serves a paged transaction list, transaction details and invoices to the UI as LiveData, and
 * reports connectivity changes as one-off events. Each public use-case method wraps its arguments
 * in a TransactionState and hands it to setStateEvent. That method launches an IO coroutine, reads
 * the token once from the preferences flow, asks the repository for a flow and collects it on the
 * main dispatcher into the matching MutableLiveData. networkListener has to be called before any
 * NoNetworkViewVisibility or Reload event is sent.
 */
package com.project.sybelix.ui.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.project.sybelix.business.domain.model.transactionList.TransactionPlan
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.InvoiceResponse
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.TransactionDetailsResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.TransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class TransactionViewModel constructor(
    private val connectionLiveData: LiveData<Boolean>,
    val repository: TransactionRepository,
    val basePreferencesManager: DataStoreTag,
) : ViewModel() {
    /**
     * Starts as true, so a first connected emission sends nothing; only a false followed by a true
     * produces Reload.
     */
    var isConnected: Boolean = true
    private val isNetworkConnected = connectionLiveData.asFlow()
    /**
     * A default Channel is rendezvous, so send suspends until the UI collects. receiveAsFlow hands
     * each event to exactly one collector.
     */
    internal val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()

    internal val _dataStateTransactionList: MutableLiveData<PagingData<TransactionPlan>> =
        MutableLiveData()
    /**
     * Read-only view of the list state for observers; writes go through the internal mutable
     * field.
     */
    val dataStateTransactionList: LiveData<PagingData<TransactionPlan>> = _dataStateTransactionList

    internal val _dataStateTransactionDetails: MutableLiveData<DataState<TransactionDetailsResponse>> =
        MutableLiveData()

    internal val _dataStateInvoice: MutableLiveData<DataState<InvoiceResponse>> =
        MutableLiveData()

    val dataStateInvoice: LiveData<DataState<InvoiceResponse>>
        get() = _dataStateInvoice

    val dataStateTransactionDetails: LiveData<DataState<TransactionDetailsResponse>>
        get() = _dataStateTransactionDetails

    private var listJob: Job? = null
    private var detailsJob: Job? = null

    private fun setStateEvent(state: TransactionState) {
        // The returned job is the parent of the list and details collections, because they are
        // launched in this coroutine's scope. Cancelling the job therefore also stops them.
        val job = viewModelScope.launch(Dispatchers.IO) {
            when (state) {
                is TransactionState.GetTransactionsList -> {
                    // The token is taken with first(), so each request uses the value current at
                    // launch. The cast throws ClassCastException if the DataStoreTag passed in is
                    // not a PreferencesDataStore. cachedIn(this) ties the paging cache to this
                    // job, so it is dropped when the job is cancelled.
                    repository.getTransactionsList(
                        transactionId = state.transactionId,
                        product = state.product,
                        amount = state.amount,
                        startDate = state.startDate,
                        endDate = state.endDate,
                        token = (basePreferencesManager as PreferencesDataStore).preferenceFlow()
                            .first()
                    )
                        .cachedIn(this)
                        .onEach {
                            // onEach runs on the main dispatcher, not on IO, because launchIn
                            // adds Dispatchers.Main.immediate, which makes setting value legal here.
                            _dataStateTransactionList.value = it
                        }
                        .launchIn(this + Dispatchers.Main.immediate)
                }
                is TransactionState.GetTransactionsDetails -> {
                    // Every emission of the repository flow is written in order, so observers see
                    // each DataState it produces.
                    repository.getTransactionsDetails(
                        transactionId = state.transactionId,
                        token = (basePreferencesManager as PreferencesDataStore).preferenceFlow()
                            .first()
                    )
                        .onEach {
                            _dataStateTransactionDetails.value = it
                        }
                        .launchIn(this + Dispatchers.Main.immediate)
                }
                is TransactionState.GetInvoice -> {
                    repository.getInvoice(
                        invoiceId = state.invoiceId,
                        token = (basePreferencesManager as PreferencesDataStore).preferenceFlow()
                            .first()
                    )
                        .onEach {
                            // This collection is launched in viewModelScope rather than the
                            // request coroutine, so it runs independently of the job it started
                            // from.
                            _dataStateInvoice.value = it
                        }
                        .launchIn(viewModelScope)
                }

            }
        }
        // Runs on the caller's thread right after launch. For example, a second
        // getTransactionsList call cancels the first job and its paging collection, so results for
        // an older filter cannot overwrite the newer ones. Invoice jobs fall to the else branch
        // and are not stored.
        when (state) {
            is TransactionState.GetTransactionsList -> {
                listJob?.cancel()
                listJob = job
            }
            is TransactionState.GetTransactionsDetails -> {
                detailsJob?.cancel()
                detailsJob = job
            }
            else -> Unit
        }
    }

    /**
     * Describes one request and its arguments; setStateEvent uses the subtype to pick the
     * repository call and the LiveData to fill.
     */
    sealed class TransactionState {

        data class GetTransactionsList(
            val transactionId: String? = null,
            val product: String? = null,
            val amount: Int? = null,
            val startDate: String? = null,
            val endDate: String? = null
        ) : TransactionState()

        data class GetTransactionsDetails(
            val transactionId: String
        ) : TransactionState()

        data class GetInvoice(
            val invoiceId: String
        ) : TransactionState()

    }

    fun networkListener() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest abandons handling of a value, including a suspended send, when a newer
            // connectivity value arrives.
            isNetworkConnected.collectLatest { isConnected ->
                if (!isConnected) {
                    this@TransactionViewModel.isConnected = false
                    taskEventChannel.send(TaskEvent.NoNetworkViewVisibility(true))
                } else {
                    // For example, with emissions true, false, true: the first true does nothing
                    // because the flag is already true. false clears the flag and shows the
                    // no-network view. The second true sets the flag, sends Reload and then hides
                    // the view.
                    if (this@TransactionViewModel.isConnected == false) {
                        this@TransactionViewModel.isConnected = true
                        taskEventChannel.send(TaskEvent.Reload)
                        taskEventChannel.send(TaskEvent.NoNetworkViewVisibility(false))
                    }
                }
            }
        }
    }

    /*UseCases*/
    fun getInvoice(invoiceId: String) {
        setStateEvent(TransactionState.GetInvoice(invoiceId))
    }

    fun getTransactionsDetails(transactionId: String) {
        setStateEvent(TransactionState.GetTransactionsDetails(transactionId))
    }

    /**
     * Every filter defaults to null and is passed through unchanged, so a call with no arguments
     * requests the list without those filters.
     */
    fun getTransactionsList(
        transactionId: String? = null,
        product: String? = null,
        amount: Int? = null,
        startDate: String? = null,
        endDate: String? = null
    ) {
        setStateEvent(
            TransactionState.GetTransactionsList(
                transactionId = transactionId,
                product = product,
                amount = amount,
                startDate = startDate,
                endDate = endDate
            )
        )
    }
}
