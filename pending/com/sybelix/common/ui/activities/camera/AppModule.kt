/*
 * Wires the app's network layer as static factory methods: Gson, Glide, a logger and a plain
 * OkHttp client at the base, then one Retrofit.Builder per backend (QC, trading, listing, common)
 * plus a separate builder for RazorPayWebServices. Web-service interfaces are created from those
 * builders, wrapper services pair each interface with an ErrorParser, data sources add mappers
 * over a wrapper, and repositories wrap a data source. A repository call therefore goes down
 * through its data source and wrapper to the Retrofit interface and that backend's OkHttp client.
 * The companion holds no fields, so every input arrives as a parameter and any reuse of instances
 * is up to the caller.
 */
package com.sybelix.common.ui.activities.camera

import android.content.Context

import com.sybelix.common.business.data.network.addAddress.AddressNetworkDataSource
import com.sybelix.common.business.data.network.addAddress.AddressNetworkDataSourceImpl
import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSource
import com.sybelix.common.business.data.network.commodities.CommodityMarker
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.data.network.countryList.CountryListDataSource
import com.sybelix.common.business.data.network.countryList.CountryListNetworkDataSourceImpl
import com.sybelix.common.business.data.network.members.MembersNetworkDatasourceImpl
import com.sybelix.common.business.data.network.user.UserNetworkDataSource
import com.sybelix.common.business.data.network.user.UserNetworkDataSourceImpl
import com.sybelix.common.business.domain.utils.TokenRefreshAuthenticator3
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.sybelix.common.business.repository.AddAddressRepository
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.CountryListRepository
import com.sybelix.common.business.repository.CommoditiesRepository
import com.sybelix.common.business.repository.UserRepository
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.CommonRetrofitServiceImpl
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import com.sybelix.common.datasource.network.retrofit.RazorPayWebServices
import com.sybelix.doctor.business.data.network.DoctorNetworkDataSourceImpl
import com.sybelix.doctor.business.data.network.NetworkDataSource
import com.sybelix.doctor.business.repository.DoctorRepository
import com.sybelix.doctor.datasource.network.DoctorService
import com.sybelix.listing.business.data.network.createListingForm.ListingFormApi
import com.sybelix.listing.business.data.network.order.OrderNetworkDataSource
import com.sybelix.listing.business.data.network.order.OrderNetworkDataSourceImpl
import com.sybelix.listing.business.domain.utils.ListingTokenAuthenticator
import com.sybelix.listing.business.repository.OrderRepository
import com.sybelix.listing.datasource.network.ListingRetrofitService
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import com.sybelix.qc.business.data.network.buClient.BuClientSource
import com.sybelix.qc.business.data.network.buClient.BusinessUnitClientNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.qcStandard.QcStandardSource
import com.sybelix.qc.business.domain.utils.TokenRefreshAuthenticatorQc
import com.sybelix.qc.business.repository.BusinessUnitClientRepository
import com.sybelix.qc.business.repository.BusinessUnitRepository
import com.sybelix.qc.business.repository.QcStandardRepository
import com.sybelix.qc.datasource.network.QcRetrofitService
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import com.sybelix.trading.business.data.network.viewTradeRequest.ViewTradeRequestDataSource
import com.sybelix.trading.business.data.network.viewTradeRequest.ViewTradeRequestRepositoryImpl
import com.sybelix.trading.business.domain.utils.TokenRefreshAuthenticatorTrading
import com.sybelix.trading.business.repository.ViewTradeRequestRepository
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl as TradingRetrofitService
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import chatbot.ChatBotResponseMapper
import converter.JsonConverterFactory
import di.InjectionModule
import entity.EntityMapper
import app.result.ErrorParser
import app.network.interceptor.VersionParamInterceptor
import item.ItemMapper
import app.listing.mapper.ListingMapper
import okhttp3.logging.HttpLoggingInterceptor as NetworkLogger
import model.ModelMapper
import network.NetworkEntityMapper
import response.ResponseMapper
import trade.TradeMapper
import mapper.ImageUploadMapper

import okhttp3.OkHttpClient
import okhttp3.Validator
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import java.util.concurrent.TimeUnit

abstract class AppModule : InjectionModule {

