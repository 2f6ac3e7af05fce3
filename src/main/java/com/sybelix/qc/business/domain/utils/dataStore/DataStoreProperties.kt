package com.sybelix.qc.business.domain.utils.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Extension property to get the DataStore instance from the Context.
 * The DataStore name is "qc_preferences".
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "qc_preferences")
