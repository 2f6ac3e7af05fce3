/*
 * Builds one singleton repository per network data source for Hilt, each constructed by passing in
 * the data source that NetworkModule provides. Dagger creates these providers only after the data
 * sources they depend on, so the chain runs from the shared Retrofit service, through a data
 * source, to a repository. The onboarding repository is the only one that combines two data
 * sources, pairing onboarding calls with image uploads.
 */
package com.project.sybelix.di

import com.project.sybelix.business.data.network.adlisting.AdListingNetworkDataSource
import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSource
import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource
import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource
import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSource
import com.project.sybelix.business.data.network.onBoardBusiness.OnBoardNetworkDataSource
import com.project.sybelix.business.data.network.splash.SplashNetworkDataSource
import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource
import com.project.sybelix.business.data.network.topup.TopupNetworkDataSource
import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource
import com.project.sybelix.business.repository.AdListingRepository
import com.project.sybelix.business.repository.BusinessDeleteRepository
import com.project.sybelix.business.repository.BusinessDetailsRepository
import com.project.sybelix.business.repository.BusinessStatusRepository
import com.project.sybelix.business.repository.OnBoardBusinessRepository
import com.project.sybelix.business.repository.SplashRepository
import com.project.sybelix.business.repository.SubscriptionsRepository
import com.project.sybelix.business.repository.TopupRepository
import com.project.sybelix.business.repository.WeatherRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * An object module in SingletonComponent, so every repository below lives for the application's
 * lifetime and is shared by every injection site.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Singleton
    @Provides
    fun provideWeatherRepository(
            weatherNetworkDataSource: WeatherNetworkDataSource
    ): WeatherRepository {
        return WeatherRepository(
                weatherNetworkDataSource = weatherNetworkDataSource,
        )
    }

    /**
     * Takes both the onboarding and the image upload data sources. Both are singletons, so this
     * repository shares those instances with anything else that injects them.
     */
    @Singleton
    @Provides
    fun provideOnBoardBusinessRepository(
            onBoardNetworkDataSource: OnBoardNetworkDataSource,
            imageUploadNetworkDataSource: ImageUploadNetworkDataSource
    ): OnBoardBusinessRepository {
        return OnBoardBusinessRepository(
            onBoardNetworkDataSource = onBoardNetworkDataSource,
            imageUploadNetworkDataSource = imageUploadNetworkDataSource
        )
    }

    @Singleton
    @Provides
    fun provideSplashRepository(
        splashNetworkDataSource: SplashNetworkDataSource,
    ): SplashRepository {
        return SplashRepository(
            splashNetworkDataSource = splashNetworkDataSource,
        )
    }

    @Singleton
    @Provides
    fun provideBusinessStatusRepository(
        businessStatusNetworkDataSource: BusinessStatusNetworkDataSource,
    ): BusinessStatusRepository {
        return BusinessStatusRepository(
            businessStatusNetworkDataSource = businessStatusNetworkDataSource,
        )
    }
        /**
         * Business status, details and delete are kept as separate repositories, each built over
         * its own data source.
         */
        @Singleton
    @Provides
    fun provideBusinessesDetailsRepository(
        businessDetailsNetworkDataSource: BusinessDetailsNetworkDataSource,
    ): BusinessDetailsRepository {
        return BusinessDetailsRepository(
            businessDetailsNetworkDataSource = businessDetailsNetworkDataSource,
        )
    }

    @Singleton
    @Provides
    fun provideAdListingRepository(
        adListingNetworkDataSource: AdListingNetworkDataSource,
    ): AdListingRepository {
        return AdListingRepository(
            adListingNetworkDataSource = adListingNetworkDataSource,
        )
    }

      @Singleton
    @Provides
    fun provideBusinessDeleteRepository(
        businessDeleteNetworkDataSource: BusinessDeleteNetworkDataSource,
    ): BusinessDeleteRepository {
        return BusinessDeleteRepository(
            businessDeleteNetworkDataSource = businessDeleteNetworkDataSource,
        )
    }

    /**
     * The subscription and top-up repositories each wrap a single data source, and NetworkModule
     * assembles that data source from several mappers.
     */
    @Singleton
    @Provides
    fun provideSubscriptionsRepository(
        subscriptionsNetworkDataSource: SubscriptionsNetworkDataSource
    ): SubscriptionsRepository {

        return SubscriptionsRepository(subscriptionsNetworkDataSource = subscriptionsNetworkDataSource)
    }

    @Singleton
    @Provides
    fun provideTopupRepository(
        topupNetworkDataSource: TopupNetworkDataSource
    ): TopupRepository {

        return TopupRepository(topupNetworkDataSource = topupNetworkDataSource)
    }

}
