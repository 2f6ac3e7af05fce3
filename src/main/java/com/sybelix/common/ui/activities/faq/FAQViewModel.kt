package com.sybelix.common.ui.activities.faq

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The [ViewModel] for the FAQ screen that fetches and stores frequently asked questions
 * and their associated details from the [CommonRepository].
 *
 * @property commonRepository The repository used to fetch the FAQ data.
 */
class FAQViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * faqState carries results for GetFaq and faqDetailsState for EmptyFaq, so each screen
     * observes only its own request.
     */
    val faqState: MutableLiveData<ViewState> = MutableLiveData()
    val faqDetailsState: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Every call starts a new collection. Earlier flows keep delivering into the same LiveData
     * until the scope is cleared.
     */
    fun setStateEvent(event: FaqStateBase) {
        viewModelScope.launch(Dispatchers.IO) {
            when (event) {
                is GetFAQ -> commonRepository.getFAQ(event.language, event.type)
                    .onEach { faqState.value = it }
                    .launchIn(viewModelScope)

                is EmptyFaq -> {
                    // Reads only the current stored token. Later changes to it do not restart
                    // this request.
                    val token = (basePreferencesManager as PreferencesDataStore).getToken().first()
                    commonRepository.getFAQDetails(token)
                        .onEach {
                            faqDetailsState.value = it
                        }.launchIn(viewModelScope)
                }
            }
        }
    }
}
