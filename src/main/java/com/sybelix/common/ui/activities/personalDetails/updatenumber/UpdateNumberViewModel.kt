/*
 * Turns OTP screen events into repository calls and publishes each call's results as view states
 * the screen observes. setStateEvent starts a coroutine that reads the saved token and language
 * where needed, calls the matching repository method and collects the returned flow. Each kind of
 * result goes to its own LiveData, so the observers can tell a verification from a resend.
 * verifyNumber and verifyUserLogin wrap setStateEvent, and saveToken stores the login result.
 */
package com.sybelix.common.ui.activities.personalDetails.updatenumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.NumberUpdateRepository
import com.sybelix.common.business.repository.UserRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.result.ViewState

class UpdateNumberViewModel(
    private val otpRepository: NumberUpdateRepository,
    userRepository: UserRepository,
    private val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences
) : ViewModel() {

    /**
     * Starts unset like the other three: ViewState is sealed, and an empty state would match no
     * branch of the screen's observer anyway.
     */
    val primaryState = MutableLiveData<ViewState>()
    /**
     * Both resend events post here, the personal one and the business one, so the screen handles
     * either resend the same way.
     */
    val secondaryState = MutableLiveData<ViewState>()
    /**
     * Receives only the results of validating a business listing's new number.
     */
    val tertiaryState = MutableLiveData<ViewState>()
    val quaternaryState = MutableLiveData<ViewState>()

    fun setStateEvent(otpStateEvent: OTPConformState) {
        // The work starts on the IO dispatcher, but each flow is collected with
        // launchIn(viewModelScope), which uses the main dispatcher, so setting LiveData.value from
        // onEach stays on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (otpStateEvent) {
                is VerifyOtp -> {
                    val mobileNumber = otpStateEvent.mobileNumber
                    val otpInput = otpStateEvent.otpInput
                    val sessionId = otpStateEvent.sessionId
                    // first() takes the token saved at this moment and stops collecting, so a
                    // later token change does not resend the request.
                    val token = basePreferencesManager.getToken().first()
                    val language: String =
                        CommonUtils.languageNameFromCode(basePreferences.getLanguage()!!)
                    // Each verification attempt gets a new random request id, so a retry is never
                    // sent with the same id.
                    val requestId = UUID.randomUUID().toString()
                    otpRepository.updateNumber(
                        mobileNumber,
                        otpInput,
                        sessionId,
                        token,
                        language,
                        requestId
                    )
                        .onEach {
                            primaryState.value = it
                        }.launchIn(viewModelScope)

                }
                is ResendOtp -> {
                    otpRepository.generateOtp(otpStateEvent.mobileNumber)
                        .onEach {
                            secondaryState.value = it
                        }.launchIn(viewModelScope)

                }

                is validateNewNumber -> {
                    val mobileNumber = otpStateEvent.mobileNumber
                    val otpInput = otpStateEvent.otpInput
                    val sessionId = otpStateEvent.sessionId
                    // Same token and language lookup as VerifyOtp; only the repository call and
                    // the target LiveData differ.
                    val token = basePreferencesManager.getToken().first()
                    val language: String =
                        CommonUtils.languageNameFromCode(basePreferences.getLanguage()!!)
                    val requestId = UUID.randomUUID().toString()
                    otpRepository.validateNewNumber(
                        mobileNumber,
                        otpInput,
                        sessionId,
                        token,
                        language,
                        requestId
                    )
                        .onEach {
                            tertiaryState.value = it
                        }.launchIn(viewModelScope)

                }

                is ResendBusinessOtp -> {
                    otpRepository.generateBusinessOtp(otpStateEvent.mobileNumber)
                        .onEach {
                            secondaryState.value = it
                        }.launchIn(viewModelScope)

                }
            }
        }
    }

    /**
     * A business listing's new number: validated against the OTP session; the verification type
     * has no slot in the request and is not sent.
     */
    fun verifyNumber(otpInput: String, mobileNumber: String, type: String, otp: String) =
        setStateEvent(validateNewNumber(mobileNumber, otpInput, otp))

    /**
     * Logs in an existing user, so its result lands in primaryState, not tertiaryState.
     */
    fun verifyUserLogin(otpInput: String, mobileNumber: String, otp: String) =
        setStateEvent(VerifyOtp(mobileNumber, otpInput, otp))

    internal fun saveToken(accessToken: String, mobileNumber: String) {
        // Both saves run one after the other in a single coroutine, so the access token is written
        // before the mobile number.
        viewModelScope.launch {
            basePreferencesManager.saveAccessToken(accessToken)
            basePreferencesManager.saveMobileNumber(mobileNumber)
        }
    }

}
