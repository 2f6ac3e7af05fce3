/*
 * Hilt module that builds the Room database once and derives the DAO and the AgriDaoService
 * wrapper from it; Dagger orders these providers by their parameters, not by where they appear in
 * the file.
 */
package com.project.agrireach.di

import android.content.Context

import androidx.room.Room

import com.project.sybelix.datasource.cache.AgriDaoService
import com.project.sybelix.datasource.cache.AgriDaoServiceImpl
import com.project.sybelix.datasource.cache.database.AgriDao
import com.project.sybelix.datasource.cache.database.AgriDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CacheModule {
    /**
     * Takes the singleton database, so every DAO user works against the same database instance.
     */
    @Singleton
    @Provides
    fun provideBlogDAO(agriDatabase: AgriDatabase): AgriDao {
        return agriDatabase.agriDao()
    }

    @Singleton
    @Provides
    fun provideBlogDaoService(agriDao: AgriDao): AgriDaoService {
        return AgriDaoServiceImpl(agriDao)
    }

    @Singleton
    @Provides
    fun provideBlogDb(@ApplicationContext context: Context): AgriDatabase {
        val roomBuilder = Room.databaseBuilder(
            context,
            AgriDatabase::class.java,
            AgriDatabase.DATABASE_NAME
        )
        // When the stored schema version has no matching migration, Room drops and recreates the
        // tables, so cached data is lost instead of the app failing on open.
        roomBuilder.fallbackToDestructiveMigration()
        return roomBuilder.build()
    }
}
