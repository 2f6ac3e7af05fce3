/*
 * Holds a dependency graph of providers. The constructor stores the given
 * ApplicationContextModule, then fills one Provider field per binding index: indices 0 through 98
 * and 100 go through BindingProviderFactory.INSTANCE.create, and 99 and 101 through 198 go through
 * DoubleCheck.provider around a SwitchingProvider. Each call gets this component and an index, and
 * the index is the only argument that differs between calls, so it alone ties a field to its
 * binding. Provider fields are declared in index order, from gsonProvider at 0 to binding198 at
 * 198. The class also serves two Hilt entry points: an empty flag set for fragment getContext
 * handling, and a builder whose build wraps this component in a new ApplicationComponent.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import javax.inject.Provider;
import com.sybelix.chatbot.datasource.network.ChatBotService;
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices;
import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.retrofit.CommonWebServices;
import com.sybelix.common.datasource.network.retrofit.RazorPayWebServices;
import com.sybelix.doctor.datasource.network.DoctorService;
import com.sybelix.doctor.datasource.network.retrofit.DoctorWebServices;
import com.sybelix.listing.datasource.network.NetworkCallback;
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices;
import com.sybelix.qc.datasource.network.QcRetrofitService;
import com.sybelix.qc.datasource.network.retrofit.QcWebServices;
import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitService;
import com.sybelix.referandreward.datasource.retrofit.ReferAndRewardWebServices;
import com.sybelix.trading.datasource.network.NetworkMarker;
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices;
import com.sybelix.common.business.data.network.members.MembersDataSource;
import com.project.sybelix.business.data.network.adlisting.AdListingNetworkDataSource;
import com.project.sybelix.business.repository.AdListingRepository;
import com.sybelix.common.business.data.network.addAddress.AddAddressDataSource;
import com.sybelix.common.business.repository.AddAddressRepository;
import com.sybelix.listing.business.data.network.addslider.AddNetworkDataSource;
import com.sybelix.common.business.data.network.address.AddressDataSource;
import com.sybelix.common.business.repository.AddressRepository;
import com.sybelix.listing.business.repository.AdsSliderRepository;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.agrireach.datasource.network.retrofit.AgriWebServices;
import com.sybelix.listing.business.data.network.allRfq.AllRfqNetworkDataSource;
import com.sybelix.listing.business.repository.AllRfqRepository;
import com.sybelix.trading.business.data.network.allSellOffer.AllSellOfferNetworkDataSource;
import com.sybelix.trading.business.repository.selloffer.AllSellOfferRepository;
import com.sybelix.trading.business.data.network.allTorneTo.AllTorneToNetworkDataSource;
import com.sybelix.trading.business.repository.AllTorneToRepository;
import com.sybelix.common.business.data.network.appGallery.AppGalleryDataSource;
import com.sybelix.common.business.repository.AppGalleryRepository;
import com.sybelix.common.business.data.network.bankAccount.BankAccountDataSource;
import com.sybelix.common.business.repository.BankAccountRepository;
import com.sybelix.trading.business.data.network.bidDetails.BidDetailsNetworkDataSource;
import com.sybelix.qc.business.data.network.buClient.BuClientSource;
import com.sybelix.listing.business.data.network.bulletinboard.BulletinBoardNetworkDataSource;
import com.sybelix.listing.business.repository.BulletinBoardRepository;
import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSource;
import com.project.sybelix.business.repository.BusinessDeleteRepository;
import com.sybelix.listing.business.repository.BusinessDetailRepository;
import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource;
import com.project.sybelix.business.repository.BusinessDetailsRepository;
import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSource;
import com.sybelix.listing.business.repository.BusinessListingRepository;
import com.sybelix.listing.business.data.network.businessprofile.BusinessProfileNetworkDataSource;
import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource;
import com.project.sybelix.business.repository.BusinessStatusRepository;
import com.sybelix.qc.business.repository.BusinessUnitClientRepository;
import com.sybelix.qc.business.repository.BusinessUnitRepository;
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource;
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSource;
import com.sybelix.trading.business.repository.tradeRequest.CancelRejectTradeRequestRepository;
import com.sybelix.listing.business.data.network.cancelledRFQ.detail.CancelledRFQDetailNetworkDataSource;
import com.sybelix.listing.business.data.network.cancelledRFQ.CancelledRFQNetworkDataSource;
import com.sybelix.listing.business.repository.CancelledRfqDetailRepository;
import com.sybelix.listing.business.repository.CancelledRfqRepository;
import com.sybelix.listing.business.data.network.cartList.CartListNetworkDataSource;
import com.sybelix.listing.business.repository.CartListRepository;
import com.sybelix.listing.business.data.network.catalog.CatalogNetworkDataSource;
import com.sybelix.listing.business.repository.CatalogRepository;
import com.sybelix.chatbot.business.data.network.ChatBotNetworkSource;
import com.sybelix.chatbot.business.repository.ChatBotRepository;
import com.sybelix.trading.business.data.network.chooseBid.ChooseBidNetworkDataSource;
import com.sybelix.trading.business.repository.ChooseBidRepository;
import com.sybelix.common.business.repository.CommoditiesRepository;
import com.sybelix.common.business.data.network.commodities.CommodityMarker;
import com.sybelix.trading.business.repository.CommodityRepository;
import com.sybelix.common.business.data.network.common.CommonDataSource;
import com.sybelix.common.business.repository.CommonRepository;
import com.sybelix.common.business.data.network.countryList.CountryListDataSource;
import com.sybelix.common.business.repository.CountryListRepository;
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository;
import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource;
import com.sybelix.listing.business.repository.CreateListingFormRepository;
import com.sybelix.trading.business.repository.tradeRequest.CreateSellerTradeRequestRepository;
import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.qc.business.domain.utils.dataStore.DataStoreSource;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore;
import com.sybelix.doctor.business.repository.DoctorRepository;
import com.sybelix.common.business.repository.DocumentVerificationRepository;
import com.sybelix.common.business.data.network.soltaTec.DocumentVerifyNetworkDataSource;
import app.result.ErrorParser;
import com.google.gson.Gson;
import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSource;
import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.listing.business.data.network.likeproducts.LikeProductsNetworkDataSource;
import com.sybelix.listing.business.repository.LikeProductsRepository;
import com.sybelix.listing.business.repository.ListingRepository;
import androidx.lifecycle.LiveData;
import com.sybelix.trading.business.repository.MarketFilterRepository;
import com.sybelix.trading.business.repository.MarketTorneToListRepository;
import com.sybelix.trading.business.repository.MyBidRepository;
import com.sybelix.common.business.data.network.myBusinesses.MyBusinessesNetworkDataSource;
import com.sybelix.common.business.repository.MyBusinessesRepository;
import com.sybelix.trading.business.repository.MyTradeRepository;
import com.sybelix.doctor.business.data.network.NetworkDataSource;
import com.sybelix.common.business.repository.NumberUpdateRepository;
import com.project.sybelix.business.repository.OnBoardBusinessRepository;
import com.project.sybelix.business.data.network.onBoardBusiness.OnBoardNetworkDataSource;
import com.sybelix.listing.business.data.network.order.OrderNetworkDataSource;
import com.sybelix.listing.business.repository.OrderRepository;
import com.sybelix.common.business.data.network.otp.OtpNetworkDataSource;
import com.sybelix.common.business.repository.OtpRepository;
import com.sybelix.qc.business.repository.QCImageUploadRepository;
import com.sybelix.qc.business.repository.QcReportRepository;
import com.sybelix.qc.business.data.network.qcReport.QcReportSource;
import com.sybelix.qc.business.repository.DemoRepositoryQc;
import com.sybelix.qc.business.repository.QcStandardRepository;
import com.sybelix.qc.business.data.network.qcStandard.QcStandardSource;
import com.sybelix.listing.business.repository.QuoteDetailsRepository;
import com.sybelix.listing.business.data.network.quote.QuoteNetworkDataSource;
import com.sybelix.listing.business.repository.QuoteRepository;
import com.sybelix.common.business.data.network.razorpayPayment.RazorPayGetOrderIdDataSource;
import com.sybelix.listing.business.repository.ReceivedQuoteRepository;
import com.sybelix.listing.business.data.network.receivedrfq.ReceivedRfqDataSource;
import com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSource;
import com.sybelix.listing.business.repository.ReceivedRfqDetailRepository;
import com.sybelix.listing.business.repository.ReceivedRfqListRepository;
import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSource;
import com.sybelix.referandreward.business.repository.ReferAndRewardRepository;
import com.sybelix.trading.business.repository.RepositoryHolder;
import com.bumptech.glide.RequestManager;
import retrofit2.Retrofit;
import com.sybelix.listing.business.data.network.reviewRatingList.ReviewRatingDataSource;
import com.sybelix.listing.business.repository.ReviewRatingListRepository;
import com.sybelix.listing.business.data.network.rfq.RfqDataSource;
import com.sybelix.listing.business.repository.RfqRepository;
import com.sybelix.trading.business.repository.SellerListRepository;
import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import com.sybelix.listing.business.repository.SentQuoteRepository;
import com.sybelix.listing.business.data.network.sentrfq.SentRfqDataSource;
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi;
import com.sybelix.listing.business.repository.SentRfqDetailRepository;
import com.sybelix.listing.business.repository.SentRfqListRepository;
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSource;
import com.sybelix.trading.business.repository.ShipmentsRepository;
import com.project.sybelix.business.data.network.splash.SplashNetworkDataSource;
import com.project.sybelix.business.repository.SplashRepository;
import com.sybelix.common.business.data.network.subscription.SubscriptionPlanNetworkDataSource;
import com.sybelix.common.business.repository.SubscriptionPlanRepository;
import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource;
import com.project.sybelix.business.repository.SubscriptionsRepository;
import com.sybelix.common.business.data.network.termsAndCondtions.TermsAndConditionDataSource;
import com.sybelix.common.business.repository.TermsAndConditionRepository;
import com.project.sybelix.business.data.network.topup.TopupNetworkDataSource;
import com.project.sybelix.business.repository.TopupRepository;
import com.sybelix.trading.business.data.network.torneto.TorneToNetworkDataSource;
import com.sybelix.trading.business.repository.TorneToRepository;
import com.sybelix.trading.business.data.network.tradeRequestOffer.TradeRequestOfferDataSource;
import com.sybelix.trading.business.data.network.tradeSellOffer.TradeSellOfferDataSource;
import com.sybelix.trading.business.repository.selloffer.TradeSellOfferRepository;
import com.sybelix.trading.business.repository.selloffer.TradingCancelSellOfferRepository;
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource;
import com.sybelix.trading.business.data.network.selloffer.cancelselloffer.TradingNetworkCancelSellOfferDataSource;
import com.sybelix.trading.business.data.network.TradingNetworkDataSource;
import com.sybelix.trading.business.data.network.selloffer.TradingNetworkSellOfferDataSource;
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.TradingNetworkSellOfferDetailDataSource;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferDetailsRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferListRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferRepository;
import com.project.sybelix.business.data.network.transaction.TransactionNetworkDataSource;
import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSource;
import com.sybelix.common.business.data.network.user.UserNetworkDataSource;
import com.sybelix.common.business.repository.UserRepository;
import com.sybelix.common.business.data.network.aadhaarverify.VerifiedAadhaarDataSource;
import com.sybelix.common.business.repository.aadhaarverify.VerifiedAadhaarRepository;
import com.sybelix.common.business.data.network.aadhaarverify.VerifyAadhaarDataSource;
import com.sybelix.common.business.repository.aadhaarverify.VerifyAadhaarRepository;
import com.sybelix.trading.business.data.network.vieweseller.ViewSellerDataSource;
import com.sybelix.trading.business.data.network.viewTradeRequest.ViewTradeRequestDataSource;
import com.sybelix.trading.business.repository.ViewTradeRequestRepository;
import com.sybelix.trading.business.data.network.wallet.WalletDataSource;
import com.sybelix.trading.business.repository.WalletRepository;
import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource;
import com.project.sybelix.business.repository.WeatherRepository;

/**
 * Holds every binding of the graph as a final Provider field. The constructor is the only
 * place these fields are set, and every field binding0 through binding198 gets exactly one
 * assignment there. Adding a field without assigning it in the constructor fails to compile,
 * because every final field must be assigned before the constructor ends.
 */
