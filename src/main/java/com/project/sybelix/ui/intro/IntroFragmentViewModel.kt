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
