/*
 * Builds, on each get(), the one object of the app's dependency graph that the given integer
 * names, from a Gson or a Room database up to a repository. The network chain starts with Gson and
 * the tag store (0 and 1), which feed the shared Retrofit builder (5). The error parser and every
 * web-service interface are made from that builder. The per-feature services wrap those, the data
 * sources wrap the services together with fresh mapper objects, and the repositories wrap the data
 * sources. Every case reaches its dependencies only through the AppComponent's provider fields, so
 * get() on index 20 asks, in turn, the providers for 14, 8, 6, 7, 5, 0 and 1. The (T) casts are
 * unchecked, so the caller must declare the type that its index builds.
 */
package app.di;

import com.project.sybelix.datasource.network.mappers.ActiveSubscriptionMapper;
import com.project.sybelix.datasource.network.mappers.AdListingPublicNetworkMapper;
import com.project.sybelix.datasource.network.mappers.AdListingResponseMapper;
import com.sybelix.common.business.repository.AddAddressRepository;
import com.sybelix.common.business.repository.AddressRepository;
import com.sybelix.listing.business.repository.AdsSliderRepository;
import com.sybelix.listing.business.repository.AllRfqRepository;
import com.sybelix.trading.business.repository.selloffer.AllSellOfferRepository;
import com.sybelix.trading.business.repository.AllTorneToRepository;
import com.sybelix.common.business.repository.AppGalleryRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.project.sybelix.datasource.network.mappers.ApprovedFeedbackMapper;
import com.sybelix.common.business.repository.BankAccountRepository;
import com.sybelix.listing.business.repository.BulletinBoardRepository;
import com.project.sybelix.datasource.network.mappers.BusinessDeleteNetworkMapper;
import com.sybelix.listing.business.repository.BusinessDetailRepository;
import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper;
import com.sybelix.listing.business.repository.BusinessListingRepository;
import com.project.sybelix.datasource.network.mappers.BusinessStatusNetworkMapper;
import com.sybelix.qc.business.repository.BusinessUnitClientRepository;
import com.sybelix.qc.business.repository.BusinessUnitRepository;
import com.sybelix.trading.business.repository.tradeRequest.CancelRejectTradeRequestRepository;
import com.project.agrireach.datasource.network.mappers.CancelSubscriptionMapper;
import com.sybelix.listing.business.repository.CancelledRfqDetailRepository;
import com.sybelix.listing.business.repository.CancelledRfqRepository;
import com.sybelix.listing.business.repository.CartListRepository;
import com.sybelix.listing.business.repository.CatalogRepository;
import com.sybelix.chatbot.business.repository.ChatBotRepository;
import com.sybelix.trading.business.repository.ChooseBidRepository;
import com.sybelix.common.business.repository.CommoditiesRepository;
import com.sybelix.trading.business.repository.CommodityRepository;
import com.sybelix.common.business.repository.CommonRepository;
import com.sybelix.common.business.repository.CountryListRepository;
import com.project.agrireach.datasource.network.mappers.CreateBusinessNetworkMapper;
import com.project.agrireach.datasource.network.mappers.CreateBusinessRequestMapper;
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository;
import com.sybelix.listing.business.repository.CreateListingFormRepository;
import com.sybelix.trading.business.repository.tradeRequest.CreateSellerTradeRequestRepository;
import com.sybelix.doctor.business.repository.DoctorRepository;
import com.sybelix.common.business.repository.DocumentVerificationRepository;
import app.result.ErrorParser;
import com.project.agrireach.datasource.network.mappers.FeedbackMapper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.project.agrireach.datasource.network.mappers.ImageUploadNetworkMapper;
import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.listing.business.repository.LikeProductsRepository;
import com.sybelix.listing.business.repository.ListingRepository;
import com.sybelix.trading.business.repository.MarketFilterRepository;
import com.sybelix.trading.business.repository.MarketTorneToListRepository;
import com.sybelix.trading.business.repository.MyBidRepository;
import com.sybelix.common.business.repository.MyBusinessesRepository;
import com.sybelix.trading.business.repository.MyTradeRepository;
import com.project.sybelix.di.NetworkModule;
import com.sybelix.common.business.repository.NumberUpdateRepository;
import com.sybelix.listing.business.repository.OrderRepository;
import com.sybelix.common.business.repository.OtpRepository;
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore;
import com.project.agrireach.datasource.network.mappers.ProfilepercentageMapper;
import com.sybelix.qc.business.domain.utils.dataStore.QcPreferencesManagerImpl;
import com.sybelix.qc.business.repository.QcReportRepository;
import com.sybelix.qc.business.repository.QcStandardRepository;
import com.sybelix.listing.business.repository.QuoteDetailsRepository;
import com.sybelix.listing.business.repository.QuoteRepository;
import com.sybelix.listing.business.repository.ReceivedQuoteRepository;
import com.sybelix.listing.business.repository.ReceivedRfqDetailRepository;
import com.sybelix.listing.business.repository.ReceivedRfqListRepository;
import com.sybelix.referandreward.business.repository.ReferAndRewardRepository;
import com.project.agrireach.datasource.network.mappers.RefreshTokenNetworkMapper;
import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper;
import com.sybelix.trading.business.repository.RepositoryHolder;
import com.project.sybelix.di.RepositoryModule;
import com.sybelix.listing.business.repository.ReviewRatingListRepository;
import com.sybelix.listing.business.repository.RfqRepository;
import com.sybelix.trading.business.repository.SellerListRepository;
import com.sybelix.listing.business.repository.SentQuoteRepository;
import com.sybelix.listing.business.repository.SentRfqDetailRepository;
import com.sybelix.listing.business.repository.SentRfqListRepository;
import com.sybelix.trading.business.repository.ShipmentsRepository;
import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceNetworkMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionListMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionNetworkMapper;
import com.sybelix.common.business.repository.SubscriptionPlanRepository;
import com.sybelix.common.business.repository.TermsAndConditionRepository;
import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper;
import com.project.sybelix.datasource.network.mappers.TopupListMapper;
import com.sybelix.trading.business.repository.TorneToRepository;
import com.sybelix.trading.business.repository.selloffer.TradeSellOfferRepository;
import com.sybelix.trading.business.repository.selloffer.TradingCancelSellOfferRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferDetailsRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferListRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferRepository;
import com.project.sybelix.datasource.network.mappers.TransactionDetailsNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TransactionNetworkMapper;
import com.project.sybelix.datasource.network.mappers.UpdateBusinessNetworkMapper;
import com.project.sybelix.datasource.network.mappers.UpdateBusinessRequestMapper;
import com.sybelix.common.business.repository.UserRepository;
import com.sybelix.common.business.repository.aadhaarverify.VerifiedAadhaarRepository;
import com.sybelix.common.business.repository.aadhaarverify.VerifyAadhaarRepository;
import com.sybelix.trading.business.repository.ViewTradeRequestRepository;
import com.sybelix.trading.business.repository.WalletRepository;
import com.project.sybelix.datasource.network.mappers.WeatherResponseNetworkMapper;
import com.sybelix.chatbot.datasource.network.ChatBotRetrofitServiceImpl;
import com.sybelix.chatbot.datasource.network.ChatBotService;
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices;
import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.CommonRetrofitServiceImpl;
import com.sybelix.common.datasource.network.retrofit.CommonWebServices;
import com.sybelix.common.datasource.network.retrofit.RazorPayWebServices;
import com.sybelix.doctor.datasource.network.DoctorRetrofitServiceImpl;
import com.sybelix.doctor.datasource.network.DoctorService;
import com.sybelix.doctor.datasource.network.retrofit.DoctorWebServices;
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl;
import com.sybelix.listing.datasource.network.NetworkCallback;
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices;
import com.sybelix.qc.datasource.network.QcRetrofitService;
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl;
import com.sybelix.qc.datasource.network.retrofit.QcWebServices;
import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitService;
import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitServiceImpl;
import com.sybelix.referandreward.datasource.retrofit.ReferAndRewardWebServices;
import com.sybelix.trading.datasource.network.NetworkMarker;
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl;
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices;
import com.sybelix.qc.business.repository.DemoRepositoryQc;
import com.sybelix.qc.business.repository.QCImageUploadRepository;
import com.sybelix.common.business.domain.utils.network.ConnectionLiveData;
import javax.inject.Provider;