    companion object {

        /**
         * Glide.with ties the returned RequestManager to the given context's lifecycle, so an
         * application context keeps loads alive for the whole process rather than for one screen.
         */
        @JvmStatic
        fun provideGlideRequestManager(
            context: Context
        ): RequestManager {

            return Glide.with(context)
        }

        @JvmStatic
        fun provideGson(): Gson {
            return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }

        /**
         * Level.BODY logs request and response lines, headers and full bodies for every call on a
         * client this logger is attached to.
         */
        @JvmStatic
        fun provideLoggingInterceptor(): NetworkLogger {
            val logger = NetworkLogger()
            logger.level = HttpLoggingInterceptor.Level.BODY
            return logger
        }

        /**
         * The plain client: a default builder given only the BODY logger and a
         * VersionParamInterceptor with argument 1, each passed to the builder's a method; unlike
         * the backend clients below, it gets no authenticator, no NetworkExceptionInterceptor and
         * none of the TimeUnit.MINUTES calls.
         */
        @JvmStatic
        fun provideOkHttpClient(loggingInterceptor: NetworkLogger): OkHttpClient {
            val okHttpClient = OkHttpClient.Builder()
            okHttpClient.a(loggingInterceptor)
            okHttpClient.a(VersionParamInterceptor(1))
            return okHttpClient.build()
        }

        /**
         * ErrorParser is built from a whole Retrofit, such as one from provideRetrofitInstance,
         * and the result is what the trading, listing, QC and common wrapper services each take as
         * their errorUtils argument.
         */
        @JvmStatic
        fun provideErrorUtils(retrofit: Retrofit): ErrorParser {
            return ErrorParser(retrofit)
        }

        /**
         * Top of the QC business-unit chain; the source it wraps is in turn built over a
         * QcRetrofitService by provideBusinessUnitDataSource.
         */
        @JvmStatic
        fun provideBusinessUnitRepository(
            businessUnitNetworkDataSource: BusinessUnitSource
        ): BusinessUnitRepository {
            return BusinessUnitRepository(businessUnitNetworkDataSource)
        }

        /**
         * Arguments are positional and several share a type (two EntityMapper, three
         * ResponseMapper), so reordering them still compiles but hands the constructor the wrong
         * mapper; keep the order matching BusinessUnitNetworkDataSourceImpl's constructor.
         */
        @JvmStatic
        fun provideBusinessUnitDataSource(
            businessUnitMapper: EntityMapper,
            locationMapper: EntityMapper,
            facilityMapper: ResponseMapper,
            gradeMapper: ResponseMapper,
            packHouseMapper: ResponseMapper,
            qcRetrofitService: QcRetrofitService,
            validator: Validator,
        ): BusinessUnitNetworkDataSourceImpl {
            return BusinessUnitNetworkDataSourceImpl(
                businessUnitMapper,
                locationMapper,
                facilityMapper,
                gradeMapper,
                packHouseMapper,
                qcRetrofitService,
                validator,
            )
        }

        // Members
        @JvmStatic
        fun provideMembersNetworkDataSource(
            qcRetrofitService: CommonRetrofitService,
            mapper: NetworkEntityMapper
        ): MembersNetworkDatasourceImpl {
            // Despite the parameter name, this takes the common backend's CommonRetrofitService,
            // not the QC one, along with a NetworkEntityMapper.
            return MembersNetworkDatasourceImpl(qcRetrofitService, mapper)
        }

        /**
         * Expression body: the return type is inferred from the constructor call, so changing that
         * call also changes the type this method provides.
         */
        @JvmStatic
        fun provideBusinessUnitClientRepository(businessUnitClientNetworkDataSource: BuClientSource) =
            BusinessUnitClientRepository(
                businessUnitClientNetworkDataSource
            )

        /**
         * Mapper order matters here too: the two EntityMapper arguments follow the ResponseMapper
         * and are told apart only by their position.
         */
        @JvmStatic
        fun provideBusinessUnitClientDataSource(
            qcRetrofitService: QcRetrofitService,
            suIsSourceMapper: ResponseMapper,
            commoditySupplyMapper: EntityMapper,
            layersMapper: EntityMapper
        ): BusinessUnitClientNetworkDataSourceImpl {
            return BusinessUnitClientNetworkDataSourceImpl(
                qcRetrofitService, suIsSourceMapper, commoditySupplyMapper, layersMapper
            )
        }


        @JvmStatic
        fun provideQcStandardRepository(qcStandardNetworkDataSource: QcStandardSource) =
            QcStandardRepository(
                qcStandardNetworkDataSource
            )

        /**
         * Three ModelMapper arguments and one ResponseMapper are passed by position; the last
         * argument, named mapper5, is a Validator, the same type the business-unit and
         * trade-request sources receive.
         */
        @JvmStatic
        fun provideQcStandardDataSource(
            qcRetrofitService: QcRetrofitService,
            mapper: ModelMapper,
            mapper2: ModelMapper,
            mapper3: ResponseMapper,
            mapper4: ModelMapper,
            mapper5: Validator,
        ): QcStandardNetworkDataSourceImpl {
            return QcStandardNetworkDataSourceImpl(
                qcRetrofitService, mapper, mapper2, mapper3, mapper4, mapper5
            )
        }

        /**
         * Returns an unbuilt Retrofit.Builder, so each consumer such as provideQcWebServices calls
         * build() itself; every build() makes a new Retrofit that uses this same OkHttpClient.
         */
        @JvmStatic
        fun provideQcRetrofit(
            applicationContext: Context,
            basePreferencesManager: DataStoreTag,
            gson: Gson
        ): Retrofit.Builder {
            // The QC authenticator is built from the application context, the DataStoreTag and the
            // Gson passed in, and is assigned to the client builder before build().
            val interceptor =
                TokenRefreshAuthenticatorQc(
                    applicationContext, basePreferencesManager, gson
                )

            // A fresh OkHttpClient.Builder per backend, so settings made here never reach the
            // trading, listing or common clients; the three TimeUnit.MINUTES calls are repeated
            // identically in every backend method.
            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.b(TimeUnit.MINUTES)
            okHttpClientBuilder.c(TimeUnit.MINUTES)
            okHttpClientBuilder.d(TimeUnit.MINUTES)
            okHttpClientBuilder.g = interceptor

            okHttpClientBuilder.a(NetworkExceptionInterceptor(applicationContext))
            // Each client passes its own argument to VersionParamInterceptor: 5 here, 7 for
            // trading, 4 for listing, 2 for common and 1 in provideOkHttpClient.
            okHttpClientBuilder.a(VersionParamInterceptor(5))

            val client = okHttpClientBuilder.build()
            // Same base URL as the trading, listing and common builders; it ends in a slash, as
            // Retrofit requires, so endpoint paths without a leading slash resolve under the
            // versioned path, while a leading slash would resolve from the host root instead.
            return Retrofit.Builder()
                .baseUrl("https://api.backend.example/api/v1/")
                .client(client)
                .addConverterFactory(JsonConverterFactory.create(gson))
        }

        @JvmStatic
        fun provideTradingRepository(
            viewReceivedTradeRequest: ViewTradeRequestDataSource
        ) = ViewTradeRequestRepository(
            viewReceivedTradeRequest
        )

        /**
         * Despite its name, this builds the trading wrapper service, TradingRetrofitServiceImpl,
         * from the web-service interface and the ErrorParser, in the same way as the other
         * wrappers.
         */
        @JvmStatic
        fun provideTradingNetworkDataSource(
            tradingWebServices: TradingWebServices,
            errorUtils: ErrorParser,
        ): TradingRetrofitServiceImpl {
            return TradingRetrofitServiceImpl(tradingWebServices, errorUtils)
        }

        /**
         * TradingRetrofitService is an import alias for TradingRetrofitServiceImpl, so this source
         * depends on the concrete wrapper built above; the ModelMapper, TradeMapper and Validator
         * follow it in constructor order.
         */
        @JvmStatic
        fun provideViewReceivedTradeRequestDataSource(
            tradingRetrofitService: TradingRetrofitService,
            mapper: ModelMapper,
            mapper2: TradeMapper,
            mapper3: Validator
        ): ViewTradeRequestRepositoryImpl {
            return ViewTradeRequestRepositoryImpl(tradingRetrofitService, mapper, mapper2, mapper3)
        }

        /**
         * Same shape as provideQcRetrofit, but with TokenRefreshAuthenticatorTrading and
         * VersionParamInterceptor(7).
         */
        @JvmStatic
        fun provideTradingRetrofit(
            applicationContext: Context,
            basePreferencesManager: DataStoreTag,
            gson: Gson
        ): Retrofit.Builder {

            val interceptor = TokenRefreshAuthenticatorTrading(
                applicationContext, basePreferencesManager, gson
            )
            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.b(TimeUnit.MINUTES)
            okHttpClientBuilder.c(TimeUnit.MINUTES)
            okHttpClientBuilder.d(TimeUnit.MINUTES)
            okHttpClientBuilder.g = interceptor
            okHttpClientBuilder.a(NetworkExceptionInterceptor(applicationContext))
            okHttpClientBuilder.a(
                VersionParamInterceptor(
                    7
                )
            )

            val client = okHttpClientBuilder.build()
            return Retrofit.Builder()
                .baseUrl("https://api.backend.example/api/v1/")
                .client(client)
                .addConverterFactory(JsonConverterFactory.create(gson))
        }

        /**
         * Nine positional arguments with repeated types (two EntityMapper, two ResponseMapper,
         * three ItemMapper); the compiler can't catch a swap between same-typed mappers, so match
         * them by name to OrderNetworkDataSourceImpl's parameter order.
         */
        @JvmStatic
        fun provideOrderDataSource(
            listingRetrofitService: ListingRetrofitService,
            mapper: EntityMapper,
            mapper2: ResponseMapper,
            mapper3: ResponseMapper,
            mapper4: EntityMapper,
            mapper5: ItemMapper,
            mapper6: ItemMapper,
            mapper7: ListingMapper,
            mapper8: ItemMapper
        ): OrderNetworkDataSourceImpl {
            return OrderNetworkDataSourceImpl(
                listingRetrofitService,
                mapper,
                mapper2,
                mapper3,
                mapper4,
                mapper5,
                mapper6,
                mapper7,
                mapper8
            )
        }

        @JvmStatic
        fun provideListingOrderRepository(
            orderNetworkDataSource: OrderNetworkDataSource
        ) = OrderRepository(
            orderNetworkDataSource
        )

        //Listing Create
        @JvmStatic
        fun provideCreateListingFormDataSource(
            listingRetrofitService: ListingRetrofitService,
            mapper: ListingMapper,
            mapper2: ItemMapper,
            mapper3: ResponseMapper,
            mapper4: CommonNetworkMappers
        ): ListingFormApi {
            // ListingFormApi is built directly from the same kind of ListingRetrofitService that
            // the order source uses, plus one ListingMapper, ItemMapper, ResponseMapper and
            // CommonNetworkMappers, in that order.
            return ListingFormApi(
                listingRetrofitService,
                mapper,
                mapper2,
                mapper3,
                mapper4
            )
        }

        /**
         * Pairs ListingWebServices with the ErrorParser, constructed the same way as the QC,
         * trading and common wrappers.
         */
        @JvmStatic
        fun provideListingNetworkDataSource(
            listingWebServices: ListingWebServices,
            errorUtils: ErrorParser,
        ): ListingRetrofitServiceImpl {
            return ListingRetrofitServiceImpl(listingWebServices, errorUtils)
        }

        /**
         * Same shape as the QC and trading builders, but with ListingTokenAuthenticator and
         * VersionParamInterceptor(4).
         */
        @JvmStatic
        fun provideListingRetrofit(
            applicationContext: Context,
            basePreferencesManager: DataStoreTag,
            gson: Gson
        ): Retrofit.Builder {
            val interceptor =
                ListingTokenAuthenticator(
                    applicationContext, basePreferencesManager, gson
                )

            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.b(TimeUnit.MINUTES)
            okHttpClientBuilder.c(TimeUnit.MINUTES)
            okHttpClientBuilder.d(TimeUnit.MINUTES)
            okHttpClientBuilder.g = interceptor

            okHttpClientBuilder.a(NetworkExceptionInterceptor(applicationContext))
            okHttpClientBuilder.a(
                VersionParamInterceptor(
                    4
                )
            )

            val client = okHttpClientBuilder.build()
            return Retrofit.Builder()
                .baseUrl("https://api.backend.example/api/v1/")
                .client(client)
                .addConverterFactory(JsonConverterFactory.create(gson))
        }

        /**
         * Calls build() on every invocation, so each ListingWebServices gets its own Retrofit
         * instance over the same listing client; create() returns a proxy that turns each
         * interface method into an HTTP call.
         */
        @JvmStatic
        fun provideListingWebServices(
            retrofit: Retrofit.Builder
        ): ListingWebServices {
            return retrofit.build().create(ListingWebServices::class.java)
        }

        /**
         * Same as provideListingWebServices, but it creates the QC interface from whichever
         * builder it is given.
         */
        @JvmStatic
        fun provideQcWebServices(
            retrofit: Retrofit.Builder
        ): QcWebServices {
            return retrofit.build().create(QcWebServices::class.java)
        }

        @JvmStatic
        fun provideQcNetworkDataSource(
            qcWebServices: QcWebServices,
            errorUtils: ErrorParser,
        ): QcRetrofitServiceImpl {
            return QcRetrofitServiceImpl(qcWebServices, errorUtils)
        }

        /**
         * Uses TokenRefreshAuthenticator3 and version argument 2; Gson comes first in this
         * parameter list, unlike the other backend builders, which matters only to callers that
         * pass arguments by position.
         */
        @JvmStatic
        fun provideCommonRetrofit(
            gson: Gson,
            applicationContext: Context,
            basePreferencesManager: DataStoreTag
        ): Retrofit.Builder {

            val mTokenAuthenticator =
                TokenRefreshAuthenticator3(
                    applicationContext, basePreferencesManager, gson
                )

            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.b(TimeUnit.MINUTES)
            okHttpClientBuilder.c(TimeUnit.MINUTES)
            okHttpClientBuilder.d(TimeUnit.MINUTES)
            okHttpClientBuilder.g = mTokenAuthenticator
            okHttpClientBuilder.a(NetworkExceptionInterceptor(applicationContext))
            okHttpClientBuilder.a(
                VersionParamInterceptor(
                    2
                )
            )

            val client = okHttpClientBuilder.build()
            return Retrofit.Builder()
                .baseUrl("https://api.backend.example/api/v1/")
                .client(client)
                .addConverterFactory(JsonConverterFactory.create(gson))
        }

        /**
         * The one wrapper built over two interfaces: the common backend's CommonWebServices and
         * RazorPayWebServices on its separate host, so calls to both share this single
         * ErrorParser.
         */
        @JvmStatic
        fun provideCommonRetrofitService(
            commonWebServices: CommonWebServices,
            razorPayWebServices: RazorPayWebServices,
            errorUtils: ErrorParser
        ): CommonRetrofitServiceImpl {
            return CommonRetrofitServiceImpl(commonWebServices, razorPayWebServices, errorUtils)
        }

        /**
         * The parameter named agriRetrofitService is the common backend's CommonRetrofitService;
         * besides the CommonNetworkMappers, this source also receives an ImageUploadMapper.
         */
        @JvmStatic
        fun provideUserNetworkDataSource(
            agriRetrofitService: CommonRetrofitService,
            errorMapper: CommonNetworkMappers,
            imageUploadMapper: ImageUploadMapper
        ): UserNetworkDataSourceImpl {
            return UserNetworkDataSourceImpl(
                agriRetrofitService,
                errorMapper,
                imageUploadMapper
            )
        }

        @JvmStatic
        fun provideUserRepository(updateUserNetworkDataSource: UserNetworkDataSource) =
            UserRepository(
                updateUserNetworkDataSource
            )

        /**
         * Wraps whatever doctor-package NetworkDataSource the caller supplies;
         * provideDoctorNetworkDataSource builds the concrete one over DoctorService.
         */
        @JvmStatic
        fun provideDoctorRepository(
            dataSource: NetworkDataSource
        ) = DoctorRepository(dataSource)

        /**
         * Six ItemMapper arguments in a row, then the ChatBotResponseMapper; only position tells
         * them apart, so keep them aligned with DoctorNetworkDataSourceImpl's constructor.
         */
        @JvmStatic
        fun provideDoctorNetworkDataSource(
            doctorRetrofitService: DoctorService,
            mapper: ItemMapper,
            mapper2: ItemMapper,
            mapper3: ItemMapper,
            mapper4: ItemMapper,
            mapper5: ItemMapper,
            mapper6: ItemMapper,
            chatBotResponseMapper: ChatBotResponseMapper
        ): DoctorNetworkDataSourceImpl {
            return DoctorNetworkDataSourceImpl(
                doctorRetrofitService,
                mapper,
                mapper2,
                mapper3,
                mapper4,
                mapper5,
                mapper6,
                chatBotResponseMapper
            )
        }

        /**
         * Turns a Retrofit.Builder into a Retrofit; provideRazorPayWebServices reuses it, and its
         * result is the kind of Retrofit that provideErrorUtils takes.
         */
        @JvmStatic
        fun provideRetrofitInstance(retrofit: Retrofit.Builder): Retrofit {
            return retrofit.build()
        }

        /**
         * Unlike the backend builders, this takes a ready OkHttpClient instead of building one, so
         * it sets up no authenticator or NetworkExceptionInterceptor; given the client from
         * provideOkHttpClient, its calls would go through the BODY logger.
         */
        @JvmStatic
        fun provideRazorPayRetrofit(
            gson: Gson,
            okHttpClient: OkHttpClient
        ): Retrofit.Builder {
            return Retrofit.Builder()
                .baseUrl("https://ifsc.razorpay.com/")
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory.create(gson))
        }

