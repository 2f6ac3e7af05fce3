package com.project.sybelix.ui.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntroFragmentViewModel (
        private val basePreferencesManager: DataStoreTag,
        private val basePreferences: LanguagePreferences
) : ViewModel() {


    fun updateIntroViewStatus(){
        // The app's first start: the language the intro was shown in (the screens' default, "en") is stored
        // unless one was chosen, so that the screens reading it find one.
        if (basePreferences.getLanguage().isNullOrEmpty()) basePreferences.setLanguage("en")
        // Runs on the IO dispatcher and returns at once, so callers cannot rely on the intro
        // status being saved when this returns.
        viewModelScope.launch(Dispatchers.IO) {
            (basePreferencesManager as PreferencesDataStore).updateIntroStatus()
        }
    }


    fun resetLanguage(){
        basePreferences.setLanguage("")
    }

}
