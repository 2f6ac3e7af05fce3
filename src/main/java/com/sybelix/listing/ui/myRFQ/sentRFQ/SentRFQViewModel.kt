/*
 * Turns network changes into one-shot screen events and turns sent-RFQ queries into paging data
 * and filter results, which it publishes through LiveData. getSentRfq replaces null filters with
 * empty strings and passes a SentRfq state to setStateEventList. That method reads the actor flag,
 * the id and the access token from the preferences store, then calls a repository. A new SentRfq
 * query cancels the previous one's job, so only the latest query feeds sentRfqPagingData.
 * Connection events are sent only after networkListener has been called.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import com.sybelix.listing.business.repository.ListingRepository
import com.sybelix.listing.business.repository.SentRfqListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import state.Resource

class SentRFQViewModel(
  connectionLiveData: LiveData<Boolean>,
  val sentRfqListRepository: SentRfqListRepository,
  val basePreferencesManager: DataStoreTag,
  val listingRepository: ListingRepository
) : ViewModel() {

  /**
   * Starts true, so an initial online value sends nothing; only a change from offline back to
   * online sends the reconnect events.
   */
  private var isConnected = true
  private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
  private var sentRfqJob: Job? = null

  /**
   * With RENDEZVOUS, each send suspends until something collects eventFlow, so connection handling
   * stalls while no one collects. receiveAsFlow hands each event to only one collector.
   */
  private val eventChannel = Channel<Any>(capacity = Channel.RENDEZVOUS)
  val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

  fun networkListener() {
    viewModelScope.launch {
      // collectLatest cancels a send that is still waiting if a newer connection value arrives.
      connectionFlow.collectLatest { isNetAvailable ->
        if (!isNetAvailable) {
          isConnected = false
          eventChannel.send(NoNetworkViewVisibility(true))
        } else if (!isConnected) {
          isConnected = true
          // On reconnect, NoNetworkViewGone is sent first and then NoNetworkViewVisibility(false).
          eventChannel.send(NoNetworkViewGone)
          eventChannel.send(NoNetworkViewVisibility(false))
        }
      }
    }
  }

  fun getSentRfq(
    search: String?,
    lowestPrice: Double?,
    highestPrice: Double?,
    catalogId: String?,
    filterByStatus: String?,
    sortBy: String?
  ) {
    // This launch only wraps a non-suspending call; the real work starts in setStateEventList's IO
    // coroutine.
    viewModelScope.launch {
      setStateEventList(
        SentRfq(search ?: "", lowestPrice, highestPrice, catalogId ?: "", filterByStatus ?: "", sortBy ?: "")
      )
    }
  }

  internal fun setStateEventList(sentRfqState: SentRFQModelBase) {
    val job = viewModelScope.launch(Dispatchers.IO) {
      when (sentRfqState) {
        is SentRfq -> {
          // The stored actor flag picks the business id source: the value from userId() when false, the
          // businessId of businessPreferencesFlow() when true.
          val isActorCompany =
            (basePreferencesManager as PreferencesDataStore).isBusinessUser().first()
          val businessId = if (!isActorCompany) {
            basePreferencesManager.userId().first()
          } else {
            basePreferencesManager.businessPreferencesFlow().first().businessId
          }

          val companyId = basePreferencesManager.getAccessToken().first()
          sentRfqListRepository.getSentRfqListPagination(
            sentRfqState.lowestPrice,
            sentRfqState.highestPrice,
            companyId,
            businessId,
            sentRfqState.search,
            sentRfqState.catalogId,
            sentRfqState.filterByStatus,
            sentRfqState.sortBy
          ).let { it as Flow<PagingData<SentRFQData>> }.onEach {
            // The repository flow is collected on Main as a child of this IO coroutine, so a newer
            // query cancels it.
            sentRfqPagingData.value = it
          }.launchIn(this + Dispatchers.Main.immediate)
        }

        is GetFilterData -> {
          // This does the same lookup as the SentRfq branch, but the resulting flow runs in
          // viewModelScope, so it outlives this job and a newer query does not cancel it.
          val isActorCompany =
            (basePreferencesManager as PreferencesDataStore).isBusinessUser().first()
          val businessId = if (!isActorCompany) {
            basePreferencesManager.userId().first()
          } else {
            basePreferencesManager.businessPreferencesFlow().first().businessId
          }

          val companyId = basePreferencesManager.getAccessToken().first()
          listingRepository.getRfqFilterData(
            companyId,
            businessId,
            sentRfqState.searchValue,
            "Sent"
          )
            .onEach {
              // Each emitted Resource replaces the previous value.
              this@SentRFQViewModel.sentRfqState.value = it as Resource<*>
            }.launchIn(viewModelScope)
        }
      }
    }
    // The new job is launched before the old one is cancelled, and only SentRfq jobs are tracked;
    // GetFilterData jobs are never cancelled here.
    if (sentRfqState is SentRfq) {
      sentRfqJob?.cancel()
      sentRfqJob = job
    }
  }

  /**
   * This value is set from Main.immediate inside setStateEventList, which keeps setValue on the
   * main thread.
   */
  val sentRfqPagingData: MutableLiveData<PagingData<SentRFQData>> = MutableLiveData()
  val sentRfqState: MutableLiveData<Resource<*>> = MutableLiveData()

}