        /**
         * Same as provideCommonWebServices, but it goes through provideRetrofitInstance;
         * CommonRetrofitServiceImpl needs this result along with CommonWebServices and the
         * ErrorParser.
         */
        @JvmStatic
        fun provideRazorPayWebServices(
            retrofit: Retrofit.Builder,
        ): RazorPayWebServices {
            return provideRetrofitInstance(retrofit)
                .create(RazorPayWebServices::class.java)
        }

        /**
         * Each call builds a new Retrofit from the common builder and creates a CommonWebServices
         * proxy over it.
         */
        @JvmStatic
        fun provideCommonWebServices(
            retrofit: Retrofit.Builder
        ): CommonWebServices {
            return retrofit.build().create(CommonWebServices::class.java)
        }

        /**
         * Returns CommoditiesNetworkDataSource itself rather than an Impl; the two
         * CommonNetworkMappers and two NetworkEntityMapper arguments are positional, so
         * favoriteSource and commoditySource, or variantSource and updateSource, must not be
         * swapped.
         */
        @JvmStatic
        fun provideCommodityNetworkDataSource(
            commonRetrofitService: CommonRetrofitService,
            favoriteSource: CommonNetworkMappers,
            commoditySource: CommonNetworkMappers,
            variantSource: NetworkEntityMapper,
            updateSource: NetworkEntityMapper
        ): CommoditiesNetworkDataSource {
            return CommoditiesNetworkDataSource(
                commonRetrofitService,
                favoriteSource,
                commoditySource,
                variantSource,
                updateSource
            )
        }

