package com.project.sybelix.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag

/**
 * ViewModel of the login screen that hosts the mobile and OTP steps; it holds the connection state
 * and the app's data store for the steps.
 */
class LoginViewModel(
    val connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag
) : ViewModel()
