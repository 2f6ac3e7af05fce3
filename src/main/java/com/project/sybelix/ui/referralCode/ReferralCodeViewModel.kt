/*
 * Validates a referral code for the current user and exposes the result as DataState. Each call
 * reads the stored access token once and passes it with the code to the repository. Each ViewState
 * the repository emits becomes the matching DataState on dataStateReferralCode.
 */
package com.project.sybelix.ui.referralCode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.project.agrireach.business.domain.state.DataState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Checks a typed referral code with the server; dataStateReferralCode carries whether the code is
 * valid (Success true) or not (Success false).
 */
class ReferralCodeViewModel(
    private val commonRepository: CommonRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    private val _dataStateReferralCode = MutableLiveData<DataState<Boolean>>()
    val dataStateReferralCode: LiveData<DataState<Boolean>>
        get() = _dataStateReferralCode

    fun validateReferralCode(referralCode: String) {
        // Only the token read runs on the IO dispatcher. The repository flow is launched
        // separately in viewModelScope, whose main dispatcher is where LiveData.value may be set.
        viewModelScope.launch(Dispatchers.IO) {
            // A null or false result both map to Success(false), so only an explicit true marks
            // the code valid. Each call starts its own collection, so overlapping calls all write
            // to the same LiveData.
            commonRepository.validateReferralCode(
                basePreferencesManager.accessTokenFlow().first(),
                referralCode
            ).onEach {
                // The repository speaks ViewState; the screens observe DataState.
                _dataStateReferralCode.value = when (it) {
                    is LoadingState -> DataState.Loading(it.isLoading)
                    is ResultSuccess -> DataState.Success(it.data == true)
                    is ResultError -> DataState.Error(it.exception)
                }
            }.launchIn(viewModelScope)
        }
    }
}
