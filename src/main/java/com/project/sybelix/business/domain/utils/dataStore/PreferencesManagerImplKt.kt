/*
 * Declares one shared preferences DataStore, named by DataStore_NAME, as a Context extension that
 * PreferencesManagerImpl reads and writes.
 */
@file:JvmName("PreferencesManagerImplKt")

package com.project.sybelix.business.domain.utils.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val TAG = "PreferencesManager::"

const val DataStore_NAME = "user_preferences"

/**
 * The delegate keeps one instance per process, so every Context shares the same file.
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = DataStore_NAME)
