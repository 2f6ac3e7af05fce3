package com.project.sybelix.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.project.sybelix.business.repository.SplashRepository
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * ViewModel of the launcher splash screen: the connection state, the app's data store, the
 * language preferences and the splash repository (splash text, token refresh).
 */
class SplashScreenViewModel(
    val connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val splashRepository: SplashRepository
) : ViewModel() {

    /** The stored login flag, read once when the splash decides which screen comes next. */
    suspend fun isLoggedIn(): Boolean =
        (basePreferencesManager as PreferencesDataStore).getLoginStatus().first()

    /** Whether the intro was seen once (stored by the intro's last page). */
    suspend fun isIntroViewed(): Boolean =
        (basePreferencesManager as PreferencesDataStore).isIntroViewed().first()
}