public final class AppComponent implements InjectorContract, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Inside the anonymous builder of retainedComponentBuilder, the word this means the builder, so
   * build reaches the outer component through self instead. A field initializer runs before the
   * rest of the constructor body, so self is already set when any provider below is created.
   * Because the field is final, it keeps pointing at this same component for its whole life.
   */
  public final AppComponent self = this;

  /**
   * Set before any provider, so a provider holding this component already finds it filled in. The
   * constructor stores whatever module it is given, null included, without checking.
   */
  public final ApplicationContextModule context;

  /**
   * First provider field, index 0. Provider fields below are declared in index order, so a field's
   * position among them equals the index its constructor call passes. For example,
   * weatherRepositoryProvider is the 101st provider field, position 100, and its call is
   * create(this, 100).
   */
  public final Provider<Gson> gsonProvider;

  /**
   * A get on this provider returns a PreferencesDataStore, whatever the field name says. Its index
   * is 1.
   */
  public final Provider<PreferencesDataStore> dataStoreTagProvider;

  public final Provider<LanguagePreferences> languagePreferencesProvider;

  public final Provider<DataStoreSource> dataStoreSourceProvider;

  public final Provider<RequestManager> glideProvider;

  /**
   * Index 5. Retrofit.Builder is a mutable Retrofit builder, so whether callers that configure it
   * share one instance is decided by the provider that create returns for index 5, not by this
   * field.
   */
  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<AgriWebServices> agriWebServicesProvider;

  public final Provider<ErrorParser> errorParserProvider;

  public final Provider<AgriRetrofitService> agriRetrofitServiceProvider;

  /**
   * Indices 9 through 19 hold network data sources that, unlike the data sources from
   * addAddressNetworkDataSourceProvider on, are built by BindingProviderFactory rather than
   * wrapped in DoubleCheck here.
   */
  public final Provider<WeatherNetworkDataSource> weatherNetworkDataSourceProvider;

  public final Provider<OnBoardNetworkDataSource> onBoardNetworkDataSourceProvider;

  public final Provider<SplashNetworkDataSource> splashNetworkDataSourceProvider;

  public final Provider<BusinessStatusNetworkDataSource> businessStatusNetworkDataSourceProvider;

  public final Provider<BusinessDetailsNetworkDataSource> businessDetailsNetworkDataSourceProvider;

  public final Provider<AdListingNetworkDataSource> adListingNetworkDataSourceProvider;

  public final Provider<BusinessDeleteNetworkDataSource> businessDeleteNetworkDataSourceProvider;

  public final Provider<SubscriptionsNetworkDataSource> subscriptionsNetworkDataSourceProvider;

  public final Provider<TopupNetworkDataSource> topupNetworkDataSourceProvider;

  public final Provider<TransactionNetworkDataSource> transactionNetworkDataSourceProvider;

  public final Provider<ImageUploadNetworkDataSource> imageUploadNetworkDataSourceProvider;

  /**
   * Index 20 starts a run up to weatherRepositoryProvider at 100. Every provider in that run is
   * built by BindingProviderFactory except walletRepositoryProvider at 99.
   */
  public final Provider<AdListingRepository> adListingRepositoryProvider;

  public final Provider<AddAddressRepository> addAddressRepositoryProvider;

  public final Provider<AddressRepository> addressRepositoryProvider;

  public final Provider<AdsSliderRepository> adsSliderRepositoryProvider;

  public final Provider<AllRfqRepository> allRfqRepositoryProvider;

  public final Provider<AllSellOfferRepository> allSellOfferRepositoryProvider;

  public final Provider<AllTorneToRepository> allTorneToRepositoryProvider;

  public final Provider<AppGalleryRepository> appGalleryRepositoryProvider;

  public final Provider<BankAccountRepository> bankAccountRepositoryProvider;

  public final Provider<BulletinBoardRepository> bulletinBoardRepositoryProvider;

  public final Provider<BusinessDeleteRepository> businessDeleteRepositoryProvider;

  public final Provider<BusinessDetailRepository> businessDetailRepositoryProvider;

  public final Provider<BusinessDetailsRepository> businessDetailsRepositoryProvider;

  public final Provider<BusinessListingRepository> businessListingRepositoryProvider;

  public final Provider<BusinessStatusRepository> businessStatusRepositoryProvider;

  public final Provider<BusinessUnitClientRepository> businessUnitClientRepositoryProvider;

  public final Provider<BusinessUnitRepository> businessUnitRepositoryProvider;

  public final Provider<CancelRejectTradeRequestRepository> cancelRejectTradeRequestRepositoryProvider;

  public final Provider<TradingCancelSellOfferRepository> cancelSellRepositoryProvider;

  public final Provider<CancelledRfqDetailRepository> cancelledRfqDetailRepositoryProvider;

  public final Provider<CancelledRfqRepository> cancelledRfqRepositoryProvider;

  public final Provider<CartListRepository> cartListRepositoryProvider;

  public final Provider<CatalogRepository> catalogRepositoryProvider;

  public final Provider<ChatBotRepository> chatBotRepositoryProvider;

  public final Provider<ChooseBidRepository> chooseBidRepositoryProvider;

  public final Provider<CommoditiesRepository> commoditiesRepositoryProvider;

  public final Provider<CommodityRepository> commodityRepositoryProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<CountryListRepository> countryListRepositoryProvider;

  public final Provider<CreateListingFormRepository> createListingFormRepositoryProvider;

  public final Provider<CreateSellerTradeRequestRepository> createSellerTradeRequestRepositoryProvider;

  public final Provider<DoctorRepository> doctorRepositoryProvider;

  public final Provider<DocumentVerificationRepository> documentVerificationRepositoryProvider;

  /**
   * Returns a RepositoryHolder, index 53. When pairing a field with what it yields, read the
   * declared type rather than the field name.
   */
  public final Provider<RepositoryHolder> draftRepositoryProvider;

  public final Provider<LikeProductsRepository> likeProductsRepositoryProvider;

  public final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * LiveData appears here without a type argument, and the index is 56. Anything read from the
   * LiveData that get returns comes back as Object, so the caller must cast it, and the compiler
   * cannot check that cast.
   */
  public final Provider<LiveData> liveDataProvider;

  public final Provider<MarketFilterRepository> marketFilterRepositoryProvider;

  public final Provider<MarketTorneToListRepository> marketTorneToListRepositoryProvider;

  public final Provider<MyBidRepository> myBidRepositoryProvider;

  public final Provider<MyBusinessesRepository> myBusinessesRepositoryProvider;

  public final Provider<MyTradeRepository> myTradeRepositoryProvider;

  public final Provider<NumberUpdateRepository> numberUpdateRepositoryProvider;

  public final Provider<OnBoardBusinessRepository> onBoardBusinessRepositoryProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<OtpRepository> otpRepositoryProvider;

  public final Provider<QCImageUploadRepository> qcImageUploadRepositoryProvider;

  public final Provider<QcReportRepository> qcReportRepositoryProvider;

  public final Provider<DemoRepositoryQc> qcRepositoryProvider;

  public final Provider<QcStandardRepository> qcStandardRepositoryProvider;

  public final Provider<QuoteDetailsRepository> quoteDetailsRepositoryProvider;

  public final Provider<QuoteRepository> quoteRepositoryProvider;

  /**
   * A data source, index 72, placed among the repository providers. Like them, it is built by
   * BindingProviderFactory.
   */
  public final Provider<RazorPayGetOrderIdDataSource> razorPayGetOrderIdDataSourceProvider;

  public final Provider<ReceivedQuoteRepository> receivedQuoteRepositoryProvider;

  public final Provider<ReceivedRfqDetailRepository> receivedRfqDetailRepositoryProvider;

  public final Provider<ReceivedRfqListRepository> receivedRfqListRepositoryProvider;

  public final Provider<ReferAndRewardRepository> referAndRewardRepositoryProvider;

  public final Provider<ReviewRatingListRepository> reviewRatingListRepositoryProvider;

  public final Provider<RfqRepository> rfqRepositoryProvider;

  /**
   * Returns a TradingSellOfferRepository, index 79. The two fields after it also carry names that
   * differ from their types: sellOfferListRepositoryProvider returns
   * TradingSellOfferListRepository, and sellOfferRepositoryProvider returns
   * TradingSellOfferDetailsRepository.
   */
  public final Provider<TradingSellOfferRepository> sellEmdWalletRepositoryProvider;

  public final Provider<TradingSellOfferListRepository> sellOfferListRepositoryProvider;

  public final Provider<TradingSellOfferDetailsRepository> sellOfferRepositoryProvider;

  public final Provider<SellerListRepository> sellerListRepositoryProvider;

  public final Provider<SentQuoteRepository> sentQuoteRepositoryProvider;

  public final Provider<SentRfqDetailRepository> sentRfqDetailRepositoryProvider;

  public final Provider<SentRfqListRepository> sentRfqListRepositoryProvider;

  public final Provider<ShipmentsRepository> shipmentsRepositoryProvider;

  public final Provider<SplashRepository> splashRepositoryProvider;

  public final Provider<SubscriptionPlanRepository> subscriptionPlanRepositoryProvider;

  public final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public final Provider<TermsAndConditionRepository> termsAndConditionRepositoryProvider;

  public final Provider<TopupRepository> topupRepositoryProvider;

  public final Provider<TorneToRepository> torneToRepositoryProvider;

  /**
   * Returns a CreateBuyerTradeRequestRepository, index 93. It is the buyer-side match of
   * createSellerTradeRequestRepositoryProvider at index 50.
   */
  public final Provider<CreateBuyerTradeRequestRepository> tradeRequestRepositoryProvider;

  public final Provider<TradeSellOfferRepository> tradeSellOfferRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<VerifiedAadhaarRepository> verifiedAadhaarRepositoryProvider;

  public final Provider<VerifyAadhaarRepository> verifyAadhaarRepositoryProvider;

  public final Provider<ViewTradeRequestRepository> viewTradeRequestRepositoryProvider;

  /**
   * Index 99. It is the only provider with a Repository type that the constructor wraps in
   * DoubleCheck, so every get returns one shared WalletRepository for the life of this component.
   */
  public final Provider<WalletRepository> walletRepositoryProvider;

  /**
   * Index 100, the last index passed to BindingProviderFactory. It sits after index 99 even though
   * 99 belongs to the DoubleCheck group.
   */
  public final Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * Index 101. From this field through binding198, every provider is a DoubleCheck around its own
   * SwitchingProvider. Each of these gives at most one instance per component, built on the first
   * get.
   */
  public final Provider<AddAddressDataSource> addAddressNetworkDataSourceProvider;

  public final Provider<AddNetworkDataSource> addNetworkDataSourceProvider;

  public final Provider<AddressDataSource> addressDataSourceProvider;

  public final Provider<AllRfqNetworkDataSource> allRfqNetworkDataSourceProvider;

  public final Provider<AllSellOfferNetworkDataSource> allSellOfferNetworkDataSourceProvider;

  public final Provider<AllTorneToNetworkDataSource> allTorneToNetworkDataSourceProvider;

  public final Provider<AppGalleryDataSource> appGalleryDataSourceProvider;

  public final Provider<BankAccountDataSource> bankAccountDataSourceProvider;

  public final Provider<BidDetailsNetworkDataSource> bidDetailsNetworkDataSourceProvider;

  public final Provider<BuClientSource> buClientSourceProvider;

  public final Provider<BulletinBoardNetworkDataSource> bulletinBoardNetworkDataSourceProvider;

  public final Provider<BusinessListingNetworkDataSource> businessListingNetworkDataSourceProvider;

  public final Provider<BusinessProfileNetworkDataSource> businessProfileNetworkDataSourceProvider;

  public final Provider<BusinessUnitSource> businessUnitSourceProvider;

  public final Provider<CancelRejectRequestDataSource> cancelRejectRequestDataSourceProvider;

  public final Provider<CancelledRFQDetailNetworkDataSource> cancelledRFQDetailNetworkDataSourceProvider;

  public final Provider<CancelledRFQNetworkDataSource> cancelledRFQNetworkDataSourceProvider;

  public final Provider<CartListNetworkDataSource> cartListNetworkDataSourceProvider;

  public final Provider<CatalogNetworkDataSource> catalogNetworkDataSourceProvider;

  public final Provider<ChatBotNetworkSource> chatBotNetworkSourceProvider;

  public final Provider<ChooseBidNetworkDataSource> chooseBidNetworkDataSourceProvider;

  public final Provider<CommodityMarker> commodityMarkerProvider;

  public final Provider<CommonDataSource> commonDataSourceProvider;

  public final Provider<CountryListDataSource> countryListDataSourceProvider;

  public final Provider<CreateListingFormNetworkDataSource> createListingFormNetworkDataSourceProvider;

  /**
   * Index 126. The DoubleCheck wrapper means every holder of this provider reads and writes the
   * same DataCache object. Anything stored in it lives as long as this component does.
   */
  public final Provider<DataCache> dataCacheProvider;

  public final Provider<DocumentVerifyNetworkDataSource> documentVerifyNetworkDataSourceProvider;

  public final Provider<LikeProductsNetworkDataSource> likeProductsNetworkDataSourceProvider;

  public final Provider<MembersDataSource> membersDataSourceProvider;

  public final Provider<MyBusinessesNetworkDataSource> myBusinessesNetworkDataSourceProvider;

  /**
   * Three unrelated types share the simple name NetworkDataSource. This one, index 131, is the
   * imported doctor type. The listing and qc types further down must be written with their full
   * package names so the compiler can tell them apart.
   */
  public final Provider<NetworkDataSource> doctorNetworkDataSourceProvider;

  public final Provider<OrderNetworkDataSource> orderNetworkDataSourceProvider;

  public final Provider<OtpNetworkDataSource> otpNetworkDataSourceProvider;

  public final Provider<QcReportSource> qcReportSourceProvider;

  public final Provider<QcStandardSource> qcStandardSourceProvider;

  public final Provider<QuoteNetworkDataSource> quoteNetworkDataSourceProvider;

  public final Provider<ReceivedRfqDataSource> receivedRfqDataSourceProvider;

  public final Provider<ReceivedRfqDetailDataSource> receivedRfqDetailDataSourceProvider;

  public final Provider<ReferAndRewardNetworkDataSource> referAndRewardNetworkDataSourceProvider;

  public final Provider<ReviewRatingDataSource> reviewRatingDataSourceProvider;

  public final Provider<RfqDataSource> rfqDataSourceProvider;

  public final Provider<SentQuoteDataSource> sentQuoteDataSourceProvider;

  public final Provider<SentRfqDataSource> sentRfqDataSourceProvider;

  public final Provider<SentRfqDetailApi> sentRfqDetailApiProvider;

  public final Provider<ShipmentNetworkDataSource> shipmentNetworkDataSourceProvider;

  public final Provider<SubscriptionPlanNetworkDataSource> subscriptionPlanNetworkDataSourceProvider;

  public final Provider<TermsAndConditionDataSource> termsAndConditionDataSourceProvider;

  public final Provider<TorneToNetworkDataSource> torneToNetworkDataSourceProvider;

  public final Provider<TradeRequestOfferDataSource> tradeRequestOfferDataSourceProvider;

  public final Provider<TradeSellOfferDataSource> tradeSellOfferDataSourceProvider;

  public final Provider<TradingNetworkBuyerTradeRequestDataSource> tradingNetworkBuyerTradeRequestDataSourceProvider;

  public final Provider<TradingNetworkCancelSellOfferDataSource> tradingNetworkCancelSellOfferDataSourceProvider;

  public final Provider<TradingNetworkDataSource> tradingNetworkDataSourceProvider;

  public final Provider<TradingNetworkSellOfferDataSource> tradingNetworkSellOfferDataSourceProvider;

  public final Provider<TradingNetworkSellOfferDetailDataSource> tradingNetworkSellOfferDetailDataSourceProvider;

  public final Provider<UpdateNumberDataSource> updateNumberDataSourceProvider;

  public final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public final Provider<VerifiedAadhaarDataSource> verifiedAadhaarDataSourceProvider;

  public final Provider<VerifyAadhaarDataSource> verifyAadhaarDataSourceProvider;

  public final Provider<ViewSellerDataSource> viewSellerDataSourceProvider;

  public final Provider<ViewTradeRequestDataSource> viewTradeRequestDataSourceProvider;

  public final Provider<WalletDataSource> walletDataSourceProvider;

  /**
   * The listing NetworkDataSource, index 163, written with its full package name because the
   * simple name is already taken by the imported doctor type.
   */
  public final Provider<com.sybelix.listing.business.data.network.NetworkDataSource> listingNetworkDataSourceProvider;

  /**
   * Indices 164 through 179 hold web service interfaces and the retrofit services around them.
   * Each of them sits behind DoubleCheck, so one instance of each is shared across the component.
   */
  public final Provider<CommonWebServices> commonWebServicesProvider;

  public final Provider<RazorPayWebServices> razorPayWebServicesProvider;

  public final Provider<CommonRetrofitService> commonRetrofitServiceProvider;

  public final Provider<QcWebServices> qcWebServicesProvider;

  public final Provider<QcRetrofitService> qcRetrofitServiceProvider;

  public final Provider<ListingWebServices> listingWebServicesProvider;

  public final Provider<NetworkCallback> networkCallbackProvider;

  public final Provider<TradingWebServices> tradingWebServicesProvider;

  public final Provider<NetworkMarker> networkMarkerProvider;

  public final Provider<DoctorWebServices> doctorWebServicesProvider;

  public final Provider<DoctorService> doctorServiceProvider;

  public final Provider<ChatBotWebServices> chatBotWebServicesProvider;

  public final Provider<ChatBotService> chatBotServiceProvider;

  public final Provider<ReferAndRewardWebServices> referAndRewardWebServicesProvider;

  public final Provider<ReferAndRewardRetrofitService> referAndRewardRetrofitServiceProvider;

  /**
   * Index 179. The type is written with its full package name, like the two qc fields after it.
   */
  public final Provider<com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource> qcImageUploadSourceProvider;

  public final Provider<com.sybelix.qc.business.data.cache.CacheDataSource> qcCacheDataSourceProvider;

  /**
   * Index 181, the last provider whose type is declared. The indices after it go to raw fields.
   */
  public final Provider<com.sybelix.qc.business.data.network.NetworkDataSource> qcNetworkDataSourceProvider;

  /**
   * Raw Provider with no type argument, index 182. The same holds for every field through
   * binding198. Their get returns Object, and the caller must cast the result.
   */
  public final Provider binding182;

  public final Provider binding183;

  public final Provider binding184;

  public final Provider binding185;

  public final Provider binding186;

  public final Provider binding187;

  public final Provider binding188;

  public final Provider binding189;

  public final Provider binding190;

  public final Provider binding191;

  public final Provider binding192;

  public final Provider binding193;

  public final Provider binding194;

  public final Provider binding195;

  public final Provider binding196;

  public final Provider binding197;

  /**
   * Index 198, the highest index assigned. If a binding is added, it needs a field here, a unique
   * index, and an assignment in the constructor.
   */
  public final Provider binding198;

  /**
   * Each provider is handed this while later fields are still unassigned. No line here calls get,
   * and a get made from outside after the constructor returns finds every field set. If an
   * instance were asked for during construction, fields assigned further down would still be null.
   */
  public AppComponent(ApplicationContextModule context) {
    // Stored first, so that every provider created below already sees the module through the
    // component it was given.
    this.context = context;
    // Indices 0 through 100 go through BindingProviderFactory.INSTANCE.create. Indices 99 through 198 are
    // wrapped by DoubleCheck.provider around a SwitchingProvider. Moving an index from one group to the other
    // changes which of the two paths builds its provider.
    this.gsonProvider = BindingProviderFactory.INSTANCE.create(this, 0);
    // Index 1. After this line the order drifts away from index order, so pair a field with its
    // binding by the number in its call, not by where the line sits.
    this.dataStoreTagProvider = BindingProviderFactory.INSTANCE.create(this, 1);
    // The assignments here come in runs that count down, such as 7, 6, 5, then 10, 9, 8, then 4,
    // 3, 2. Each line only stores the provider it is handed. Reordering these lines changes no
    // field's value, as long as each index stays with its field.
    this.errorParserProvider = BindingProviderFactory.INSTANCE.create(this, 7);
    this.agriWebServicesProvider = BindingProviderFactory.INSTANCE.create(this, 6);
    this.retrofitBuilderProvider = BindingProviderFactory.INSTANCE.create(this, 5);
    this.onBoardNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 10);
    this.weatherNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 9);
    this.agriRetrofitServiceProvider = BindingProviderFactory.INSTANCE.create(this, 8);
    this.glideProvider = BindingProviderFactory.INSTANCE.create(this, 4);
    this.dataStoreSourceProvider = BindingProviderFactory.INSTANCE.create(this, 3);
    this.languagePreferencesProvider = BindingProviderFactory.INSTANCE.create(this, 2);
    // Indices 11 through 19 follow the same pattern: 13, then 17 down to 14, then 12 and 11, and
    // after that 22 down to 18.
    this.businessDetailsNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 13);
    this.topupNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 17);
    this.subscriptionsNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 16);
    this.businessDeleteNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 15);
    this.adListingNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 14);
    this.businessStatusNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 12);
    this.splashNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 11);
    // Index 22 comes before 21 and 20. The repositories from here to index 100 are created in
    // short descending runs, in the same way.
    this.addressRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 22);
    this.addAddressRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 21);
    this.adListingRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 20);
    this.imageUploadNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 19);
    this.transactionNetworkDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 18);
    this.appGalleryRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 27);
    this.allTorneToRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 26);
    this.allSellOfferRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 25);
    this.allRfqRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 24);
    this.adsSliderRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 23);
    this.bulletinBoardRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 29);
    this.bankAccountRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 28);
    this.businessDetailRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 31);
    this.businessDeleteRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 30);
    this.businessListingRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 33);
    this.businessDetailsRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 32);
    this.businessUnitClientRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 35);
    this.businessStatusRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 34);
    this.businessUnitRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 36);
    this.cancelSellRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 38);
    this.cancelRejectTradeRequestRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 37);
    this.cancelledRfqRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 40);
    this.cancelledRfqDetailRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 39);
    this.commoditiesRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 45);
    this.chooseBidRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 44);
    this.chatBotRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 43);
    this.catalogRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 42);
    this.cartListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 41);
    this.commonRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 47);
    this.commodityRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 46);
    this.createListingFormRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 49);
    this.countryListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 48);
    this.doctorRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 51);
    this.documentVerificationRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 52);
    this.createSellerTradeRequestRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 50);
    this.likeProductsRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 54);
    this.draftRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 53);
    this.myBidRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 59);
    this.marketTorneToListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 58);
    this.marketFilterRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 57);
    // Index 56, assigned between 57 and 60. Since create receives only this and the index, its
    // place in the sequence does not matter.
    this.liveDataProvider = BindingProviderFactory.INSTANCE.create(this, 56);
    this.myBusinessesRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 60);
    // Index 55 is assigned after 60, another spot where a lower index follows a higher one. The
    // stored providers are the same as if the lines were in order.
    this.listingRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 55);
    this.numberUpdateRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 62);
    this.onBoardBusinessRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 63);
    this.myTradeRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 61);
    this.otpRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 65);
    this.orderRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 64);
    this.qcReportRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 67);
    this.qcImageUploadRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 66);
    this.qcStandardRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 69);
    this.quoteDetailsRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 70);
    this.qcRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 68);
    this.quoteRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 71);
    this.receivedQuoteRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 73);
    this.razorPayGetOrderIdDataSourceProvider = BindingProviderFactory.INSTANCE.create(this, 72);
    this.receivedRfqListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 75);
    this.receivedRfqDetailRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 74);
    this.reviewRatingListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 77);
    this.referAndRewardRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 76);
    // Index 79, a TradingSellOfferRepository despite the field name. It comes before index 78 in
    // this run.
    this.sellEmdWalletRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 79);
    this.rfqRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 78);
    this.sellOfferListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 80);
    this.sellerListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 82);
    // Index 81, a TradingSellOfferDetailsRepository, assigned after 82.
    this.sellOfferRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 81);
    this.sentRfqDetailRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 84);
    this.sentQuoteRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 83);
    this.shipmentsRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 86);
    this.sentRfqListRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 85);
    this.subscriptionPlanRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 88);
    this.splashRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 87);
    this.termsAndConditionRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 90);
    this.subscriptionsRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 89);
    this.userRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 95);
    this.tradeSellOfferRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 94);
    this.tradeRequestRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 93);
    this.torneToRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 92);
    this.topupRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 91);
    this.verifyAadhaarRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 97);
    this.verifiedAadhaarRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 96);
    // Index 98 is followed directly by 100. Index 99 is the only number below 101 that this group
    // skips, because walletRepositoryProvider takes it in the DoubleCheck group below.
    this.viewTradeRequestRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 98);
    // Last call to BindingProviderFactory. In all, 100 indices go through create: 0 through 98,
    // plus 100.
    this.weatherRepositoryProvider = BindingProviderFactory.INSTANCE.create(this, 100);
    // From here on, every provider is DoubleCheck.provider applied to a new SwitchingProvider that carries this and
    // its own index. The same rule about matching the index to the field name applies.
    this.walletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 99));
    // DoubleCheck.provider returns a provider whose first get calls the SwitchingProvider's get
    // once, under a lock, and caches the result. Every later get returns that same object. Each
    // field gets a new SwitchingProvider, so no two fields share a delegate or a cache.
    this.addNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 102));
    // Index 101, assigned after 102. The run then goes 107 down to 103.
    this.addAddressNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 101));
    this.appGalleryDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 107));
    this.allTorneToNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 106));
    this.allSellOfferNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 105));
    this.allRfqNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 104));
    this.addressDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 103));
    this.bidDetailsNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 109));
    this.bankAccountDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 108));
    this.bulletinBoardNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 111));
    this.buClientSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 110));
    this.businessProfileNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 113));
    this.businessListingNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 112));
    this.cancelRejectRequestDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 115));
    this.businessUnitSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 114));
    this.cancelledRFQNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 117));
    this.cancelledRFQDetailNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 116));
    this.cartListNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 118));
    this.chatBotNetworkSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 120));
    this.catalogNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 119));
    this.commodityMarkerProvider = DoubleCheck.provider(new SwitchingProvider(this, 122));
    this.chooseBidNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 121));
    this.countryListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 124));
    this.commonDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 123));
    // Index 126, assigned before 125. Its single cached DataCache is shared by every holder of
    // this provider.
    this.dataCacheProvider = DoubleCheck.provider(new SwitchingProvider(this, 126));
    this.createListingFormNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 125));
    this.documentVerifyNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 127));
    this.membersDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 129));
    this.likeProductsNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 128));
    // Doctor NetworkDataSource, index 131, assigned before 130.
    this.doctorNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 131));
    this.myBusinessesNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 130));
    this.otpNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 133));
    this.orderNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 132));
    this.qcStandardSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 135));
    this.qcReportSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 134));
    this.receivedRfqDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 137));
    this.quoteNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 136));
    this.referAndRewardNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 139));
    this.receivedRfqDetailDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 138));
    this.rfqDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 141));
    this.reviewRatingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 140));
    this.sentRfqDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 143));
    this.sentQuoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 142));
    this.shipmentNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 145));
    this.sentRfqDetailApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 144));
    this.termsAndConditionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 147));
    this.subscriptionPlanNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 146));
    this.tradeRequestOfferDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 149));
    this.torneToNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 148));
    this.tradingNetworkBuyerTradeRequestDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 151));
    this.tradeSellOfferDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 150));
    this.tradingNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 153));
    this.tradingNetworkCancelSellOfferDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 152));
    this.tradingNetworkSellOfferDetailDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 155));
    this.tradingNetworkSellOfferDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 154));
    this.userNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 157));
    this.updateNumberDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 156));
    this.verifiedAadhaarDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 158));
    this.viewSellerDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 160));
    this.verifyAadhaarDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 159));
    // This stretch goes 165, 164, 163, 162, 166, and then 161. Each SwitchingProvider still
    // carries the index that belongs to its field.
    this.razorPayWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 165));
    this.commonWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 164));
    this.listingNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 163));
    this.walletDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 162));
    this.commonRetrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 166));
    // Index 161 comes after 166, the widest gap between neighbouring lines in this group. Only the
    // index decides what this provider builds.
    this.viewTradeRequestDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 161));
    this.qcWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 167));
    this.qcRetrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 168));
    this.listingWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 169));
    // Index 170. After it, 172 is assigned before 171, then 177 down to 173.
    this.networkCallbackProvider = DoubleCheck.provider(new SwitchingProvider(this, 170));
    this.networkMarkerProvider = DoubleCheck.provider(new SwitchingProvider(this, 172));
    this.tradingWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 171));
    this.referAndRewardWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 177));
    this.chatBotServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 176));
    this.chatBotWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 175));
    this.doctorServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 174));
    this.doctorWebServicesProvider = DoubleCheck.provider(new SwitchingProvider(this, 173));
    this.qcImageUploadSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 179));
    this.referAndRewardRetrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 178));
    this.qcNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 181));
    this.qcCacheDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 180));
    // Raw binding fields, assigned 183 before 182 and so on in pairs. Whatever their
    // SwitchingProvider builds comes back as Object.
    this.binding183 = DoubleCheck.provider(new SwitchingProvider(this, 183));
    this.binding182 = DoubleCheck.provider(new SwitchingProvider(this, 182));
    this.binding185 = DoubleCheck.provider(new SwitchingProvider(this, 185));
    this.binding184 = DoubleCheck.provider(new SwitchingProvider(this, 184));
    this.binding186 = DoubleCheck.provider(new SwitchingProvider(this, 186));
    this.binding188 = DoubleCheck.provider(new SwitchingProvider(this, 188));
    this.binding187 = DoubleCheck.provider(new SwitchingProvider(this, 187));
    this.binding189 = DoubleCheck.provider(new SwitchingProvider(this, 189));
    this.binding191 = DoubleCheck.provider(new SwitchingProvider(this, 191));
    this.binding190 = DoubleCheck.provider(new SwitchingProvider(this, 190));
    this.binding193 = DoubleCheck.provider(new SwitchingProvider(this, 193));
    this.binding192 = DoubleCheck.provider(new SwitchingProvider(this, 192));
    this.binding195 = DoubleCheck.provider(new SwitchingProvider(this, 195));
    this.binding194 = DoubleCheck.provider(new SwitchingProvider(this, 194));
    this.binding196 = DoubleCheck.provider(new SwitchingProvider(this, 196));
    this.binding198 = DoubleCheck.provider(new SwitchingProvider(this, 198));
    // Last assignment. Across both groups, indices 0 through 198 each appear exactly once: 100
    // through create and 99 through DoubleCheck.
    this.binding197 = DoubleCheck.provider(new SwitchingProvider(this, 197));
  }

  /** No module contributes to the flag set, so Hilt keeps its fragment context fix on. */
  @Override
  public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    // ImmutableSet.of() returns Guava's empty immutable set. Calling add on it throws
    // UnsupportedOperationException, so callers cannot put a flag into this result.
    return ImmutableSet.of();
  }

  /** Each retained component is a new ApplicationComponent over this component. */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder object that keeps no state of its own. Two calls give two
    // independent builders.
    return new ActivityRetainedComponentBuilder() {
      // The holder is neither stored nor checked. Returning the same builder keeps chained calls
      // working, and build never sees the holder.
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      // The declared return type is Hilt's ActivityRetainedComponent, and the object built is an
      // ApplicationComponent.
      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        // Uses self, because this here would mean the builder. Each call makes a new
        // ApplicationComponent, so two builds give two separate instances over the same
        // AppComponent.
        return new ApplicationComponent(self);
      }
    };
  }
}
