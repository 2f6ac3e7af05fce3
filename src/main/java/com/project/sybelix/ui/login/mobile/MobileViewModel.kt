package com.project.sybelix.ui.login.mobile

import androidx.lifecycle.ViewModel
import com.sybelix.common.business.repository.CountryListRepository
import com.sybelix.common.business.repository.OtpRepository

/**
 * ViewModel of the mobile-number step of login: the OTP repository that sends the code and the
 * country list for the dialling code.
 */
class MobileViewModel(
    private val otpRepository: OtpRepository,
    private val countryListRepository: CountryListRepository
) : ViewModel()