/**
 * Builds the binding with the given index of the component on each get(); the DoubleCheck that the
 * component puts around it keeps a single instance. Each index matches the AppComponent field that
 * the same index is assigned to. Dependencies are read from the component's provider fields when
 * get() runs, not when this provider is made.
 */
public final class SwitchingProvider<T> implements Provider<T> {
  /**
   * Every case reads its dependencies through this reference. Any provider field that a case
   * touches must already be assigned on the component when that case's get() runs, or the call
   * fails with a NullPointerException.
   */
  public final AppComponent component;
  /**
   * Picks the switch branch in get() and never changes, so one SwitchingProvider object stands for
   * a single binding only.
   */
  public final int id;

  /**
   * Only records the pair and does not check the id. An index with no branch, say 200, is accepted
   * here and fails with an AssertionError on the first get().
   */
  public SwitchingProvider(AppComponent component, int id) {
    this.component = component;
    this.id = id;
  }

  /**
   * The suppression covers the (T) cast on every return. Because of erasure these casts check
   * nothing inside this method, so a caller that declares the wrong T gets a ClassCastException
   * only where it uses the value.
   */
  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Java jumps on the int directly, so the order of the cases in the text does not matter. Each
    // index from 0 to 181 has a branch, and each branch ends in a return, so no case falls through
    // to the next.
    switch (id) {
      // Gson with default settings. In the cases shown, only the Retrofit builder at index 5 reads
      // gsonProvider.
      case 0: // gsonProvider
        return (T) new Gson();
      // These three stores and the Glide and connection cases below are built over the application
      // Context that Hilt's context module unwraps from component.context, so none of them holds a
      // reference to a single screen. The tag store from this case is also an input of the
      // Retrofit builder at index 5.
      case 1: // dataStoreTagProvider
        return (T) new PreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.context));
      case 2: // languagePreferencesProvider
        return (T) new LanguagePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.context));
      // Built only for the QC preferences binding; no other case shown reads
      // dataStoreSourceProvider.
      case 3: // dataStoreSourceProvider
        return (T) new QcPreferencesManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.context));
      // Glide.with given the application Context returns a request manager bound to the
      // application's lifetime rather than to an Activity or Fragment.
      case 4: // glideProvider
        return (T) Glide.with(ApplicationContextModule_ProvideContextFactory.provideContext(component.context));
      // Reads the Gson from case 0 and the tag store from case 1, so getting index 5 first runs
      // those providers. Case 6 passes the builder on, while cases 7, 164, 165, 167, 169, 171,
      // 173, 175 and 177 each call build() on it.
      case 5: // retrofitBuilderProvider
        return (T) NetworkModule.INSTANCE.provideRetrofitBuilder(component.gsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.context), component.dataStoreTagProvider.get());
      // The agri web services are read only by case 8, which pairs them with the error parser.
      case 6: // agriWebServicesProvider
        return (T) NetworkModule.INSTANCE.provideAgriService(component.retrofitBuilderProvider.get());
      // The parser receives a client built from the same builder as the web services, so it
      // decodes error bodies with the same converter settings. Cases 8, 166, 168, 170, 172, 174,
      // 176 and 178 all read errorParserProvider.
      case 7: // errorParserProvider
        return (T) new ErrorParser(component.retrofitBuilderProvider.get().build());
      // Needs both 6 and 7. The data sources at 9 through 19 read this one service, and the
      // RepositoryModule cases read those sources.
      case 8: // agriRetrofitServiceProvider
        return (T) NetworkModule.INSTANCE.provideAgriRetrofitService(component.agriWebServicesProvider.get(), component.errorParserProvider.get());
      // Each get() creates four new mapper objects. Mappers made with new are never shared between
      // cases, or between two runs of the same case.
      case 9: // weatherNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideWeatherNetworkDataSource(component.agriRetrofitServiceProvider.get(), new WeatherResponseNetworkMapper(), new ProfilepercentageMapper(), new FeedbackMapper(), new ApprovedFeedbackMapper());
      // The onboarding source is read by case 63 together with the image upload source from case
      // 19.
      case 10: // onBoardNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideCreateOnBoardBusiness(component.agriRetrofitServiceProvider.get(), new CreateBusinessRequestMapper(), new CreateBusinessNetworkMapper(), new UpdateBusinessRequestMapper(), new UpdateBusinessNetworkMapper());
      // Index 11 feeds only the splash repository at 87; the token-refresh and splash mappers are
      // passed in that order.
      case 11: // splashNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideSplashNetworkDataSource(component.agriRetrofitServiceProvider.get(), new RefreshTokenNetworkMapper(), new SplashScreenNetworkMapper());
      // The status source from 12 is read by case 34.
      case 12: // businessStatusNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.businessUpdate(component.agriRetrofitServiceProvider.get(), new BusinessStatusNetworkMapper());
      case 13: // businessDetailsNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideBusinessDetailsNetworkDataSource(component.agriRetrofitServiceProvider.get(), new BusinessDetailsNetworkMapper());
      // Index 14 is the first link of the chain that case 20 walks when it builds the ad listing
      // repository.
      case 14: // adListingNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideAdListingNetworkDataSource(component.agriRetrofitServiceProvider.get(), new AdListingPublicNetworkMapper(), new AdListingResponseMapper());
      case 15: // businessDeleteNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.businessDelete(component.agriRetrofitServiceProvider.get(), new BusinessDeleteNetworkMapper());
      // Seven mapper arguments, matched to the NetworkModule method only by position. Index 16 is
      // read by case 89.
      case 16: // subscriptionsNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideSubscriptionsNetworkDataSource(component.agriRetrofitServiceProvider.get(), new SubscriptionListMapper(), new SubscriptionNetworkMapper(), new ActiveSubscriptionMapper(), new CancelSubscriptionMapper(), new SubscriptionInvoiceRequestMapper(), new SubscriptionInvoiceNetworkMapper(), new RenewStatusNetworkMapper());
      // The top-up source is read only by case 91; its four mappers go to
      // provideTopupNetworkDataSource in list, top-up, invoice request, invoice order.
      case 17: // topupNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideTopupNetworkDataSource(component.agriRetrofitServiceProvider.get(), new TopupListMapper(), new TopUpNetworkMapper(), new TopupInvoiceRequestMapper(), new TopupInvoiceNetworkMapper());
      case 18: // transactionNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideTransactionNetworkDataSource(component.agriRetrofitServiceProvider.get(), new TransactionNetworkMapper(), new TransactionDetailsNetworkMapper());
      case 19: // imageUploadNetworkDataSourceProvider
        return (T) NetworkModule.INSTANCE.provideImageUploadNetworkDataSource(component.agriRetrofitServiceProvider.get(), new ImageUploadNetworkMapper());
      // The RepositoryModule branches (20, 30, 32, 34, 63, 87, 89, 91 and 100) wrap the agri
      // sources from 9 to 19. The other repository branches construct their class directly over a
      // source whose index lies between 101 and 163.
      case 20: // adListingRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideAdListingRepository(component.adListingNetworkDataSourceProvider.get());
      // Reads case 101, the address source built on the common retrofit service at 166, so this
      // call pulls in 166, 164, 165 and 7.
      case 21: // addAddressRepositoryProvider
        return (T) new AddAddressRepository(component.addAddressNetworkDataSourceProvider.get());
      // Index 22 reads the address list source at 103, not the add-address source that case 21
      // uses.
      case 22: // addressRepositoryProvider
        return (T) new AddressRepository(component.addressDataSourceProvider.get());
      // Reads case 102, the slider source on the listing service at 170.
      case 23: // adsSliderRepositoryProvider
        return (T) new AdsSliderRepository(component.addNetworkDataSourceProvider.get());
      case 24: // allRfqRepositoryProvider
        return (T) new AllRfqRepository(component.allRfqNetworkDataSourceProvider.get());
      case 25: // allSellOfferRepositoryProvider
        return (T) new AllSellOfferRepository(component.allSellOfferNetworkDataSourceProvider.get());
      case 26: // allTorneToRepositoryProvider
        return (T) new AllTorneToRepository(component.allTorneToNetworkDataSourceProvider.get());
      case 27: // appGalleryRepositoryProvider
        return (T) new AppGalleryRepository(component.appGalleryDataSourceProvider.get());
      case 28: // bankAccountRepositoryProvider
        return (T) new BankAccountRepository(component.bankAccountDataSourceProvider.get());
      case 29: // bulletinBoardRepositoryProvider
        return (T) new BulletinBoardRepository(component.bulletinBoardNetworkDataSourceProvider.get());
      // Wraps the delete source from 15 on the agri chain, like the other RepositoryModule cases.
      case 30: // businessDeleteRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideBusinessDeleteRepository(component.businessDeleteNetworkDataSourceProvider.get());
      case 31: // businessDetailRepositoryProvider
        // Reads 113, the business profile source on the listing service, not the agri details
        // source that case 32 uses.
        return (T) new BusinessDetailRepository(component.businessProfileNetworkDataSourceProvider.get());
      case 32: // businessDetailsRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideBusinessesDetailsRepository(component.businessDetailsNetworkDataSourceProvider.get());
      case 33: // businessListingRepositoryProvider
        return (T) new BusinessListingRepository(component.businessListingNetworkDataSourceProvider.get());
      case 34: // businessStatusRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideBusinessStatusRepository(component.businessStatusNetworkDataSourceProvider.get());
      case 35: // businessUnitClientRepositoryProvider
        return (T) new BusinessUnitClientRepository(component.buClientSourceProvider.get());
      case 36: // businessUnitRepositoryProvider
        return (T) new BusinessUnitRepository(component.businessUnitSourceProvider.get());
      // First of the repositories that take dataCacheProvider (126). The same cache binding is
      // read by cases 37, 44, 46, 50, 58, 93 and 99, so they all go through the trading database
      // that case 126 opens.
      case 37: // cancelRejectTradeRequestRepositoryProvider
        return (T) new CancelRejectTradeRequestRepository(component.dataCacheProvider.get(), component.cancelRejectRequestDataSourceProvider.get());
      case 38: // cancelSellRepositoryProvider
        return (T) new TradingCancelSellOfferRepository(component.tradingNetworkCancelSellOfferDataSourceProvider.get());
      case 39: // cancelledRfqDetailRepositoryProvider
        return (T) new CancelledRfqDetailRepository(component.cancelledRFQDetailNetworkDataSourceProvider.get());
      case 40: // cancelledRfqRepositoryProvider
        return (T) new CancelledRfqRepository(component.cancelledRFQNetworkDataSourceProvider.get());
      case 41: // cartListRepositoryProvider
        return (T) new CartListRepository(component.cartListNetworkDataSourceProvider.get());
      case 42: // catalogRepositoryProvider
        return (T) new CatalogRepository(component.catalogNetworkDataSourceProvider.get());
      case 43: // chatBotRepositoryProvider
        return (T) new ChatBotRepository(component.chatBotNetworkSourceProvider.get());
      case 44: // chooseBidRepositoryProvider
        return (T) new ChooseBidRepository(component.dataCacheProvider.get(), component.chooseBidNetworkDataSourceProvider.get());
      // Reads commodityMarkerProvider, which case 122 builds as the commodities source on the
      // common service, not the trading service.
      case 45: // commoditiesRepositoryProvider
        return (T) new CommoditiesRepository(component.commodityMarkerProvider.get());
      // tradingNetworkDataSourceProvider (153) is also read by cases 57, 58, 80 and 99, so all
      // five repositories share that trading source binding.
      case 46: // commodityRepositoryProvider
        return (T) new CommodityRepository(component.dataCacheProvider.get(), component.tradingNetworkDataSourceProvider.get());
      case 47: // commonRepositoryProvider
        return (T) new CommonRepository(component.commonDataSourceProvider.get());
      case 48: // countryListRepositoryProvider
        return (T) new CountryListRepository(component.countryListDataSourceProvider.get());
      case 49: // createListingFormRepositoryProvider
        return (T) new CreateListingFormRepository(component.createListingFormNetworkDataSourceProvider.get());
      case 50: // createSellerTradeRequestRepositoryProvider
        return (T) new CreateSellerTradeRequestRepository(component.dataCacheProvider.get(), component.tradeRequestOfferDataSourceProvider.get());
      case 51: // doctorRepositoryProvider
        return (T) new DoctorRepository(component.doctorNetworkDataSourceProvider.get());
      case 52: // documentVerificationRepositoryProvider
        return (T) new DocumentVerificationRepository(component.documentVerifyNetworkDataSourceProvider.get());
      // Takes no dependencies, so index 53 resolves without touching the network or cache chains.
      case 53: // draftRepositoryProvider
        return (T) new RepositoryHolder();
      case 54: // likeProductsRepositoryProvider
        return (T) new LikeProductsRepository(component.likeProductsNetworkDataSourceProvider.get());
      // Reads case 163, which pulls in the listing service chain at 170 and 169.
      case 55: // listingRepositoryProvider
        return (T) new ListingRepository(component.listingNetworkDataSourceProvider.get());
      case 57: // marketFilterRepositoryProvider
        return (T) new MarketFilterRepository(component.tradingNetworkDataSourceProvider.get());
      case 58: // marketTorneToListRepositoryProvider
        return (T) new MarketTorneToListRepository(component.dataCacheProvider.get(), component.tradingNetworkDataSourceProvider.get());
      // Combines the bid details source (109) with the sell-offer detail source (155); case 81
      // reads that same detail source.
      case 59: // myBidRepositoryProvider
        return (T) new MyBidRepository(component.bidDetailsNetworkDataSourceProvider.get(), component.tradingNetworkSellOfferDetailDataSourceProvider.get());
      case 60: // myBusinessesRepositoryProvider
        return (T) new MyBusinessesRepository(component.myBusinessesNetworkDataSourceProvider.get());
      // The buyer trade-request source (151) is shared with case 93, and the shipment source (145)
      // with case 86.
      case 61: // myTradeRepositoryProvider
        return (T) new MyTradeRepository(component.tradingNetworkBuyerTradeRequestDataSourceProvider.get(), component.shipmentNetworkDataSourceProvider.get());
      case 62: // numberUpdateRepositoryProvider
        return (T) new NumberUpdateRepository(component.updateNumberDataSourceProvider.get());
      // The only repository branch with two agri sources: onboarding from 10 and image upload from
      // 19.
      case 63: // onBoardBusinessRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideOnBoardBusinessRepository(component.onBoardNetworkDataSourceProvider.get(), component.imageUploadNetworkDataSourceProvider.get());
      case 64: // orderRepositoryProvider
        return (T) new OrderRepository(component.orderNetworkDataSourceProvider.get());
      case 65: // otpRepositoryProvider
        return (T) new OtpRepository(component.otpNetworkDataSourceProvider.get());
      case 67: // qcReportRepositoryProvider
        return (T) new QcReportRepository(component.qcReportSourceProvider.get());
      case 69: // qcStandardRepositoryProvider
        return (T) new QcStandardRepository(component.qcStandardSourceProvider.get());
      // Cases 70, 73 and 83 all read sentQuoteDataSourceProvider (142), so the quote detail,
      // received quote and sent quote repositories sit on one source binding.
      case 70: // quoteDetailsRepositoryProvider
        return (T) new QuoteDetailsRepository(component.sentQuoteDataSourceProvider.get());
      case 71: // quoteRepositoryProvider
        return (T) new QuoteRepository(component.quoteNetworkDataSourceProvider.get());
      case 73: // receivedQuoteRepositoryProvider
        return (T) new ReceivedQuoteRepository(component.sentQuoteDataSourceProvider.get());
      case 74: // receivedRfqDetailRepositoryProvider
        return (T) new ReceivedRfqDetailRepository(component.receivedRfqDetailDataSourceProvider.get());
      case 75: // receivedRfqListRepositoryProvider
        return (T) new ReceivedRfqListRepository(component.receivedRfqDataSourceProvider.get());
      case 76: // referAndRewardRepositoryProvider
        return (T) new ReferAndRewardRepository(component.referAndRewardNetworkDataSourceProvider.get());
      case 77: // reviewRatingListRepositoryProvider
        return (T) new ReviewRatingListRepository(component.reviewRatingDataSourceProvider.get());
      case 78: // rfqRepositoryProvider
        return (T) new RfqRepository(component.rfqDataSourceProvider.get());
      // Index 79 builds TradingSellOfferRepository over the sell-offer source at 154.
      case 79: // sellEmdWalletRepositoryProvider
        return (T) new TradingSellOfferRepository(component.tradingNetworkSellOfferDataSourceProvider.get());
      case 80: // sellOfferListRepositoryProvider
        return (T) new TradingSellOfferListRepository(component.tradingNetworkDataSourceProvider.get());
      // Index 81 builds the details repository from case 155, the source that case 59 also reads.
      case 81: // sellOfferRepositoryProvider
        return (T) new TradingSellOfferDetailsRepository(component.tradingNetworkSellOfferDetailDataSourceProvider.get());
      case 82: // sellerListRepositoryProvider
        return (T) new SellerListRepository(component.viewSellerDataSourceProvider.get());
      case 83: // sentQuoteRepositoryProvider
        return (T) new SentQuoteRepository(component.sentQuoteDataSourceProvider.get());
      case 84: // sentRfqDetailRepositoryProvider
        return (T) new SentRfqDetailRepository(component.sentRfqDetailApiProvider.get());
      case 85: // sentRfqListRepositoryProvider
        return (T) new SentRfqListRepository(component.sentRfqDataSourceProvider.get());
      case 86: // shipmentsRepositoryProvider
        return (T) new ShipmentsRepository(component.shipmentNetworkDataSourceProvider.get());
      case 87: // splashRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideSplashRepository(component.splashNetworkDataSourceProvider.get());
      case 88: // subscriptionPlanRepositoryProvider
        return (T) new SubscriptionPlanRepository(component.subscriptionPlanNetworkDataSourceProvider.get());
      case 89: // subscriptionsRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideSubscriptionsRepository(component.subscriptionsNetworkDataSourceProvider.get());
      case 90: // termsAndConditionRepositoryProvider
        return (T) new TermsAndConditionRepository(component.termsAndConditionDataSourceProvider.get());
      case 91: // topupRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideTopupRepository(component.topupNetworkDataSourceProvider.get());
      case 92: // torneToRepositoryProvider
        return (T) new TorneToRepository(component.torneToNetworkDataSourceProvider.get());
      // Index 93 builds CreateBuyerTradeRequestRepository with the trading cache first and the
      // buyer source from 151 second.
      case 93: // tradeRequestRepositoryProvider
        return (T) new CreateBuyerTradeRequestRepository(component.dataCacheProvider.get(), component.tradingNetworkBuyerTradeRequestDataSourceProvider.get());
      case 94: // tradeSellOfferRepositoryProvider
        return (T) new TradeSellOfferRepository(component.tradeSellOfferDataSourceProvider.get());
      case 95: // userRepositoryProvider
        return (T) new UserRepository(component.userNetworkDataSourceProvider.get());
      case 96: // verifiedAadhaarRepositoryProvider
        return (T) new VerifiedAadhaarRepository(component.verifiedAadhaarDataSourceProvider.get());
      case 97: // verifyAadhaarRepositoryProvider
        return (T) new VerifyAadhaarRepository(component.verifyAadhaarDataSourceProvider.get());
      case 98: // viewTradeRequestRepositoryProvider
        return (T) new ViewTradeRequestRepository(component.viewTradeRequestDataSourceProvider.get());
      // The only repository with three dependencies: the trading cache (126), the wallet source
      // (162) and the shared trading source (153). Getting it therefore pulls in both the Room
      // chain and the trading service chain.
      case 99: // walletRepositoryProvider
        return (T) new WalletRepository(component.dataCacheProvider.get(), component.walletDataSourceProvider.get(), component.tradingNetworkDataSourceProvider.get());
      // Last of the RepositoryModule branches; it reads the weather source from case 9.
      case 100: // weatherRepositoryProvider
        return (T) RepositoryModule.INSTANCE.provideWeatherRepository(component.weatherNetworkDataSourceProvider.get());
      // Each of the nine create() branches calls build() again, so each web-service interface
      // comes from its own client made with the shared builder's settings. create(Class) returns
      // an object that implements the interface.
      case 164: // commonWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(CommonWebServices.class);
      // Built from the same builder as the common web services. Both go only into case 166.
      case 165: // razorPayWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(RazorPayWebServices.class);
      // Joins the common and payment web services with the shared error parser. Cases 72, 101,
      // 103, 107, 108, 122–124, 127, 129, 130, 133, 145, 146, 147 and 156–159 read this binding.
      case 166: // commonRetrofitServiceProvider
        return (T) new CommonRetrofitServiceImpl(component.commonWebServicesProvider.get(), component.razorPayWebServicesProvider.get(), component.errorParserProvider.get());
      case 167: // qcWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(QcWebServices.class);
      // The QC service is read by the QC sources at 110, 114, 134, 135, 179 and 181.
      case 168: // qcRetrofitServiceProvider
        return (T) new QcRetrofitServiceImpl(component.qcWebServicesProvider.get(), component.errorParserProvider.get());
      case 169: // listingWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(ListingWebServices.class);
      // Despite its field name, index 170 builds ListingRetrofitServiceImpl, and the listing
      // sources at 102–104, 111–113, 116–119, 125, 128, 132, 136–144 and 163 read it. Case 132
      // casts the value back to ListingRetrofitServiceImpl, so changing the class built here makes
      // case 132 throw ClassCastException.
      case 170: // networkCallbackProvider
        return (T) new ListingRetrofitServiceImpl(component.listingWebServicesProvider.get(), component.errorParserProvider.get());
      case 171: // tradingWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(TradingWebServices.class);
      // Index 172 builds TradingRetrofitServiceImpl, which the trading sources read through
      // networkMarkerProvider. Case 155 casts it to that class, so the two cases must change
      // together.
      case 172: // networkMarkerProvider
        return (T) new TradingRetrofitServiceImpl(component.tradingWebServicesProvider.get(), component.errorParserProvider.get());
      case 173: // doctorWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(DoctorWebServices.class);
      // The doctor chain runs 173, then 174, then the source at 131, then the repository at 51.
      case 174: // doctorServiceProvider
        return (T) new DoctorRetrofitServiceImpl(component.doctorWebServicesProvider.get(), component.errorParserProvider.get());
      case 175: // chatBotWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(ChatBotWebServices.class);
      // The chatbot chain runs 175, then 176, then the source at 120, then the repository at 43.
      case 176: // chatBotServiceProvider
        return (T) new ChatBotRetrofitServiceImpl(component.chatBotWebServicesProvider.get(), component.errorParserProvider.get());
      case 177: // referAndRewardWebServicesProvider
        return (T) component.retrofitBuilderProvider.get().build().create(ReferAndRewardWebServices.class);
      // The refer-and-reward chain runs 177, then 178, then the source at 139, then the repository
      // at 76.
      case 178: // referAndRewardRetrofitServiceProvider
        return (T) new ReferAndRewardRetrofitServiceImpl(component.referAndRewardWebServicesProvider.get(), component.errorParserProvider.get());
      // Six separate ChatBotResponseMapper objects, one per constructor slot. Because the slots
      // share one class, moving an argument still compiles, and only the constructor's parameter
      // order says which reply each one maps.
      case 120: // chatBotNetworkSourceProvider
        return (T) new com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl(component.chatBotServiceProvider.get(), new chatbot.ChatBotResponseMapper(), new chatbot.ChatBotResponseMapper(), new chatbot.ChatBotResponseMapper(), new chatbot.ChatBotResponseMapper(), new chatbot.ChatBotResponseMapper(), new chatbot.ChatBotResponseMapper());
      // Six item.ItemMapper objects and then one chatbot.ChatBotResponseMapper as the last
      // argument; the doctor repository at 51 reads this source.
      case 131: // doctorNetworkDataSourceProvider
        return (T) new com.sybelix.doctor.business.data.network.DoctorNetworkDataSourceImpl(component.doctorServiceProvider.get(), new item.ItemMapper(), new item.ItemMapper(), new item.ItemMapper(), new item.ItemMapper(), new item.ItemMapper(), new item.ItemMapper(), new chatbot.ChatBotResponseMapper());
      case 139: // referAndRewardNetworkDataSourceProvider
        return (T) new com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl(component.referAndRewardRetrofitServiceProvider.get(), new item.ItemMapper(), new item.ItemMapper(), new item.ItemMapper(), new item.ItemMapper(), new item.ItemMapper());
      // Needs only the trading service. It is read by case 38.
      case 152: // tradingNetworkCancelSellOfferDataSourceProvider
        return (T) new com.sybelix.trading.business.data.network.selloffer.cancelselloffer.TradingNetworkCancelSellOfferDataSourceImpl(component.networkMarkerProvider.get());
      // Cases 158 and 159 each wrap the common service alone and feed the repositories at 96 and
      // 97.
      case 158: // verifiedAadhaarDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.aadhaarverify.VerifiedAadhaarDataSourceImpl(component.commonRetrofitServiceProvider.get());
      case 159: // verifyAadhaarDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.aadhaarverify.VerifyAadhaarDataSourceImpl(component.commonRetrofitServiceProvider.get());
      // Index 66 reads the upload source from 179, which runs on the QC service.
      case 66: // qcImageUploadRepositoryProvider
        return (T) new QCImageUploadRepository(component.qcImageUploadSourceProvider.get());
      // Index 68 needs both the QC Room cache (180) and the QC network source (181), so it opens
      // the qc_db database as well as the QC service chain.
      case 68: // qcRepositoryProvider
        return (T) new DemoRepositoryQc(component.qcCacheDataSourceProvider.get(), component.qcNetworkDataSourceProvider.get());
      // Built over the application Context like the stores above, so the observed state does not
      // hold on to a screen.
      case 56: // liveDataProvider: the network connection state the ViewModels observe
        return (T) new ConnectionLiveData(ApplicationContextModule_ProvideContextFactory.provideContext(component.context));
      // Cases 103 and 124 each create their own app.mapper2.EntityMapper; the address source here
      // is read by case 22 and the country list source by case 48.
      case 103: // addressDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.address.ListAddressNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), new app.mapper2.EntityMapper());
      case 124: // countryListDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.countryList.CountryListNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), new app.mapper2.EntityMapper());
      case 148: // torneToNetworkDataSourceProvider
        return (T) new com.sybelix.trading.business.data.network.torneto.TorneToNetworkDataSourceImpl(component.networkMarkerProvider.get());
      case 181: // qcNetworkDataSourceProvider
        return (T) new com.sybelix.qc.business.data.network.QcNetworkDataSourceImpl(component.qcRetrofitServiceProvider.get(), new app.mapper4.UserListMapper());
      // CommonNetworkMappers.INSTANCE is one object, passed in several slots and several cases,
      // while each new EntityMapper exists for this call only. Index 101 is read by case 21.
      case 101: // addAddressNetworkDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.addAddress.AddressNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper());
      case 107: // appGalleryDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.appGallery.AppGalleryNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE);
      // Index 122 takes two references to the same INSTANCE and two fresh EntityMappers, told
      // apart by position alone.
      case 122: // commodityMarkerProvider
        return (T) new com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper(), new app.mapper2.EntityMapper());
      case 127: // documentVerifyNetworkDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.soltaTec.DocumentVerifyNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper(), new app.mapper2.EntityMapper());
      // Index 133 feeds the OTP repository at 65.
      case 133: // otpNetworkDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.otp.OtpNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper());
      // mapper.ImageUploadMapper.INSTANCE is the same object that cases 145, 153 and 179 pass.
      case 157: // userNetworkDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.user.UpdateUserNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, mapper.ImageUploadMapper.INSTANCE);
      case 108: // bankAccountDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.bankAccount.BankAccountNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE);
      // Eleven arguments: the service, a FileUploadMapper, and nine mappers in which INSTANCE and
      // EntityMapper alternate by position. A constructor change must keep this order, since
      // swapping two of the same kind still compiles. Case 47 reads this source.
      case 123: // commonDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.common.CommonNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), new mapper.FileUploadMapper(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper(), new app.mapper2.EntityMapper(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper(), new app.mapper2.EntityMapper(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper());
      // The buClient source runs on the QC service and is read by case 35; its two
      // mapper.EntityMapper objects are separate instances.
      case 110: // buClientSourceProvider
        return (T) new com.sybelix.qc.business.data.network.buClient.BusinessUnitClientNetworkDataSourceImpl(component.qcRetrofitServiceProvider.get(), new requestmapper.BUAddClientRequestMapper(), new mapper.EntityMapper(), new mapper.EntityMapper());
      case 129: // membersDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.members.MembersNetworkDatasourceImpl(component.commonRetrofitServiceProvider.get());
      case 130: // myBusinessesNetworkDataSourceProvider
        // Index 130 feeds the businesses repository at 60.
        return (T) new com.sybelix.common.business.data.network.myBusinesses.MyBusinessesNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), new app.mapper2.EntityMapper());
      case 146: // subscriptionPlanNetworkDataSourceProvider
        // Uses a new SubscriptionHistoryResponseMapper beside the shared INSTANCE; case 88 reads
        // this source.
        return (T) new com.sybelix.common.business.data.network.subscription.SubscriptionPlanNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new com.sybelix.common.business.data.network.subscription.SubscriptionHistoryResponseMapper());
      case 147: // termsAndConditionDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.termsAndCondtions.TermsAndConditionDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE);
      case 156: // updateNumberDataSourceProvider
        return (T) new com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSourceImpl(component.commonRetrofitServiceProvider.get(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new app.mapper2.EntityMapper());
      // Each MediaUtils made here is new and belongs to this source only. Case 31 reads index 113.
      case 113: // businessProfileNetworkDataSourceProvider: MediaUtils is only the receiver of the profile mapping
        return (T) new com.sybelix.listing.business.data.network.businessprofile.BusinessProfileNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.media.MediaUtils());
      case 128: // likeProductsNetworkDataSourceProvider
        // Index 128 is read by case 54.
        return (T) new com.sybelix.listing.business.data.network.likeproducts.LikeProductsNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.media.MediaUtils());
      // Case 33 reads index 112.
      case 112: // businessListingNetworkDataSourceProvider: mapBusiness does not depend on the variant; 2 is the fallback variant
        return (T) new com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.listing.mapper.ListingMapper(2), new app.media.MediaUtils());
      case 118: // cartListNetworkDataSourceProvider: the mapper is not read; 2 is the fallback variant
        return (T) new com.sybelix.listing.business.data.network.cartList.CartListNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.listing.mapper.ListingMapper(2));
      // Index 116 is read by case 39; index 117 below is read by case 40.
      case 116: // cancelledRFQDetailNetworkDataSourceProvider: toSentRfqData is static, so the kind has no effect
        return (T) new com.sybelix.listing.business.data.network.cancelledRFQ.detail.CancelledRfqDetailDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper.EntityMapper(1));
      // Index 141 is read by case 78.
      case 141: // rfqDataSourceProvider: toSubmitFormComponent: type 8 is its named branch
        return (T) new com.sybelix.listing.business.data.network.rfq.RfqNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper3.EntityMapper(8));
      case 102: // addNetworkDataSourceProvider: the slider reply is its own domain model
        return (T) new com.sybelix.listing.business.data.network.addslider.AddNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper3.AddSliderMapper());
      // Index 104 is read by case 24.
      case 104: // allRfqNetworkDataSourceProvider
        return (T) new com.sybelix.listing.business.data.network.allRfq.AllRfqDataSourceImpl(component.networkCallbackProvider.get(), new mapper.AllRfqMapper());
      // Index 111 is read by case 29.
      case 111: // bulletinBoardNetworkDataSourceProvider: the paging mappers map each page themselves
        return (T) new com.sybelix.listing.business.data.network.bulletinboard.BulletinBoardNetworkDataSourceImpl(component.networkCallbackProvider.get(), new mappers.BulletinBoardMapper(), new mappers.BulletinBoardParamsMapper());
      case 117: // cancelledRFQNetworkDataSourceProvider: toReceivedRfqData is static and the filter mapper is only a receiver, so the kind has no effect
        return (T) new com.sybelix.listing.business.data.network.cancelledRFQ.CancelledRFQNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper.EntityMapper(1), new app.mapper.EntityMapper(1));
      // Index 119 is read by case 42.
      case 119: // catalogNetworkDataSourceProvider
        return (T) new com.sybelix.listing.business.data.network.catalog.CatalogNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper3.CatalogueListMapper());
      // Five arguments in the order service, listing mapper, MediaUtils, form mapper, INSTANCE.
      // Case 49 reads this source.
      case 125: // createListingFormNetworkDataSourceProvider: toSubmitFormComponent: type 8 is its named branch; mapListingForm is the same for any ListingMapper variant
        return (T) new com.sybelix.listing.business.data.network.createListingForm.ListingFormApi(component.networkCallbackProvider.get(), new app.listing.mapper.ListingMapper(2), new app.media.MediaUtils(), new app.mapper3.EntityMapper(8), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE);
      // Index 137 is read by case 75; index 138 below is read by case 74.
      case 137: // receivedRfqDataSourceProvider: toReceivedRfqData is static, so the kind has no effect
        return (T) new com.sybelix.listing.business.data.network.receivedrfq.ReceivedRfqDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper.EntityMapper(1));
      case 138: // receivedRfqDetailDataSourceProvider: EntityMapper kind 2 maps the listings offered for a buy lead
        return (T) new com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper.EntityMapper(2));
      // Index 140 is read by case 77.
      case 140: // reviewRatingDataSourceProvider: the mappers are only receivers of the inline mapping; 2 is the fallback variant
        return (T) new com.sybelix.listing.business.data.network.reviewRatingList.ReviewRatingDataSourceImpl(component.networkCallbackProvider.get(), new mapping.ResponseMapper(), new app.listing.mapper.ListingMapper(2), new app.listing.mapper.ListingMapper(2));
      // Cases 70, 73 and 83 all read this one source.
      case 142: // sentQuoteDataSourceProvider: the rows map through EntityMapper's static summaries; the quote details map their data list with kind 1
        return (T) new com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper.EntityMapper(1), new app.mapper.EntityMapper(1));
      // Index 144 is read by case 84.
      case 144: // sentRfqDetailApiProvider: toSentRfqData is static and the cancel mapper is not read, so the kind has no effect
        return (T) new com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailDataSourceImpl(component.networkCallbackProvider.get(), new app.mapper.EntityMapper(1), new app.mapper.EntityMapper(1));
      // A new DispatcherProvider and Preferences are created on every run of this case. Case 55
      // reads index 163.
      case 163: // listingNetworkDataSourceProvider: only the city mapper is read; the other collaborators are held for the flow blocks
        return (T) new com.sybelix.listing.business.data.network.ListingNetworkDataSourceImpl(component.networkCallbackProvider.get(), new mappers.FilterMapper(), new errors.ErrorMapper(), new mappers.CountryMapper(), new dispatchers.DispatcherProvider(), new prefs.Preferences());
      // Index 72 runs on the common service, not the listing one, although it receives a listing
      // mapper.
      case 72: // razorPayGetOrderIdDataSourceProvider: the order mapper is not read; 2 is the fallback variant
        return (T) new com.sybelix.common.business.data.network.razorpayPayment.RazorPayGetOrderIdDataSourceImpl(component.commonRetrofitServiceProvider.get(), new app.listing.mapper.ListingMapper(2));
      // Cases 115 and 149 each take two separate MediaUtils objects after the trading service; 115
      // is read by case 37 and 149 by case 50.
      case 115: // cancelRejectRequestDataSourceProvider
        return (T) new com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSourceImpl(component.networkMarkerProvider.get(), new app.media.MediaUtils(), new app.media.MediaUtils());
      case 149: // tradeRequestOfferDataSourceProvider
        return (T) new com.sybelix.trading.business.data.network.tradeRequestOffer.TradeRequestOfferImpl(component.networkMarkerProvider.get(), new app.media.MediaUtils(), new app.media.MediaUtils());
      // Index 105 is read by case 25, index 150 by case 94, and index 160 by case 82.
      case 105: // allSellOfferNetworkDataSourceProvider: mode 18: the sell offer branch of mapLocation/mapShipmentPlanList that mapActivitySellOffer calls
        return (T) new com.sybelix.trading.business.data.network.allSellOffer.AllSellOfferNetworkDataSourceImpl(component.networkMarkerProvider.get(), new app.mapper4.ModelMapper(18));
      case 150: // tradeSellOfferDataSourceProvider: the mapper is not read; mode 18 as for the other sell offer sources
        return (T) new com.sybelix.trading.business.data.network.tradeSellOffer.TradeSellOfferNetworkSource(component.networkMarkerProvider.get(), new app.mapper4.ModelMapper(18));
      case 160: // viewSellerDataSourceProvider: the mapper is not read; mode 18 as for the other sell offer sources
        return (T) new com.sybelix.trading.business.data.network.vieweseller.ViewSellerNetworkSource(component.networkMarkerProvider.get(), new app.mapper4.ModelMapper(18));
      // Each new OkHttpClient() builds its own connection pool and dispatcher with default
      // settings, so this case makes three of them per run. Case 99 reads index 162.
      case 162: // walletDataSourceProvider: neither the clients nor the mappers are read by the wallet calls
        return (T) new com.sybelix.trading.business.data.network.wallet.WalletNetworkSource(component.networkMarkerProvider.get(), new okhttp3.OkHttpClient(), new app.mapper4.ModelMapper(18), new okhttp3.OkHttpClient(), new app.mapper4.ModelMapper(18), new okhttp3.OkHttpClient());
      // ModelMapper(3) is passed twice, in the second and fifth slots; the constructor's parameter
      // order decides which one maps which list. Case 69 reads index 135.
      case 135: // qcStandardSourceProvider: ModelMapper 3 maps qcStandard.Data, 4 maps qualityParameter Data (mapEntityList); the standard mapper and the validator are not read
        return (T) new com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl(component.qcRetrofitServiceProvider.get(), new app.mapper4.ModelMapper(3), new app.mapper4.ModelMapper(4), new commodity.CommodityNetworkMapper(), new app.mapper4.ModelMapper(3), new okhttp3.OkHttpClient());
      // Seventeen positional arguments, several of them ModelMapper. Swapping the mode-16 mapper
      // with a mode-18 one still compiles but changes which reply each mode maps. Cases 46, 57,
      // 58, 80 and 99 read this source.
      case 153: // tradingNetworkDataSourceProvider: authClient (8th) maps market sell offers (mode 18), requestMapper (9th) market buy bids
        // (mode 16: shipmentTorneToPlan); the other ModelMappers and both OkHttpClients are not read (mode 18 as for the sell offer sources)
        return (T) new com.sybelix.trading.business.data.network.TradingNetworkDataSourceImpl(component.networkMarkerProvider.get(), new com.sybelix.trading.business.data.network.QcParamsMapper(), new app.mapper4.ModelMapper(18), new okhttp3.OkHttpClient(), new app.mapper4.ModelMapper(18), new app.mapper4.ModelMapper(18), mapper.ImageUploadMapper.INSTANCE, new app.mapper4.ModelMapper(18), new app.mapper4.ModelMapper(16), new app.mapper4.ModelMapper(18), new okhttp3.OkHttpClient(), new app.mapper4.ModelMapper(18), new app.mapper4.ModelMapper(21), new com.sybelix.trading.business.data.network.MarketListMapper(), new com.sybelix.trading.business.data.network.CommodityVariantListMapper(), com.sybelix.common.datasource.network.mappers.CommonNetworkMappers.INSTANCE, new invoice.InvoiceMapper());
      // The cast holds only while case 172 builds TradingRetrofitServiceImpl. Cases 59 and 81 read
      // this source.
      case 155: // tradingNetworkSellOfferDetailDataSourceProvider: the Impl takes the trading service as its Impl class; the client is not stored
        return (T) new com.sybelix.trading.business.data.network.selloffer.sellofferdetail.SellOfferDetailsNetworkDataSourceImpl((TradingRetrofitServiceImpl) component.networkMarkerProvider.get(), new okhttp3.OkHttpClient(), new app.mapper4.ModelMapper(18));
      // Index 106 is read by case 26.
      case 106: // allTorneToNetworkDataSourceProvider: the client is not read (the source maps inline)
        return (T) new com.sybelix.trading.business.data.network.allTorneTo.AllTorneToNetworkDataSourceImpl(component.networkMarkerProvider.get(), new okhttp3.OkHttpClient());
      // A new location.LocationMapper per run; case 44 reads index 121.
      case 121: // chooseBidNetworkDataSourceProvider
        return (T) new com.sybelix.trading.business.data.network.chooseBid.ChooseBidNetworkDataSourceImpl(component.networkMarkerProvider.get(), new location.LocationMapper());
      // Takes both the common service (166) and the trading service (172), so getting 145 pulls in
      // both chains. Cases 61 and 86 read it.
      case 145: // shipmentNetworkDataSourceProvider: mode 18 as for the other trading sources; the clients are not read
        return (T) new com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl(component.commonRetrofitServiceProvider.get(), new mapper.FileUploadMapper(), mapper.ImageUploadMapper.INSTANCE, new app.mapper4.ModelMapper(18), new app.mapper4.ModelMapper(18), new okhttp3.OkHttpClient(), new okhttp3.OkHttpClient(), new okhttp3.OkHttpClient(), component.networkMarkerProvider.get(), new shipmentdeps.ShipmentDependency());
      // The create and request mappers come before the mode-18 mapper; case 79 reads index 154.
      case 154: // tradingNetworkSellOfferDataSourceProvider
        return (T) new com.sybelix.trading.business.data.network.selloffer.TradingNetworkSellOfferDataSourceImpl(component.networkMarkerProvider.get(), new offermapper.CreateSellOfferMapper(), new okhttp3.OkHttpClient(), new offermapper.SellOfferRequestMapper(), new app.mapper4.ModelMapper(18));
      // Index 143 is read by case 85.
      case 143: // sentRfqDataSourceProvider: the paging mapper is not read; 2 is the fallback variant
        return (T) new com.sybelix.listing.business.data.network.sentrfq.SentRfqDataSourceImpl(component.networkCallbackProvider.get(), new app.listing.mapper.ListingMapper(2));
      // Room's databaseBuilder with the name "trading_db" opens that named file database, and
      // getTradeRequestDao() is the only DAO taken from it. A different name would point the cache
      // at a different, empty file. Each run of this case calls build() anew.
      case 126: // dataCacheProvider: the trading cache reads the trading Room database's DAO; its mapper is not read (mode 18 as for the other trading sources)
        return (T) new com.sybelix.trading.business.data.cache.LocalTradingCache(androidx.room.Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.context), com.sybelix.trading.datasource.cache.database.TradingDatabase.class, "trading_db").build().getTradeRequestDao(), new app.mapper4.ModelMapper(18));
      // Index 161 is read by case 98.
      case 161: // viewTradeRequestDataSourceProvider: the flow mappers read the trade-request mapper's mode-18 branches
        return (T) new com.sybelix.trading.business.data.network.viewTradeRequest.ViewReceivedTradeRequestImpl(component.networkMarkerProvider.get(), new app.mapper4.ModelMapper(18));
      // Unlike most sources, the QC service is the sixth argument here, after five mappers. Case
      // 36 reads index 114.
      case 114: // businessUnitSourceProvider: the app.mapper kind-3 mappers map the filtered list (its default branch; kind 2 maps buy-lead listings) and the created unit; the app.mapper3 kind-26 mapper maps the unit list; the client is not read
        return (T) new com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl(new app.mapper.EntityMapper(3), new app.mapper.EntityMapper(3), new app.mapper3.EntityMapper(26), new app.mapper3.EntityMapper(26), new app.mapper3.EntityMapper(26), component.qcRetrofitServiceProvider.get(), new okhttp3.OkHttpClient());
      // Index 134 is read by case 67.
      case 134: // qcReportSourceProvider: ModelMapper 0 maps the manual form rows; the clients and the cid mapper are not read
        return (T) new com.sybelix.qc.business.data.network.qcReport.QcReportNetworkDataSourceImpl(component.qcRetrofitServiceProvider.get(), new okhttp3.OkHttpClient(), new mapper.EntityMapper(), new app.mapper4.ModelMapper(0), new okhttp3.OkHttpClient());
      // The QC service comes first and the two OkHttpClients sit in the third and seventh slots;
      // case 66 reads index 179.
      case 179: // qcImageUploadSourceProvider: CidMapper maps the CID responses, ImageUploadMapper the upload; the clients, the inspection mapper and the clock are not read
        return (T) new com.sybelix.qc.business.data.network.qcImageUpload.QCImageUploadNetworkDataSourceImpl(component.qcRetrofitServiceProvider.get(), new mapper.CidMapper(), new okhttp3.OkHttpClient(), new mapper.EntityMapper(), new app.mapper4.ModelMapper(0), mapper.ImageUploadMapper.INSTANCE, new okhttp3.OkHttpClient());
      // Opens the file database named "qc_db" and wraps its DAO in app.config.QcCacheDatabase
      // before handing it to the cache; case 68 reads index 180.
      case 180: // qcCacheDataSourceProvider: the QC Room database's UserStore; EntityMapper kind 24 maps its user rows
        return (T) new com.sybelix.qc.business.data.cache.QcCacheDataSourceImpl(new app.config.QcCacheDatabase(androidx.room.Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.context), com.sybelix.qc.datasource.cache.database.QcDatabase.class, "qc_db").build().getDao()), new app.mapper.EntityMapper(24));
      // The cast holds only while case 170 builds ListingRetrofitServiceImpl. Case 64 reads index
      // 132.
      case 132: // orderNetworkDataSourceProvider: the order source runs on ListingRetrofitServiceImpl's order flows
        return (T) new com.sybelix.listing.business.data.network.order.OrderNetworkDataSourceImpl((com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl) component.networkCallbackProvider.get(), new com.sybelix.listing.business.data.network.order.OrderNetworkMapper());
      // Seven arguments: two MediaUtils and three EntityMapper(6) objects, interleaved in the
      // constructor's own order. Case 71 reads index 136.
      case 136: // quoteNetworkDataSourceProvider: EntityMapper kind 6 turns a missing value into an empty string; mapFormComponent is the same for any ListingMapper variant
        return (T) new com.sybelix.listing.business.data.network.quote.QuoteNetworkDataSourceImpl(component.networkCallbackProvider.get(), new app.media.MediaUtils(), new app.mapper.EntityMapper(6), new app.listing.mapper.ListingMapper(2), new app.media.MediaUtils(), new app.mapper.EntityMapper(6), new app.mapper.EntityMapper(6));
      // Here the OkHttpClient comes first and the trading service second, the reverse of most
      // trading sources. Case 59 reads index 109.
      case 109: // bidDetailsNetworkDataSourceProvider: the client is not read; the bid mappers take no arguments
        return (T) new com.sybelix.trading.business.data.network.bidDetails.BidDetailsNetworkDataSourceImpl(new okhttp3.OkHttpClient(), component.networkMarkerProvider.get(), new bidmapper.BidReceivedMapper(), new bidmapper.BidSentMapper(), new bidmapper.BidListMapper(), new bidmapper.DetailMapper(), new bidmapper.TradeMapper(), new app.media.MediaUtils(), new app.media.MediaUtils());
      // Index 151 is read by cases 61 and 93.
      case 151: // tradingNetworkBuyerTradeRequestDataSourceProvider: mode 18 as for the other trading sources
        return (T) new com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSourceImpl(component.networkMarkerProvider.get(), new okhttp3.OkHttpClient(), new app.media.MediaUtils(), new app.mapper4.ModelMapper(18), new buyertrade.BuyerTradeDetailedMapper(), new tradedetails.TradeDetailsMapper());
      // Reached for any id outside 0 to 181, including negatives. The id becomes the error's
      // message, so the failing index shows in the stack trace.
      default:
        // An index the component assigns but whose binding is not known here.
        throw new AssertionError(id);
    }
  }
}
