/*
 * Builds the app's singleton network stack for Hilt: one OkHttpClient with long timeouts, an
 * authenticator and two interceptors, wrapped in a Retrofit builder that provideAgriService turns
 * into the AgriWebServices interface. AgriRetrofitServiceImpl pairs that interface with
 * ErrorParser. Every data source provider below then takes that one AgriRetrofitService together
 * with the mappers it needs. Because every provider is @Singleton in SingletonComponent, each type
 * is built once per application, and all data sources send their calls through the same client,
 * base URL and Gson converter. Dagger resolves the chain on first injection in dependency order,
 * so no call order has to be kept by hand.
 */
package com.project.sybelix.di

import com.project.agrireach.di.AppRetrofit
import android.content.Context

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.google.gson.Gson
import com.project.sybelix.business.data.network.adlisting.AdListingNetworkDataSource
import com.project.sybelix.business.data.network.adlisting.AdListingNetworkDataSourceImpl
import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSource
import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSourceImpl
import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource
import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSourceImpl
import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource
import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSourceImpl
import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSource
import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSourceImpl
import com.project.sybelix.business.data.network.onBoardBusiness.OnBoardNetworkDataSource
import com.project.sybelix.business.data.network.onBoardBusiness.OnBoardNetworkDataSourceImpl
import com.project.sybelix.business.data.network.splash.SplashNetworkDataSource
import com.project.sybelix.business.data.network.splash.SplashNetworkDataSourceImpl
import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource
import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSourceImpl
import com.project.sybelix.business.data.network.topup.TopupNetworkDataSource
import com.project.sybelix.business.data.network.topup.TopupNetworkDataSourceImpl
import com.project.sybelix.business.data.network.transaction.TransactionNetworkDataSource
import com.project.sybelix.business.data.network.transaction.TransactionNetworkDataSourceImpl
import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource
import com.project.agrireach.business.data.network.weather.WeatherNetworkDataSourceImpl
import com.project.agrireach.business.domain.utils.TokenRefreshAuthenticator
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.AgriRetrofitServiceImpl
import com.project.sybelix.datasource.network.mappers.ActiveSubscriptionMapper
import com.project.sybelix.datasource.network.mappers.AdListingPublicNetworkMapper
import com.project.sybelix.datasource.network.mappers.AdListingResponseMapper
import com.project.sybelix.datasource.network.mappers.ApprovedFeedbackMapper
import com.project.sybelix.datasource.network.mappers.BusinessDeleteNetworkMapper
import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper
import com.project.sybelix.datasource.network.mappers.BusinessStatusNetworkMapper
import com.project.agrireach.datasource.network.mappers.CancelSubscriptionMapper
import com.project.agrireach.datasource.network.mappers.CreateBusinessNetworkMapper
import com.project.agrireach.datasource.network.mappers.CreateBusinessRequestMapper
import com.project.agrireach.datasource.network.mappers.FeedbackMapper
import com.project.agrireach.datasource.network.mappers.ImageUploadNetworkMapper
import com.project.agrireach.datasource.network.mappers.ProfilepercentageMapper
import com.project.agrireach.datasource.network.mappers.RefreshTokenNetworkMapper
import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper
import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceNetworkMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionListMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper
import com.project.sybelix.datasource.network.mappers.TopupListMapper
import com.project.sybelix.datasource.network.mappers.TransactionDetailsNetworkMapper
import com.project.sybelix.datasource.network.mappers.TransactionNetworkMapper
import com.project.sybelix.datasource.network.mappers.UpdateBusinessNetworkMapper
import com.project.sybelix.datasource.network.mappers.UpdateBusinessRequestMapper
import com.project.sybelix.datasource.network.mappers.WeatherResponseNetworkMapper
import com.project.agrireach.datasource.network.retrofit.AgriWebServices

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import app.result.ErrorParser

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** Tags a request with the app version and mobile origin (the shell's client and VersionParamInterceptor). */
    @JvmStatic
    fun addVersionParams(chain: Interceptor.Chain): okhttp3.Response {
        // OkHttp requests are immutable, so newBuilder copies the outgoing request before any
        // headers are added; the chain's original request object is left as it was.
        val requestBuilder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names is sent with both values.
        requestBuilder.addHeader("versionCode", "1128")
        requestBuilder.addHeader("versionName", "1.1.28")
        requestBuilder.addHeader("isFromMobile", "true")
        // proceed passes the tagged request on to the network call and returns that response
        // unchanged.
        return chain.proceed(requestBuilder.build())
    }

    @Singleton
    @Provides
    fun provideAgriService(@AppRetrofit retrofit: Retrofit.Builder): AgriWebServices {
        return retrofit.build().create(AgriWebServices::class.java)
    }

    /**
     * Wraps the generated interface and ErrorParser in AgriRetrofitServiceImpl. This one instance
     * is the only network dependency handed to the data source providers below, so they all share
     * the same client and error parsing.
     */
    @Singleton
    @Provides
    fun provideAgriRetrofitService(
        agriWebServices: AgriWebServices,
        errorUtils: ErrorParser
    ): AgriRetrofitService {
        return AgriRetrofitServiceImpl(
            agriWebServices = agriWebServices,
            errorUtils = errorUtils
        )
    }

    @AppRetrofit
    @Singleton
    @Provides
    fun provideRetrofitBuilder(
        gson: Gson,
        @ApplicationContext context: Context,
        basePreferencesManager: DataStoreTag
    ): Retrofit.Builder {
        // The authenticator receives the same Gson and DataStoreTag instances as the rest of the
        // graph. OkHttp invokes an authenticator only when a response comes back 401. It then
        // retries with the request the authenticator returns, or gives up and delivers the 401 if
        // it returns null.
        val tokenAuthenticator = TokenRefreshAuthenticator(
            context = context,
            basePreferencesManager = basePreferencesManager,
            gson = gson
        )
        // The eight-minute connect, read and write timeouts apply to every call made through this
        // client, so a stalled call can wait that long before failing. Application interceptors
        // run in the order they are added. NetworkExceptionInterceptor is therefore outermost: it
        // sees each request before the version headers are added, and each response after the
        // inner interceptor returns.
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.MINUTES)
            .readTimeout(8, TimeUnit.MINUTES)
            .writeTimeout(8, TimeUnit.MINUTES)
            .authenticator(tokenAuthenticator)
            .addInterceptor(NetworkExceptionInterceptor(context = context))
            // Tags every request with the app version and mobile origin
            .addInterceptor(Interceptor { chain -> addVersionParams(chain) })
            .build()
        // The base URL comes from the JVM system property sybelix.api when it is set, and
        // otherwise from the fixed default. Retrofit rejects a base URL whose path does not end in
        // a slash, so any override must keep the trailing slash. The converter uses the same
        // injected Gson as the authenticator.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("sybelix.api") ?: "https://farmapp.example/api/v1/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Wires the weather data source with the shared service and four mappers. Dagger must be able
     * to supply every mapper type listed, or the component fails to compile with a missing
     * binding.
     */
    @Singleton
    @Provides
    fun provideWeatherNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        weatherResponseNetworkMapper: WeatherResponseNetworkMapper,
        profilepercentageMapper: ProfilepercentageMapper,
        feedbackMapper: FeedbackMapper,
        approvedFeedbackMapper: ApprovedFeedbackMapper
    ): WeatherNetworkDataSource {
        return WeatherNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            weatherResponseNetworkMapper = weatherResponseNetworkMapper,
            profilepercentageMapper = profilepercentageMapper,
            feedbackMapper = feedbackMapper,
            approvedFeedbackMapper = approvedFeedbackMapper
        )
    }

    /**
     * Onboarding gets separate request and response mappers for creating a business and for
     * updating one, so four mappers are passed alongside the shared service.
     */
    @Singleton
    @Provides
    fun provideCreateOnBoardBusiness(
        agriRetrofitService: AgriRetrofitService,
        createBusinessRequestMapper: CreateBusinessRequestMapper,
        createBusinessNetworkMapper: CreateBusinessNetworkMapper,
        updateBusinessRequestMapper: UpdateBusinessRequestMapper,
        updateBusinessNetworkMapper: UpdateBusinessNetworkMapper
    ): OnBoardNetworkDataSource {
        return OnBoardNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            createBusinessRequestMapper = createBusinessRequestMapper,
            createBusinessNetworkMapper = createBusinessNetworkMapper,
            updateBusinessRequestMapper = updateBusinessRequestMapper,
            updateBusinessNetworkMapper = updateBusinessNetworkMapper
        )
    }

    /**
     * The splash data source receives the refresh-token mapper and the splash-screen mapper on top
     * of the shared service.
     */
    @Singleton
    @Provides
    fun provideSplashNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        refreshTokenNetworkMapper: RefreshTokenNetworkMapper,
        splashScreenNetworkMapper: SplashScreenNetworkMapper
    ): SplashNetworkDataSource {
        return SplashNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            refreshTokenNetworkMapper = refreshTokenNetworkMapper,
            splashScreenNetworkMapper = splashScreenNetworkMapper
        )
    }

    /**
     * Dagger binds by return type, not by method name, so this provider supplies
     * BusinessStatusNetworkDataSource. A second provider returning the same type in this component
     * would be a duplicate-binding error.
     */
    @Singleton
    @Provides
    fun businessUpdate(
        agriRetrofitService: AgriRetrofitService,
        businessStatusNetworkMapper: BusinessStatusNetworkMapper
    ): BusinessStatusNetworkDataSource {
        return BusinessStatusNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            businessStatusNetworkMapper = businessStatusNetworkMapper
        )
    }

    /**
     * The details data source needs only the shared service and its single mapper.
     */
    @Singleton
    @Provides
    fun provideBusinessDetailsNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        businessDetailsNetworkMapper: BusinessDetailsNetworkMapper
    ): BusinessDetailsNetworkDataSource {
        return BusinessDetailsNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            businessDetailsNetworkMapper = businessDetailsNetworkMapper
        )
    }

    @Singleton
    @Provides
    fun provideAdListingNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        adListingPublicNetworkMapper: AdListingPublicNetworkMapper,
        adListingResponseMapper: AdListingResponseMapper
    ): AdListingNetworkDataSource {
        // The injected public-listing mapper is passed under the constructor parameter name
        // adListingNetworkMapper.
        return AdListingNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            adListingNetworkMapper = adListingPublicNetworkMapper,
            adListingResponseMapper = adListingResponseMapper,
        )
    }

    /**
     * As with businessUpdate, the method name plays no part in binding; only the return type
     * BusinessDeleteNetworkDataSource matters.
     */
    @Singleton
    @Provides
    fun businessDelete(
        agriRetrofitService: AgriRetrofitService,
        businessDeleteNetworkMapper: BusinessDeleteNetworkMapper
    ): BusinessDeleteNetworkDataSource {
        return BusinessDeleteNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            businessDeleteNetworkMapper = businessDeleteNetworkMapper
        )
    }

    /**
     * The subscription data source takes seven mappers covering list, single subscription, active
     * subscription, cancellation, invoice request, invoice response and renew status. Each one
     * must be injectable for the graph to compile.
     */
    @Singleton
    @Provides
    fun provideSubscriptionsNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        subscriptionListMapper: SubscriptionListMapper,
        subscriptionNetworkMapper: SubscriptionNetworkMapper,
        activeSubscriptionMapper: ActiveSubscriptionMapper,
        cancelSubscriptionMapper: CancelSubscriptionMapper,
        subscriptionInvoiceRequestMapper: SubscriptionInvoiceRequestMapper,
        subscriptionInvoiceNetworkMapper: SubscriptionInvoiceNetworkMapper,
        renewStatusNetworkMapper: RenewStatusNetworkMapper
    ): SubscriptionsNetworkDataSource {

        return SubscriptionsNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            subscriptionListMapper = subscriptionListMapper,
            subscriptionNetworkMapper = subscriptionNetworkMapper,
            activeSubscriptionMapper = activeSubscriptionMapper,
            cancelSubscriptionMapper = cancelSubscriptionMapper,
            subscriptionInvoiceRequestMapper = subscriptionInvoiceRequestMapper,
            subscriptionInvoiceNetworkMapper = subscriptionInvoiceNetworkMapper,
            renewStatusNetworkMapper = renewStatusNetworkMapper
        )
    }

    /**
     * The top-up data source takes list and single top-up mappers, plus separate invoice request
     * and invoice response mappers.
     */
    @Singleton
    @Provides
    fun provideTopupNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        topupListMapper: TopupListMapper,
        topUpNetworkMapper: TopUpNetworkMapper,
        topupInvoiceRequestMapper: TopupInvoiceRequestMapper,
        topupInvoiceNetworkMapper: TopupInvoiceNetworkMapper
    ): TopupNetworkDataSource {

        return TopupNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            topupListMapper = topupListMapper,
            topUpNetworkMapper = topUpNetworkMapper,
            topupInvoiceRequestMapper = topupInvoiceRequestMapper,
            topupInvoiceNetworkMapper = topupInvoiceNetworkMapper
        )
    }

    /**
     * The transaction data source takes a list-level mapper and a details-level mapper.
     */
    @Singleton
    @Provides
    fun provideTransactionNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        transactionNetworkMapper: TransactionNetworkMapper,
        transactionDetailsNetworkMapper: TransactionDetailsNetworkMapper,
    ): TransactionNetworkDataSource {

        return TransactionNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            transactionNetworkMapper = transactionNetworkMapper,
            transactionDetailsNetworkMapper = transactionDetailsNetworkMapper,
        )
    }

    /**
     * RepositoryModule consumes this singleton in the onboarding repository, so image uploads
     * there go through the same shared service.
     */
    @Singleton
    @Provides
    fun provideImageUploadNetworkDataSource(
        agriRetrofitService: AgriRetrofitService,
        imageUploadNetworkMapper: ImageUploadNetworkMapper,
    ): ImageUploadNetworkDataSource {
        return ImageUploadNetworkDataSourceImpl(
            agriRetrofitService = agriRetrofitService,
            imageUploadNetworkMapper = imageUploadNetworkMapper,
        )
    }

}
