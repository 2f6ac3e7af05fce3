/*
 * Hilt module that gives the whole app one PreferencesManager, built as PreferencesManagerImpl on
 * the application context.
 */
package com.project.agrireach.di

import android.content.Context

import com.project.sybelix.business.domain.utils.dataStore.PreferencesManager
import com.project.sybelix.business.domain.utils.dataStore.PreferencesManagerImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Scoped to SingletonComponent, so every injection shares this instance; the application
     * context outlives any Activity, so holding it does not keep one alive.
     */
    @Singleton
    @Provides
    fun provideDataStoreRepository(@ApplicationContext context: Context): PreferencesManager {
        return PreferencesManagerImpl(context)
    }
}
