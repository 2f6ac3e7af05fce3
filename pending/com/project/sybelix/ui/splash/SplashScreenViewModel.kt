package com.project.sybelix.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.project.sybelix.business.repository.SplashRepository
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag

/**
 * ViewModel of the launcher splash screen: the connection state, the app's data store, the
 * language preferences and the splash repository (splash text, token refresh).
 */
class SplashScreenViewModel(
    val connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val splashRepository: SplashRepository
) : ViewModel()