        /**
         * Wraps the commodity source, which reaches the common backend through the
         * CommonRetrofitService passed to provideCommodityNetworkDataSource.
         */
        @JvmStatic
        fun provideCommodityRepository(commoditiesNetworkDataSource: CommodityMarker) =
            CommoditiesRepository(
                commoditiesNetworkDataSource
            )

        @JvmStatic
        fun provideCountryListRepository(countryListNetworkDataSource: CountryListDataSource) =
            CountryListRepository(
                countryListNetworkDataSource
            )

        @JvmStatic
        fun provideCommonRepository(commonNetworkDataSource: CommonDataSource) =
            CommonRepository(
                commonNetworkDataSource
            )

        /**
         * The country-list source needs only the common wrapper and one NetworkEntityMapper.
         */
        @JvmStatic
        fun provideCountryListNetworkDataSource(
            commonRetrofitService: CommonRetrofitService,
            mapper: NetworkEntityMapper
        ): CountryListNetworkDataSourceImpl {
            return CountryListNetworkDataSourceImpl(
                commonRetrofitService,
                mapper,
            )
        }

        /**
         * Same pattern as the user source: the CommonRetrofitService first, then a
         * CommonNetworkMappers and a NetworkEntityMapper, in that order.
         */
        @JvmStatic
        fun provideAddressNetworkDataSource(
            commonRetrofitService: CommonRetrofitService,
            errorMapper: CommonNetworkMappers,
            mapper: NetworkEntityMapper
        ): AddressNetworkDataSourceImpl {
            return AddressNetworkDataSourceImpl(
                commonRetrofitService,
                errorMapper,
                mapper
            )
        }

        /**
         * Top of the address chain; every address call goes through the source built by
         * provideAddressNetworkDataSource.
         */
        @JvmStatic
        fun provideAddressRepository(addressNetworkDataSource: AddressNetworkDataSource) =
            AddAddressRepository(
                addressNetworkDataSource
            )
    }


}
