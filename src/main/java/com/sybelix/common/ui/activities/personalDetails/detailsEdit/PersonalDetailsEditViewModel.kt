/*
 * Holds the state for a screen that edits a user's personal details, turning UI calls into
 * one-shot events and repository requests. Events go through a rendezvous channel read as
 * eventFlow, while results of repository flows are pushed into LiveData. updateUser and
 * setStateEvent build a network request from the form data, attach the stored token and publish
 * each returned ViewState to state; file uploads publish to billingAddress instead.
 * showUserDetails caches the user, writes it to preferences and only then emits ShowUserDetails.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.UserRepository
import com.sybelix.common.datasource.network.models.address.Addres
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger

class PersonalDetailsEditViewModel constructor(
	private val userRepository: UserRepository,
	private val commonRepository: CommonRepository,
	private val basePreferencesManager: DataStoreTag
) : ViewModel() {

	// 1) States and events
	private val eventChannel = Channel<Any>()
	/**
	 * Read with receiveAsFlow, so each event reaches only one collector, and a send suspends until
	 * a collector takes it.
	 */
	val eventFlow = eventChannel.receiveAsFlow()

	private val mutableState = MutableLiveData<ViewState>()
	/**
	 * Read-only view that receives every ViewState emitted by the update-user flow.
	 */
	val state: LiveData<ViewState> get() = mutableState

	internal val mutableLoading = MutableLiveData<Bitmap?>()

	// The user last shown, for rebuilding the form when the address screen returns.
	private val mutableUserDetails = MutableLiveData<user>()
	val userDetails: LiveData<user> get() = mutableUserDetails

	/**
	 * Launching lets callers stay outside coroutines; a send still waiting when viewModelScope is
	 * cleared is cancelled and the event is lost.
	 */
	fun sendEvent(event: Any) {
		viewModelScope.launch {
			eventChannel.send(event)
		}
	}

	private val mutableContactAddress = MutableLiveData<Any>()

	private val mutableBillingAddress = MutableLiveData<ViewState>()
	/**
	 * Receives each ViewState of the public file upload started in setStateEvent.
	 */
	val billingAddress: LiveData<ViewState> get() = mutableBillingAddress

	fun updateUser(
		firstname: String,
		lastname: String,
		email: String,
		profileImage: String,
		contactAddress: Address?,
		billingAddress: Address?
	) {
		Objects.toString(contactAddress)
		Logger.debug()
		Objects.toString(billingAddress)
		Logger.debug()
		// Goes through setStateEvent, so the request runs asynchronously and its results arrive on
		// state rather than being returned here.
		setStateEvent(UpdateUser(firstname, lastname, email, profileImage, contactAddress, billingAddress))
	}

	fun getBillingAddress() {
		viewModelScope.launch {
			// Only sends PermissionRequestStorage; whatever follows is up to the collector of
			// eventFlow.
			eventChannel.send(PermissionRequestStorage.INSTANCE)
		}
	}

	fun getContactAddress() {
		viewModelScope.launch {
			// Only sends PermissionRequestCamera to eventFlow.
			eventChannel.send(PermissionRequestCamera.INSTANCE)
		}
	}

	fun navigateToPersonalView() {
		viewModelScope.launch {
			// Only sends PermissionRequestNone to eventFlow.
			eventChannel.send(PermissionRequestNone.INSTANCE)
		}
	}

	// Stores the user's details and default address in preferences, then emits them as an event.
	fun showUserDetails(data: user) {
		mutableUserDetails.value = data
		viewModelScope.launch {
			val userId = data.id
			val firstname = data.firstName ?: ""
			val lastname = data.lastName ?: ""
			val email = data.email ?: ""
			val profileImage = data.image ?: ""
			val mobileNumber = data.mobile
			val isEmailVerified = data.isEmailVerified
			// The !! throws if the address list is null; otherwise the first entry flagged default
			// wins, so flags [false, true, true] pick the second, and none flagged gives null.
			val address = data.address!!.firstOrNull { it.defaultFlag == true }
			// Stored as the personal details view stores them.
			basePreferencesManager.saveUserDetails(
				userId = userId,
				firstName = firstname,
				lastName = lastname,
				email = email,
				image = profileImage,
				mobile = mobileNumber,
				isNewUser = data.isNewUser,
				isEmailVerified = isEmailVerified,
				defaultBusinessId = data.defaultBusinessId ?: "",
				isAadhaarVerified = data.isAadhaarVerified,
				isSlcmUser = data.isSLCMUser,
				isBusinessUser = data.isBusinessVerified
			)
			// With no default address, saveAddress is skipped.
			if (address != null) {
				basePreferencesManager.saveAddress(address)
			}
			// Sent after both saves finish, so a collector can read the stored details.
			eventChannel.send(ShowUserDetails(data))
		}
	}

	// 2) Event sender.
	fun setStateEvent(userStateEvent: PersonalDetailsEditEffect) {
		// The body runs on IO, but launchIn(viewModelScope) collects on the main dispatcher, so
		// the LiveData.value assignments below happen on the main thread.
		viewModelScope.launch(Dispatchers.IO) {
			// Any other effect type matches no branch and does nothing.
			when (userStateEvent) {
				is UpdateUser -> {
					val request = UserNetworkRequest(
						firstName = userStateEvent.firstname,
						lastName = userStateEvent.lastname,
						email = userStateEvent.email,
						image = userStateEvent.profileImage,
						contactAddress = userStateEvent.contactAddress?.let {
							// Form area maps to addressLine2 and line1 to addressLine1;
							// defaultFlag and _id stay null. The billing address uses the same
							// mapping.
							Addres(
								addressLine2 = it.area,
								district = it.district,
								city = it.city,
								label = it.label,
								landmark = it.landmark,
								addressLine1 = it.line1,
								pincode = it.pincode,
								state = it.state,
								defaultFlag = null,
								_id = null,
							)
						},
						billingAddress = userStateEvent.billingAddress?.let {
							Addres(
								addressLine2 = it.area,
								district = it.district,
								city = it.city,
								label = it.label,
								landmark = it.landmark,
								addressLine1 = it.line1,
								pincode = it.pincode,
								state = it.state,
								defaultFlag = null,
								_id = null,
							)
						},
					)
					// Takes only the token's current value; a later token change does not affect
					// this request.
					val token = basePreferencesManager.getToken().first()
					userRepository.updateUser(token, request)
						.onEach { dataState -> mutableState.value = dataState }
						.launchIn(viewModelScope)
				}

				is FetchUploadUrlPublic -> {
					val token = basePreferencesManager.getToken().first()
					commonRepository.uploadFilePublic(token, userStateEvent.file)
						.onEach { dataState ->
							mutableBillingAddress.value = dataState
							Objects.toString(dataState)
						}
						.launchIn(viewModelScope)
				}
			}
		}
	}
}
