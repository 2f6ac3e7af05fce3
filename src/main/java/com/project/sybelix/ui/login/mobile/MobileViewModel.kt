package com.project.sybelix.ui.login.mobile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.repository.CountryListRepository
import com.sybelix.common.business.repository.OtpRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel of the mobile-number step of login: the OTP repository that sends the code and the
 * country list for the dialling code.
 */
class MobileViewModel(
    private val otpRepository: OtpRepository,
    private val countryListRepository: CountryListRepository
) : ViewModel() {

    private val _otpDataState: MutableLiveData<ViewState> = MutableLiveData()
    val otpDataState: LiveData<ViewState>
        get() = _otpDataState

    private val _countryListState: MutableLiveData<ViewState> = MutableLiveData()
    val countryListState: LiveData<ViewState>
        get() = _countryListState

    fun generateOtp(mobileNumber: String) {
        otpRepository.generateOtp(mobileNumber).onEach { _otpDataState.value = it }.launchIn(viewModelScope)
    }

    fun getCountryList() {
        countryListRepository.getCountryList().onEach { _countryListState.value = it }.launchIn(viewModelScope)
    }

    companion object {
        /** A mobile number is exactly ten digits. */
        @JvmStatic
        fun isValidMobileNumber(number: String): Boolean = number.length == 10 && number.all { it.isDigit() }
    }
}
