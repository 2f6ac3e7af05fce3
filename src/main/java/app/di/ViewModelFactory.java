/*
 * Builds ViewModels on request for dependency injection. Each factory instance is fixed to one
 * integer index. get() maps that index to one ViewModel class, gathers that class's constructor
 * arguments from providers on the AppComponent or from the SavedStateModule, and returns a newly
 * constructed object. Indices 0 to 99 are built by createViewModel(), 100 to 177 inside get()
 * itself, and any other value ends in AssertionError. The three fields are final and set only in
 * the constructor, so repeated get() calls on one instance each return a new ViewModel of the same
 * class.
 */
package app.di;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sybelix.chatbot.business.repository.ChatBotRepository;
import com.sybelix.chatbot.ui.chat.ChatViewModel;
import com.sybelix.chatbot.ui.home.ChatBotHomeViewModel;
import com.sybelix.common.business.data.network.razorpayPayment.RazorPayGetOrderIdDataSource;
import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore;
import com.sybelix.common.business.repository.AddAddressRepository;
import com.sybelix.common.business.repository.AddressRepository;
import com.sybelix.common.business.repository.AppGalleryRepository;
import com.sybelix.common.business.repository.BankAccountRepository;
import com.sybelix.common.business.repository.NumberUpdateRepository;
import com.sybelix.common.business.repository.CommonRepository;
import com.sybelix.common.business.repository.CountryListRepository;
import com.sybelix.common.business.repository.MyBusinessesRepository;
import com.sybelix.common.business.repository.OtpRepository;
import com.sybelix.common.business.repository.DocumentVerificationRepository;
import com.sybelix.common.business.repository.RazorPayPaymentRepository;
import com.sybelix.common.business.repository.SubscriptionPlanRepository;
import com.sybelix.common.business.repository.CommoditiesRepository;
import com.sybelix.common.business.repository.MemberRepository;
import com.sybelix.common.business.repository.TermsAndConditionRepository;
import com.sybelix.common.business.repository.UserRepository;
import com.sybelix.common.business.repository.aadhaarverify.VerifiedAadhaarRepository;
import com.sybelix.common.business.repository.aadhaarverify.VerifyAadhaarRepository;
import com.sybelix.common.ui.activities.addMember.AddNewMemberActivityViewModel;
import com.sybelix.common.ui.activities.address.addnewaddress.AddNewAddressViewModel;
import com.sybelix.common.ui.activities.address.myaddress.MyAddressViewModel;
import com.sybelix.common.ui.activities.appGallery.AppGalleryViewModel;
import com.sybelix.common.ui.activities.bankAccount.BankAccountViewModel;
import com.sybelix.common.ui.activities.camera.CameraViewModel;
import com.sybelix.common.ui.activities.coupons.CouponsViewModel;
import com.sybelix.common.ui.activities.faq.FAQViewModel;
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesViewModel;
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerViewModel;
import com.sybelix.common.ui.activities.kyc.KYCVerificationViewModel;
import com.sybelix.common.ui.activities.kyc.document.DocumentVerificationViewModel;
import com.sybelix.common.ui.activities.kyc.mobile.MobileVerificationViewModel;
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsViewModel;
import com.sybelix.common.ui.activities.myTeam.active.ActiveTeamViewModel;
import com.sybelix.common.ui.activities.myTeam.inactive.InactiveTeamViewModel;
import com.sybelix.common.ui.activities.myTeam.invited.InvitedTeamViewModel;
import com.sybelix.common.ui.activities.myTeam.pending.PendingTeamViewModel;
import com.sybelix.common.ui.activities.myTeam.reject.RejectViewModel;
import com.sybelix.common.ui.activities.noNetwork.NoNetworkViewModel;
import com.sybelix.common.ui.activities.notification.NotificationHistoryViewModel;
import com.sybelix.common.ui.activities.pdfView.PdfViewActivityViewModel;
import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditViewModel;
import com.sybelix.common.ui.activities.personalDetails.detailsView.ViewPersonalDetailsViewModel;
import com.sybelix.common.ui.activities.personalDetails.updatenumber.UpdateNumberViewModel;
import com.sybelix.common.ui.activities.rating.AddRatingViewModel;
import com.sybelix.common.ui.activities.razorPayPaymentGateway.RazorPayPaymentViewModel;
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityViewModel;
import com.sybelix.common.ui.activities.subscriptionHistory.SubscriptionHistoryViewModel;
import com.sybelix.common.ui.activities.termsConditions.TermsAndConditionsViewModel;
import com.sybelix.common.ui.base.BaseViewModel;
import com.sybelix.doctor.business.repository.DoctorRepository;
import com.sybelix.doctor.ui.chat.DoctorChatViewModel;
import com.sybelix.doctor.ui.createQuery.CreateQueryViewModel;
import com.sybelix.doctor.ui.home.DoctorHomeViewModel;
import com.sybelix.listing.business.repository.AdsSliderRepository;
import com.sybelix.listing.business.repository.AllRfqRepository;
import com.sybelix.listing.business.repository.BulletinBoardRepository;
import com.sybelix.listing.business.repository.BusinessDetailRepository;
import com.sybelix.listing.business.repository.BusinessListingRepository;
import com.sybelix.listing.business.repository.CancelledRfqDetailRepository;
import com.sybelix.listing.business.repository.CancelledRfqRepository;
import com.sybelix.listing.business.repository.CreateListingFormRepository;
import com.sybelix.listing.business.repository.LikeProductsRepository;
import com.sybelix.listing.business.repository.ReceivedQuoteRepository;
import com.sybelix.listing.business.repository.RfqRepository;
import com.sybelix.listing.business.repository.SentRfqListRepository;
import com.sybelix.listing.business.repository.QuoteDetailsRepository;
import com.sybelix.listing.business.repository.QuoteRepository;
import com.sybelix.listing.business.repository.ListingRepository;
import com.sybelix.listing.business.repository.ReceivedRfqDetailRepository;
import com.sybelix.listing.business.repository.ReceivedRfqListRepository;
import com.sybelix.listing.business.repository.ReviewRatingListRepository;
import com.sybelix.listing.business.repository.CartListRepository;
import com.sybelix.listing.business.repository.CatalogRepository;
import com.sybelix.listing.business.repository.OrderRepository;
import com.sybelix.listing.business.repository.SentQuoteRepository;
import com.sybelix.listing.business.repository.SentRfqDetailRepository;
import com.sybelix.listing.ui.bulletinBoard.BulletinBoardViewModel;
import com.sybelix.listing.ui.businessDetails.ListingBusinessDetailsViewModel;
import com.sybelix.listing.ui.buyLeads.BuyLeadsViewModel;
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsViewModel;
import com.sybelix.listing.ui.catalogueList.CatalogListViewModel;
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderViewModel;
import com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderViewModel;
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingViewModel;
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.ChooseProductServiceViewModel;
import com.sybelix.listing.ui.createQuote.CreateQuoteViewModel;
import com.sybelix.listing.ui.createRFQ.CreateRFQViewModel;
import com.sybelix.listing.ui.customerReviews.CustomerReviewsViewModel;
import com.sybelix.listing.ui.home.ListingHomeViewModel;
import com.sybelix.listing.ui.listingDetails.ListingDetailsViewModel;
import com.sybelix.listing.ui.location.ChooseLocationViewModel;
import com.sybelix.listing.ui.main.ListingMainViewModel;
import com.sybelix.listing.ui.main.SharedLocationViewModel;
import com.sybelix.listing.ui.marketplace.MarketplaceViewModel;
import com.sybelix.listing.ui.messages.MessagesViewModel;
import com.sybelix.listing.ui.myCart.MyCartViewModel;
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentViewModel;
import com.sybelix.listing.ui.myListings.MyListingsViewModel;
import com.sybelix.listing.ui.myOrders.cancelledOrders.CancelledOrdersViewModel;
import com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersViewModel;
import com.sybelix.listing.ui.myOrders.salesOrders.SalesOrdersVIewModel;
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesViewModel;
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesViewModel;
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesViewModel;
import com.sybelix.listing.ui.myRFQ.MyRFQViewModel;
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQViewModel;
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQViewModel;
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQViewModel;
import com.sybelix.listing.ui.orders.AcceptDeliveryRequestViewModel;
import com.sybelix.listing.ui.orders.ListingOrdersViewModel;
import com.sybelix.listing.ui.profile.ProfileFragmentListingViewModel;
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsViewModel;
import com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerViewModel;
import com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerViewModel;
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsViewModel;
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsViewModel;
import com.sybelix.listing.ui.report.ListingReportsViewModel;
import com.sybelix.listing.ui.rfqCancelledDetails.RfqCancelledDetailsViewModel;
import com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsViewModel;
import com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsViewModel;
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsViewModel;
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDViewModel;
import com.sybelix.listing.ui.settings.ListingSettingsViewModel;
import com.sybelix.listing.ui.viewBusinessListings.ViewBusinessListingsViewModel;
import com.sybelix.qc.business.domain.utils.dataStore.DataStoreSource;
import com.sybelix.qc.business.repository.BusinessUnitClientRepository;
import com.sybelix.qc.business.repository.BusinessUnitRepository;
import com.sybelix.qc.business.repository.QCImageUploadRepository;
import com.sybelix.qc.business.repository.QcReportRepository;
import com.sybelix.qc.business.repository.DemoRepositoryQc;
import com.sybelix.qc.business.repository.QcStandardRepository;
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitViewModel;
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsViewModel;
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsViewModel;
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardViewModel;
import com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsViewModel;
import com.sybelix.qc.ui.businessUnits.BusinessUnitsViewModel;
import com.sybelix.qc.ui.demo.QcDemoViewModel;
import com.sybelix.qc.ui.home.QcHomeViewModel;
import com.sybelix.qc.ui.home.QcSharedViewModel;
import com.sybelix.qc.ui.main.QcMainViewModel;
import com.sybelix.qc.ui.manualQC.ManualQCViewModel;
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListViewModel;
import com.sybelix.qc.ui.myplans.MyPlansViewModel;
import com.sybelix.qc.ui.orders.QcOrdersViewModel;
import com.sybelix.qc.ui.profile.ProfileFragmentQCViewModel;
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsViewModel;
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsViewModel;
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListViewModel;
import com.sybelix.qc.ui.reports.QcReportsViewModel;
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailViewModel;
import com.sybelix.qc.ui.settings.QcSettingsViewModel;
import com.sybelix.qc.ui.upload.QcUploadViewModel;
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionViewModel;
import com.sybelix.referandreward.business.repository.ReferAndRewardRepository;
import com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel;
import com.sybelix.trading.business.repository.AllTorneToRepository;
import com.sybelix.trading.business.repository.TorneToRepository;
import com.sybelix.trading.business.repository.ChooseBidRepository;
import com.sybelix.trading.business.repository.RepositoryHolder;
import com.sybelix.trading.business.repository.MarketFilterRepository;
import com.sybelix.trading.business.repository.SellerListRepository;
import com.sybelix.trading.business.repository.ShipmentsRepository;
import com.sybelix.trading.business.repository.MarketTorneToListRepository;
import com.sybelix.trading.business.repository.CommodityRepository;
import com.sybelix.trading.business.repository.ViewTradeRequestRepository;
import com.sybelix.trading.business.repository.MyBidRepository;
import com.sybelix.trading.business.repository.MyTradeRepository;
import com.sybelix.trading.business.repository.WalletRepository;
import com.sybelix.trading.business.repository.selloffer.AllSellOfferRepository;
import com.sybelix.trading.business.repository.selloffer.TradingCancelSellOfferRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferListRepository;
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferDetailsRepository;
import com.sybelix.trading.business.repository.selloffer.TradeSellOfferRepository;
import com.sybelix.trading.business.repository.tradeRequest.CancelRejectTradeRequestRepository;
import com.sybelix.trading.business.repository.tradeRequest.CreateSellerTradeRequestRepository;
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository;
import com.sybelix.trading.ui.buySell.BuySellViewModel;
import com.sybelix.trading.ui.buySell.torneToList.TorneToListViewModel;
import com.sybelix.trading.ui.buySell.sellList.SellListViewModel;
import com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsViewModels;
import com.sybelix.trading.ui.torneto.emdWallet.MakePaymentViewModel;
import com.sybelix.trading.ui.torneto.qualityDetails.QualityDetailsViewModels;
import com.sybelix.trading.ui.emdTransaction.emdpayment.EMDTransactionViewModel;
import com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellMakePaymentViewModel;
import com.sybelix.trading.ui.home.TradingHomeViewModel;
import com.sybelix.trading.ui.main.TradingMainViewModel;
import com.sybelix.trading.ui.myActivity.MyActivityViewModel;
import com.sybelix.trading.ui.myActivity.draft.DraftViewModel;
import com.sybelix.trading.ui.myActivity.myBidList.MyBidListViewModel;
import com.sybelix.trading.ui.myActivity.myOfferList.MyOfferListViewModel;
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.BidDetailsViewModel;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.BidRecieveRequestViewModel;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails.BidRecieveRequestDetailedViewModel;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired.ReceivedRequestBidEMDViewModel;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestMakePaymentViewModel;
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.BidSentRequestViewModel;
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsViewModel;
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.ReceivedRequestDetailedViewModel;
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired.ReceivedRequestOfferEmdViewModel;
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan.AddingShipmentPlanViewModel;
import com.sybelix.trading.ui.myTrades.buyer.BuyerTradeViewModel;
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusMakePaymentViewModel;
import com.sybelix.trading.ui.myTrades.seller.SellerListViewModel;
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentListViewModel;
import com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusViewModel;
import com.sybelix.trading.ui.profile.ProfileFragmentTradingViewModel;
import com.sybelix.trading.ui.selloffer.bankacdetails.BankAccountDetailsViewModel;
import com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsViewModel;
import com.sybelix.trading.ui.selloffer.emdWallet.SellEMDWalletViewModel;
import com.sybelix.trading.ui.selloffer.qualityType.QualityTypeViewModel;
import com.sybelix.trading.ui.settings.TradingSettingsViewModel;
import com.sybelix.trading.ui.tradeRequestBuyer.biddetails.MyBidDetailsViewModel;
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.BuyRequestChooseBidViewModel;
import com.sybelix.trading.ui.tradeRequestBuyer.emdwallet.BuyerRequestEMDViewModel;
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.BuyerRequestMakePaymentViewModel;
import com.sybelix.trading.ui.tradeRequestBuyer.requestmatching.BuyerRequestMatchingViewModel;
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.InitiateBuyRequestViewModel;
import com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferViewModel;
import com.sybelix.trading.ui.tradeRequestSeller.emdPayment.SellerRequestEMDViewModel;
import com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.SellerRequestMakePaymentViewModel;
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.SellerRequestmatchingViewModel;
import com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToViewModel;
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestViewModel;
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestViewModel;
import com.sybelix.trading.ui.wallet.walletDetails.WalletViewModel;
import com.project.sybelix.business.data.network.transaction.TransactionNetworkDataSource;
import com.project.sybelix.business.repository.AdListingRepository;
import com.project.sybelix.business.repository.BusinessDeleteRepository;
import com.project.sybelix.business.repository.BusinessDetailsRepository;
import com.project.sybelix.business.repository.BusinessStatusRepository;
import com.project.sybelix.business.repository.OnBoardBusinessRepository;
import com.project.sybelix.business.repository.SplashRepository;
import com.project.sybelix.business.repository.SubscriptionsRepository;
import com.project.sybelix.business.repository.TopupRepository;
import com.project.sybelix.business.repository.TransactionRepository;
import com.project.sybelix.business.repository.WeatherRepository;
import com.project.sybelix.ui.adListing.AdListingViewModel;
import com.project.sybelix.ui.businessOnboard.BusinessOnboardViewModel;
import com.project.sybelix.ui.home.HomeViewModel;
import com.project.sybelix.ui.intro.IntroFragmentViewModel;
import com.project.sybelix.ui.launchpad.LaunchpadSharedViewModel;
import com.project.sybelix.ui.launchpad.LaunchpadViewModel;
import com.project.sybelix.ui.login.LoginViewModel;
import com.project.sybelix.ui.login.mobile.MobileViewModel;
import com.project.sybelix.ui.login.otp.OtpViewModel;
import com.project.sybelix.ui.myBusinesses.MyBusinessesViewModel;
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsViewModel;
import com.project.sybelix.ui.personalInfo.PersonalInfoViewModel;
import com.project.sybelix.ui.profile.ProfileViewModel;
import com.project.sybelix.ui.referralCode.ReferralCodeViewModel;
import com.project.sybelix.ui.review.ReviewViewModel;
import com.project.sybelix.ui.splash.SplashScreenViewModel;
import com.project.sybelix.ui.subscriptions.SubscriptionViewModel;
import com.project.sybelix.ui.subscriptions.payTopup.PayTopupViewModel;
import com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionViewModel;
import com.project.sybelix.ui.subscriptions.upgrade.UpgradePlanViewModel;
import com.project.sybelix.ui.transaction.TransactionViewModel;

import app.mapper4.ModelMapper;
import javax.inject.Provider;

/**
 * Implements the raw javax.inject.Provider, so get() is declared to return Object and nothing in
 * the type system ties an index to the class it produces. One factory object stands for exactly
 * one ViewModel class, chosen entirely by providerIndex. The index is therefore the whole contract
 * between this class and whoever creates the factory.
 */
public final class ViewModelFactory implements Provider {
  /**
   * Source of most dependencies. Each case calls one or more of its providers, such as
   * dataStoreTagProvider or liveDataProvider, at the moment get() runs, not when the factory is
   * constructed. Nothing is cached here, so a provider that returns a new object per call gives
   * each ViewModel its own instance, while a provider that reuses one object hands that same
   * object to every ViewModel.
   */
  public final AppComponent component;

  /**
   * Supplies the inputs that do not come from component. Its savedStateHandle field goes to the
   * settings and QC demo ViewModels, and its own component reference gives the two data sources
   * read in cases 128 and 171. The module itself is the argument to the static
   * SavedStateModule.memberRepository call used by the team and member ViewModels.
   */
  public final SavedStateModule module;

  /**
   * Selects which ViewModel get() builds and is never changed after construction; valid values are
   * 0 to 177. The index is the only link between a caller and the class it receives. Renumbering
   * or inserting a case therefore changes what every later index returns, and a caller that casts
   * the result to its expected type would then fail with ClassCastException.
   */
  public final int providerIndex;

  /**
   * Stores its three arguments without checking them. A null component or module, or an
   * out-of-range index, is accepted here and only shows up when get() runs. With a null component,
   * index 113 still works because QcOrdersViewModel needs no dependencies, while index 114 throws
   * NullPointerException on the first provider access.
   */
  public ViewModelFactory(AppComponent component, SavedStateModule module, int providerIndex) {
    this.component = component;
    this.module = module;
    this.providerIndex = providerIndex;
  }

  /**
   * Returns Object to satisfy Provider. Every successful path yields a ViewModel subclass,
   * and callers must cast the result. The outer switch groups indices by hundreds using integer
   * division: 42 / 100 = 0 goes to createViewModel(), and 137 / 100 = 1 stays here. Java division
   * truncates toward zero. A small negative index such as -5 therefore also lands in group 0 and
   * fails there with AssertionError(-5). By contrast, -150 / 100 = -1 and 250 / 100 = 2 fail in
   * the outer default.
   */
  @Override
  public final Object get() {
    // Indices 0-99 are built by createViewModel(), 100-177 here.
    switch (providerIndex / 100) {
      // Quotient 0 hands the work to createViewModel(), which switches again on the full
      // providerIndex rather than on the quotient. For 57, the check 57 / 100 = 0 routes here, and
      // case 57 there builds HomeViewModel. The ViewModel it returns is passed back unchanged as
      // Object.
      case 0:
        return createViewModel();

      case 1:
        // The inner switch matches the exact index, so the quotient only decides which switch
        // runs. Each case body sits in its own braces, which lets cases reuse local names such as
        // data and dataStoreTag. Without the braces, all cases would share one switch-block scope
        // and those repeated declarations would not compile.
        switch (providerIndex) {
          case 100: {
            // MemberRepository is not taken from component but produced by the static
            // SavedStateModule.memberRepository, given this factory's module. The team and member
            // ViewModels in cases 1, 8, 59, 62, 77 and 138 obtain it the same way. How that
            // repository is built for all of them is therefore decided in that one module method.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            MemberRepository memberRepository = SavedStateModule.memberRepository(module);
            return new PendingTeamViewModel(dataStoreTag, memberRepository);
          }

          case 101: {
            // Every provider call runs before the constructor. If any of them throws, no ViewModel
            // is created and the exception propagates out of get(); providers already called in
            // this case have still run. The same holds for every case that fetches dependencies.
            UserRepository userRepository = component.userRepositoryProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new PersonalDetailsEditViewModel(userRepository, commonRepository, dataStoreTag);
          }

          case 102: {
            // PersonalInfoViewModel adds LanguagePreferences, placed third, to the inputs of case
            // 101, and moves the data-store value last. The compiler rejects a swap of two of
            // these arguments unless one type is assignable to the other. That protection does not
            // exist for two parameters of one type, as in case 15.
            UserRepository userRepository = component.userRepositoryProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new PersonalInfoViewModel(userRepository, commonRepository, languagePreferences, dataStoreTag);
          }

          case 103: {
            // Cases 103 to 106 build four profile ViewModels from the same three dependencies,
            // passed in the same order: DataStoreTag, LanguagePreferences, CommonRepository. They
            // differ only in the class constructed. If those constructors change, each of the four
            // cases needs the matching edit.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            return new ProfileFragmentListingViewModel(dataStoreTag, languagePreferences, commonRepository);
          }

          case 104: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            return new ProfileFragmentQCViewModel(dataStoreTag, languagePreferences, commonRepository);
          }

          case 105: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            return new ProfileFragmentTradingViewModel(dataStoreTag, languagePreferences, commonRepository);
          }

          case 106: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            return new ProfileViewModel(dataStoreTag, languagePreferences, commonRepository);
          }

          case 107: {
            // OrderRepository is fetched before DataStoreTag here, yet
            // PurchaseOrderDetailsViewModel receives dataStoreTag first. The order of the get()
            // calls only decides when each provider runs. Which parameter gets which value is set
            // by the argument list of the new expression.
            OrderRepository orderRepository = component.orderRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new PurchaseOrderDetailsViewModel(dataStoreTag, orderRepository);
          }

          case 108: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            OrderRepository orderRepository = component.orderRepositoryProvider.get();
            return new PurchaseOrderViewModel(dataStoreTag, orderRepository);
          }

          case 109: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            OrderRepository orderRepository = component.orderRepositoryProvider.get();
            return new PurchasedOrdersViewModel(dataStoreTag, orderRepository);
          }

          case 110: {
            // qcRepositoryProvider yields a DemoRepositoryQc, and DataStoreSource comes from its
            // own provider, separate from dataStoreTagProvider. The SavedStateHandle is read
            // straight from the module field when get() runs, so QcDemoViewModel receives whatever
            // handle the module holds at that moment.
            DemoRepositoryQc qcRepository = component.qcRepositoryProvider.get();
            DataStoreSource dataStoreSource = component.dataStoreSourceProvider.get();
            SavedStateHandle savedStateHandle = module.savedStateHandle;
            return new QcDemoViewModel(qcRepository, dataStoreSource, savedStateHandle);
          }

          case 111: {
            // LiveData is declared without a type argument, so the compiler checks nothing about
            // what it carries. Passing it to a parameterised constructor parameter only raises an
            // unchecked warning. QcHomeViewModel receives both a DataStoreSource and a
            // DataStoreTag, from two separate providers, before the report repository.
            LiveData data = component.liveDataProvider.get();
            DataStoreSource dataStoreSource = component.dataStoreSourceProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            QcReportRepository qcReportRepository = component.qcReportRepositoryProvider.get();
            return new QcHomeViewModel(data, dataStoreSource, dataStoreTag, qcReportRepository);
          }

          case 112: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            MyBusinessesRepository myBusinessesRepository = component.myBusinessesRepositoryProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            return new QcMainViewModel(dataStoreTag, languagePreferences, myBusinessesRepository, commonRepository);
          }

          case 113: {
            // QcOrdersViewModel is created with no arguments. No provider is called and neither
            // component nor module is read, so this case cannot fail on a dependency and returns a
            // fresh object with no injected state.
            return new QcOrdersViewModel();
          }

          case 114: {
            // QcReportDetailsViewModel takes LiveData, DataStoreTag and QcReportRepository in the
            // same order as QcReportsViewModel in case 115. Only the declared type of the
            // data-store local differs between the two cases.
            LiveData data = component.liveDataProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            QcReportRepository qcReportRepository = component.qcReportRepositoryProvider.get();
            return new QcReportDetailsViewModel(data, dataStoreTag, qcReportRepository);
          }

          case 115: {
            LiveData data = component.liveDataProvider.get();
            // Declared as PreferencesDataStore, while most cases put the same dataStoreTagProvider
            // result in a DataStoreTag local. This compiles only because that result is assignable
            // to PreferencesDataStore. A local's declared type does not change the object, so
            // QcReportsViewModel gets whatever the provider returns either way.
            PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
            QcReportRepository qcReportRepository = component.qcReportRepositoryProvider.get();
            return new QcReportsViewModel(data, dataStoreTag, qcReportRepository);
          }

          case 116: {
            // QcSettingsViewModel takes only the module's SavedStateHandle, so this case never
            // calls a provider on component. Cases 72 and 170 build the listing and trading
            // settings ViewModels the same way.
            SavedStateHandle savedStateHandle = module.savedStateHandle;
            return new QcSettingsViewModel(savedStateHandle);
          }

          case 117: {
            // QcSharedViewModel is built with no arguments, and each get() returns a new instance.
            // Nothing in this factory makes one instance shared between callers. That depends
            // entirely on where the returned object is kept.
            return new QcSharedViewModel();
          }

          case 118: {
            // QcUploadViewModel takes five dependencies: the data-store value first, then four
            // repositories in the order they are fetched. The QCImageUploadRepository it receives
            // last comes from the same provider as ImageSelectionViewModel's in case 58.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            BusinessUnitRepository businessUnitRepository = component.businessUnitRepositoryProvider.get();
            SubscriptionPlanRepository subscriptionPlanRepository = component.subscriptionPlanRepositoryProvider.get();
            QcStandardRepository qcStandardRepository = component.qcStandardRepositoryProvider.get();
            QCImageUploadRepository qcImageUploadRepository = component.qcImageUploadRepositoryProvider.get();
            return new QcUploadViewModel(dataStoreTag, businessUnitRepository, subscriptionPlanRepository, qcStandardRepository, qcImageUploadRepository);
          }

          case 119: {
            // QualityDetailsViewModels puts the commodity repository before the data-store value.
            // Cases 42 and 148 do the reverse and put the data store first.
            CommodityRepository commodityRepository = component.commodityRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new QualityDetailsViewModels(commodityRepository, dataStoreTag);
          }

          case 120: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            QcStandardRepository qcStandardRepository = component.qcStandardRepositoryProvider.get();
            return new QualityStandardDetailsViewModel(dataStoreTag, qcStandardRepository);
          }

          case 121: {
            // QualityStandardListViewModel and MyQualityStandardListViewModel in case 91 take
            // LiveData, QcStandardRepository and DataStoreTag in that order.
            // QualityStandardDetailsViewModel in case 120 drops the LiveData and puts the data
            // store first.
            LiveData data = component.liveDataProvider.get();
            QcStandardRepository qcStandardRepository = component.qcStandardRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new QualityStandardListViewModel(data, qcStandardRepository, dataStoreTag);
          }

          case 122: {
            CommodityRepository commodityRepository = component.commodityRepositoryProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new QualityTypeViewModel(commodityRepository, commonRepository, dataStoreTag);
          }

          case 123: {
            // The buyer and seller negotiation ViewModels in cases 123 and 124 receive the same
            // DataStoreTag and QuoteRepository pair in the same order. Pointing a caller at the
            // other index still compiles and fails only at the caller's cast.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            QuoteRepository quoteRepository = component.quoteRepositoryProvider.get();
            return new QuoteNegotiationBuyerViewModel(dataStoreTag, quoteRepository);
          }

          case 124: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            QuoteRepository quoteRepository = component.quoteRepositoryProvider.get();
            return new QuoteNegotiationSellerViewModel(dataStoreTag, quoteRepository);
          }

          case 125: {
            // QuoteReceivedDetailsViewModel is built with no arguments. Its sent-details
            // counterpart in case 126 needs LiveData, QuoteDetailsRepository and DataStoreTag.
            return new QuoteReceivedDetailsViewModel();
          }

          case 126: {
            LiveData data = component.liveDataProvider.get();
            QuoteDetailsRepository quoteDetailsRepository = component.quoteDetailsRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new QuoteSentDetailsViewModel(data, quoteDetailsRepository, dataStoreTag);
          }

          case 127: {
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new RTGSPaymentViewModel(commonRepository, dataStoreTag);
          }

          case 128: {
            // The data source is read through module.component, not through this factory's own
            // component field. Which component that is depends on the module passed to the
            // constructor; the two references are never compared here. Declaring the local final
            // only forbids reassigning it within this block.
            final RazorPayGetOrderIdDataSource razorPayGetOrderIdDataSource = module.component.razorPayGetOrderIdDataSourceProvider.get();
            // The repository is created with new on every call, so each ViewModel from this case
            // wraps its own repository object around the data source. Only reuse of the data
            // source itself is left to its provider.
            RazorPayPaymentRepository razorPayPaymentRepository = new RazorPayPaymentRepository(razorPayGetOrderIdDataSource);
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new RazorPayPaymentViewModel(razorPayPaymentRepository, dataStoreTag);
          }

          case 129: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
            return new ReceiveRequestViewModel(dataStoreTag, myBidRepository);
          }

          case 130: {
            LiveData data = component.liveDataProvider.get();
            // Cases 130, 131, 159 and 160 share one shape: LiveData, a screen-specific list
            // repository, DataStoreTag and ListingRepository, in that order. Only the type of the
            // second argument differs between them.
            ReceivedQuoteRepository receivedQuoteRepository = component.receivedQuoteRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            ListingRepository listingRepository = component.listingRepositoryProvider.get();
            return new ReceivedQuotesViewModel(data, receivedQuoteRepository, dataStoreTag, listingRepository);
          }

          case 131: {
            LiveData data = component.liveDataProvider.get();
            ReceivedRfqListRepository receivedRfqListRepository = component.receivedRfqListRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            ListingRepository listingRepository = component.listingRepositoryProvider.get();
            return new ReceivedRFQViewModel(data, receivedRfqListRepository, dataStoreTag, listingRepository);
          }

          case 132: {
            // ReceivedRequestBidEMDViewModel combines the wallet and bid repositories and takes
            // the data-store value last. The make-payment and offer-EMD ViewModels in cases 134
            // and 135 put it first instead.
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new ReceivedRequestBidEMDViewModel(walletRepository, myBidRepository, dataStoreTag);
          }

          case 133: {
            CancelRejectTradeRequestRepository cancelRejectTradeRequestRepository = component.cancelRejectTradeRequestRepositoryProvider.get();
            ViewTradeRequestRepository viewTradeRequestRepository = component.viewTradeRequestRepositoryProvider.get();
            // Another PreferencesDataStore local fed by dataStoreTagProvider;
            // ReceivedRequestDetailedViewModel takes it last. The cancel/reject and view
            // trade-request repositories come first and second, the same positions they hold in
            // case 16.
            PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
            return new ReceivedRequestDetailedViewModel(cancelRejectTradeRequestRepository, viewTradeRequestRepository, dataStoreTag);
          }

          case 134: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            return new ReceivedRequestMakePaymentViewModel(dataStoreTag, walletRepository);
          }

          case 135: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            return new ReceivedRequestOfferEmdViewModel(dataStoreTag, walletRepository);
          }

          case 136: {
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new ReferralCodeViewModel(commonRepository, dataStoreTag);
          }

          case 137: {
            // ReferralScreenViewModel draws on ReferAndRewardRepository, while
            // ReferralCodeViewModel in case 136 uses CommonRepository. Both take the data-store
            // value second.
            ReferAndRewardRepository referAndRewardRepository = component.referAndRewardRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new ReferralScreenViewModel(referAndRewardRepository, dataStoreTag);
          }

          case 138: {
            // RejectViewModel takes the same two inputs in the same order as PendingTeamViewModel
            // in case 100, and as the active, inactive and invited team ViewModels in cases 1, 59
            // and 62. Because the arguments match, pointing a caller at the wrong index in this
            // set still compiles. The mistake only surfaces as ClassCastException at the caller's
            // cast.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            MemberRepository memberRepository = SavedStateModule.memberRepository(module);
            return new RejectViewModel(dataStoreTag, memberRepository);
          }

          case 139: {
            LiveData data = component.liveDataProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            // ReviewViewModel's third argument is a WeatherRepository from
            // weatherRepositoryProvider, held in a local named repository. HomeViewModel in case
            // 57 receives one from the same provider.
            WeatherRepository repository = component.weatherRepositoryProvider.get();
            return new ReviewViewModel(data, dataStoreTag, repository);
          }

          case 140: {
            LiveData data = component.liveDataProvider.get();
            // The RFQ detail ViewModels in cases 140 to 142 each take LiveData, then a detail
            // repository, then DataStoreTag. Only the received-details case adds an RfqRepository
            // as a fourth argument.
            CancelledRfqDetailRepository cancelledRfqDetailRepository = component.cancelledRfqDetailRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new RfqCancelledDetailsViewModel(data, cancelledRfqDetailRepository, dataStoreTag);
          }

          case 141: {
            LiveData data = component.liveDataProvider.get();
            ReceivedRfqDetailRepository receivedRfqDetailRepository = component.receivedRfqDetailRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            RfqRepository rfqRepository = component.rfqRepositoryProvider.get();
            return new RfqReceivedDetailsViewModel(data, receivedRfqDetailRepository, dataStoreTag, rfqRepository);
          }

          case 142: {
            LiveData data = component.liveDataProvider.get();
            SentRfqDetailRepository sentRfqDetailRepository = component.sentRfqDetailRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new RfqSentDetailsViewModel(data, sentRfqDetailRepository, dataStoreTag);
          }

          case 143: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            OrderRepository orderRepository = component.orderRepositoryProvider.get();
            return new SalesOrderDetailsViewModel(dataStoreTag, orderRepository);
          }

          case 144: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            OrderRepository orderRepository = component.orderRepositoryProvider.get();
            return new SalesOrderViewModel(dataStoreTag, orderRepository);
          }

          // Case 144 builds SalesOrderViewModel and this case builds SalesOrdersVIewModel. They
          // are two separately imported classes whose names differ by one letter and by case, and
          // both take DataStoreTag then OrderRepository. Swapping the two class names therefore
          // still compiles.
          case 145: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            OrderRepository orderRepository = component.orderRepositoryProvider.get();
            return new SalesOrdersVIewModel(dataStoreTag, orderRepository);
          }

          case 146: {
            return new SampleImageReportDetailViewModel();
          }

          case 147: {
            LiveData data = component.liveDataProvider.get();
            // SelectCommodityViewModel takes LiveData, CommoditiesRepository and DataStoreTag.
            // FavoriteCommoditiesViewModel and FavoritePickerViewModel in cases 55 and 56 use the
            // same sequence.
            CommoditiesRepository commoditiesRepository = component.commoditiesRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new SelectCommodityViewModel(data, commoditiesRepository, dataStoreTag);
          }

          case 148: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            // Same three dependencies, in the same order, as CommodityDetailsViewModels in case
            // 42. CommodityRepository here is a separate type from the CommoditiesRepository in
            // case 147.
            CommodityRepository commodityRepository = component.commodityRepositoryProvider.get();
            MarketFilterRepository marketFilterRepository = component.marketFilterRepositoryProvider.get();
            return new SellCommodityDetailsViewModel(dataStoreTag, commodityRepository, marketFilterRepository);
          }

          case 149: {
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            // sellEmdWalletRepositoryProvider yields a TradingSellOfferRepository, so the local's
            // type follows that provider's result rather than its name. SellEMDWalletViewModel
            // receives it second, between the wallet and the seller trade-request repositories.
            TradingSellOfferRepository sellEmdWalletRepository = component.sellEmdWalletRepositoryProvider.get();
            CreateSellerTradeRequestRepository createSellerTradeRequestRepository = component.createSellerTradeRequestRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new SellEMDWalletViewModel(walletRepository, sellEmdWalletRepository, createSellerTradeRequestRepository, dataStoreTag);
          }

          case 150: {
            // The list repository comes from sellOfferListRepositoryProvider. That provider is
            // separate from sellOfferRepositoryProvider, which case 95 uses for a
            // TradingSellOfferDetailsRepository.
            TradingSellOfferListRepository sellOfferListRepository = component.sellOfferListRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new SellListViewModel(sellOfferListRepository, dataStoreTag);
          }

          case 151: {
            // SellMakePaymentViewModel takes four dependencies, with the data-store value third,
            // between the bid and wallet repositories. The cancel-sell repository is the same type
            // that case 95 passes second.
            TradingCancelSellOfferRepository cancelSellRepository = component.cancelSellRepositoryProvider.get();
            MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            return new SellMakePaymentViewModel(cancelSellRepository, myBidRepository, dataStoreTag, walletRepository);
          }

          case 152: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            OrderRepository orderRepository = component.orderRepositoryProvider.get();
            return new SellerEMDViewModel(dataStoreTag, orderRepository);
          }

          case 153: {
            SellerListRepository sellerListRepository = component.sellerListRepositoryProvider.get();
            PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
            MyTradeRepository myTradeRepository = component.myTradeRepositoryProvider.get();
            return new SellerListViewModel(sellerListRepository, dataStoreTag, myTradeRepository);
          }

          case 154: {
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            // Cases 154 and 156 pass the same three values in the same order: wallet, seller
            // trade-request repository, data store. Their ViewModels differ only in class. Case
            // 149 adds a sell-offer repository between the first two.
            CreateSellerTradeRequestRepository createSellerTradeRequestRepository = component.createSellerTradeRequestRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new SellerRequestEMDViewModel(walletRepository, createSellerTradeRequestRepository, dataStoreTag);
          }

          case 155: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            return new SellerRequestMakePaymentViewModel(dataStoreTag, walletRepository);
          }

          case 156: {
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            CreateSellerTradeRequestRepository createSellerTradeRequestRepository = component.createSellerTradeRequestRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new SellerRequestmatchingViewModel(walletRepository, createSellerTradeRequestRepository, dataStoreTag);
          }

          case 157: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            MyTradeRepository myTradeRepository = component.myTradeRepositoryProvider.get();
            return new SellerTradeStatusViewModel(dataStoreTag, myTradeRepository);
          }

          case 158: {
            // SendRequestViewModel takes DataStoreTag, then MyBidRepository, then the
            // cancel/reject repository. BidSentRequestViewModel in case 18 uses the same order,
            // although it fetches the bid repository first.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
            CancelRejectTradeRequestRepository cancelRejectTradeRequestRepository = component.cancelRejectTradeRequestRepositoryProvider.get();
            return new SendRequestViewModel(dataStoreTag, myBidRepository, cancelRejectTradeRequestRepository);
          }

          case 159: {
            LiveData data = component.liveDataProvider.get();
            SentQuoteRepository sentQuoteRepository = component.sentQuoteRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            ListingRepository listingRepository = component.listingRepositoryProvider.get();
            return new SentQuotesViewModel(data, sentQuoteRepository, dataStoreTag, listingRepository);
          }

          case 160: {
            LiveData data = component.liveDataProvider.get();
            SentRfqListRepository sentRfqListRepository = component.sentRfqListRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            ListingRepository listingRepository = component.listingRepositoryProvider.get();
            return new SentRFQViewModel(data, sentRfqListRepository, dataStoreTag, listingRepository);
          }

          case 161: {
            // SharedLocationViewModel has a no-argument constructor, and each call yields a new
            // instance. As with cases 64 and 117, this factory does not share one instance between
            // callers.
            return new SharedLocationViewModel();
          }

          case 162: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            // ShipmentListViewModel gets its ShipmentsRepository from the same provider as
            // BuyerTradeViewModel in case 31. Here it sits second, between the data store and the
            // trade repository.
            ShipmentsRepository shipmentsRepository = component.shipmentsRepositoryProvider.get();
            MyTradeRepository myTradeRepository = component.myTradeRepositoryProvider.get();
            return new ShipmentListViewModel(dataStoreTag, shipmentsRepository, myTradeRepository);
          }

          case 163: {
            // SplashScreenViewModel takes LiveData, DataStoreTag, LanguagePreferences and
            // SplashRepository, all from component. No value comes from the module.
            LiveData data = component.liveDataProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            SplashRepository repository = component.splashRepositoryProvider.get();
            return new SplashScreenViewModel(data, dataStoreTag, languagePreferences, repository);
          }

          case 164: {
            LiveData data = component.liveDataProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            SubscriptionPlanRepository subscriptionPlanRepository = component.subscriptionPlanRepositoryProvider.get();
            return new SubscriptionHistoryViewModel(data, dataStoreTag, subscriptionPlanRepository);
          }

          case 165: {
            // SubscriptionsRepository and TopupRepository are held in locals named repository and
            // repository1. The numbers carry no meaning, and since the two types differ, the
            // constructor's parameter types keep them in place. HomeViewModel in case 57 receives
            // the same pair plus a WeatherRepository.
            LiveData data = component.liveDataProvider.get();
            SubscriptionsRepository repository = component.subscriptionsRepositoryProvider.get();
            TopupRepository repository1 = component.topupRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new SubscriptionViewModel(data, repository, repository1, dataStoreTag);
          }

          case 166: {
            TermsAndConditionRepository termsAndConditionRepository = component.termsAndConditionRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new TermsAndConditionsViewModel(termsAndConditionRepository, dataStoreTag);
          }

          case 167: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            return new TradeStatusMakePaymentViewModel(dataStoreTag, walletRepository);
          }

          case 168: {
            // TradingHomeViewModel is given CommoditiesRepository, not the CommodityRepository
            // used by the trading commodity screens in cases 42 and 148.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            CommoditiesRepository commoditiesRepository = component.commoditiesRepositoryProvider.get();
            return new TradingHomeViewModel(dataStoreTag, commoditiesRepository);
          }

          case 169: {
            // TradingMainViewModel takes the same four inputs, in the same order, as
            // LaunchpadViewModel in case 65 and QcMainViewModel in case 112. commonRepository is
            // fetched before myBusinessesRepository here, but the argument list still passes it
            // last, as in the other two.
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            CommonRepository commonRepository = component.commonRepositoryProvider.get();
            MyBusinessesRepository myBusinessesRepository = component.myBusinessesRepositoryProvider.get();
            return new TradingMainViewModel(dataStoreTag, languagePreferences, myBusinessesRepository, commonRepository);
          }

          case 170: {
            // Like cases 72 and 116, this settings ViewModel depends only on the module's
            // SavedStateHandle.
            SavedStateHandle savedStateHandle = module.savedStateHandle;
            return new TradingSettingsViewModel(savedStateHandle);
          }

          case 171: {
            LiveData data = component.liveDataProvider.get();
            // As in case 128, the data source comes through module.component and the repository is
            // created with new. Each TransactionViewModel therefore owns a separate
            // TransactionRepository. The LiveData, its first parameter, is fetched before the data
            // source.
            TransactionNetworkDataSource source = module.component.transactionNetworkDataSourceProvider.get();
            TransactionRepository repository = new TransactionRepository(source);
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new TransactionViewModel(data, repository, dataStoreTag);
          }

          case 172: {
            // UpdateNumberViewModel's last three arguments, UserRepository, DataStoreTag and
            // LanguagePreferences, match OtpViewModel's in case 96 in type and position. Only the
            // first repository differs.
            NumberUpdateRepository numberUpdateRepository = component.numberUpdateRepositoryProvider.get();
            UserRepository userRepository = component.userRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
            return new UpdateNumberViewModel(numberUpdateRepository, userRepository, dataStoreTag, languagePreferences);
          }

          case 173: {
            LiveData data = component.liveDataProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            SubscriptionsRepository repository = component.subscriptionsRepositoryProvider.get();
            return new UpgradePlanViewModel(data, dataStoreTag, repository);
          }

          case 174: {
            return new ViewBusinessListingsViewModel();
          }

          case 175: {
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            // ViewTorneToViewModel takes DataStoreTag and MyBidRepository in that order.
            // ReceiveRequestViewModel in case 129 and BidRecieveRequestViewModel in case 17 take
            // the same pair.
            MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
            return new ViewTorneToViewModel(dataStoreTag, myBidRepository);
          }

          case 176: {
            LiveData data = component.liveDataProvider.get();
            // ViewPersonalDetailsViewModel receives an OtpRepository as its last argument, after
            // the user repository. The LiveData comes first here, unlike case 69, where it is
            // last.
            UserRepository userRepository = component.userRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            OtpRepository otpRepository = component.otpRepositoryProvider.get();
            return new ViewPersonalDetailsViewModel(data, userRepository, dataStoreTag, otpRepository);
          }

          case 177: {
            // walletRepository is fetched before dataStoreTag but passed second. WalletViewModel
            // takes DataStoreTag first, the same order as cases 134, 135, 155 and 167.
            WalletRepository walletRepository = component.walletRepositoryProvider.get();
            DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
            return new WalletViewModel(dataStoreTag, walletRepository);
          }

          // Reached for 178 to 199. For example, 178 / 100 = 1 enters this block, no case matches,
          // and AssertionError carries 178. A ViewModel added at 178 needs a case here, while one
          // at 200 or above also needs a new quotient in the outer switch.
          default: throw new AssertionError(providerIndex);
        }

      default:
        throw new AssertionError(providerIndex);
    }
  }

  /**
   * Builds the ViewModels for indices 0 to 99 and returns the narrower ViewModel type. It is
   * public and re-reads providerIndex itself rather than receiving it from get(). Calling it
   * directly on a factory whose index is 100 or more therefore does not fall back to get()'s
   * second group.
   */
  public final ViewModel createViewModel() {
    switch (providerIndex) {
      case 0: {
        // AcceptDeliveryRequestViewModel receives DataStoreTag then OrderRepository. The order
        // ViewModels in cases 107 to 109, 143 to 145 and 152 use the same pair and order.
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        OrderRepository orderRepository = component.orderRepositoryProvider.get();
        return new AcceptDeliveryRequestViewModel(dataStoreTag, orderRepository);
      }

      case 1: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        MemberRepository memberRepository = SavedStateModule.memberRepository(module);
        return new ActiveTeamViewModel(dataStoreTag, memberRepository);
      }

      case 2: {
        // AdListingViewModel takes its repository first and the data-store value second.
        AdListingRepository repository = component.adListingRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new AdListingViewModel(repository, dataStoreTag);
      }

      case 3: {
        // AddBusinessUnitDetailsViewModel and AddBusinessUnitViewModel in case 4 take the same
        // DataStoreTag and BusinessUnitRepository pair. Case 5 substitutes a
        // BusinessUnitClientRepository.
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessUnitRepository businessUnitRepository = component.businessUnitRepositoryProvider.get();
        return new AddBusinessUnitDetailsViewModel(dataStoreTag, businessUnitRepository);
      }

      case 4: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessUnitRepository businessUnitRepository = component.businessUnitRepositoryProvider.get();
        return new AddBusinessUnitViewModel(dataStoreTag, businessUnitRepository);
      }

      case 5: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessUnitClientRepository businessUnitClientRepository = component.businessUnitClientRepositoryProvider.get();
        return new AddClientDetailsViewModel(dataStoreTag, businessUnitClientRepository);
      }

      case 6: {
        // AddEditQualityStandardViewModel takes the data-store value second, between two
        // repositories, and receives it through a PreferencesDataStore local.
        QcStandardRepository qcStandardRepository = component.qcStandardRepositoryProvider.get();
        PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
        CommoditiesRepository commoditiesRepository = component.commoditiesRepositoryProvider.get();
        return new AddEditQualityStandardViewModel(qcStandardRepository, dataStoreTag, commoditiesRepository);
      }

      case 7: {
        AddAddressRepository addAddressRepository = component.addAddressRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new AddNewAddressViewModel(addAddressRepository, dataStoreTag);
      }

      case 8: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        MemberRepository memberRepository = SavedStateModule.memberRepository(module);
        return new AddNewMemberActivityViewModel(dataStoreTag, memberRepository);
      }

      case 9: {
        // AddRatingViewModel places the data store before the user and common repositories.
        // PersonalDetailsEditViewModel in case 101 places it after them.
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        UserRepository userRepository = component.userRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        return new AddRatingViewModel(data, dataStoreTag, userRepository, commonRepository);
      }

      case 10: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        ViewTradeRequestRepository viewTradeRequestRepository = component.viewTradeRequestRepositoryProvider.get();
        return new AddingShipmentPlanViewModel(dataStoreTag, viewTradeRequestRepository);
      }

      case 11: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        AppGalleryRepository appGalleryRepository = component.appGalleryRepositoryProvider.get();
        return new AppGalleryViewModel(data, dataStoreTag, appGalleryRepository);
      }

      case 12: {
        // BankAccountDetailsViewModel takes no arguments. BankAccountViewModel in case 13 needs
        // LiveData, BankAccountRepository and DataStoreTag.
        return new BankAccountDetailsViewModel();
      }

      case 13: {
        LiveData data = component.liveDataProvider.get();
        BankAccountRepository bankAccountRepository = component.bankAccountRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BankAccountViewModel(data, bankAccountRepository, dataStoreTag);
      }

      case 14: {
        // BaseViewModel is instantiated directly with only the LiveData, so the base class itself
        // is a possible result of this factory and not only a superclass of the others.
        LiveData data = component.liveDataProvider.get();
        return new BaseViewModel(data);
      }

      case 15: {
        // myBidRepositoryProvider is called twice, and the two results are passed as the first and
        // third arguments. Whether they are the same object depends on that provider. Both have
        // type MyBidRepository, so exchanging them, or passing one local twice, would still
        // compile.
        MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
        TorneToRepository torneToRepository = component.torneToRepositoryProvider.get();
        MyBidRepository myBidRepository1 = component.myBidRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BidDetailsViewModel(myBidRepository, torneToRepository, myBidRepository1, dataStoreTag);
      }

      case 16: {
        // BidRecieveRequestDetailedViewModel takes five dependencies, fetched in the constructor's
        // parameter order, with the data store last.
        CancelRejectTradeRequestRepository cancelRejectTradeRequestRepository = component.cancelRejectTradeRequestRepositoryProvider.get();
        ViewTradeRequestRepository viewTradeRequestRepository = component.viewTradeRequestRepositoryProvider.get();
        WalletRepository walletRepository = component.walletRepositoryProvider.get();
        MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BidRecieveRequestDetailedViewModel(cancelRejectTradeRequestRepository, viewTradeRequestRepository, walletRepository, myBidRepository, dataStoreTag);
      }

      case 17: {
        MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BidRecieveRequestViewModel(dataStoreTag, myBidRepository);
      }

      case 18: {
        MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        CancelRejectTradeRequestRepository cancelRejectTradeRequestRepository = component.cancelRejectTradeRequestRepositoryProvider.get();
        return new BidSentRequestViewModel(dataStoreTag, myBidRepository, cancelRejectTradeRequestRepository);
      }

      case 19: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BulletinBoardRepository bulletinBoardRepository = component.bulletinBoardRepositoryProvider.get();
        ListingRepository listingRepository = component.listingRepositoryProvider.get();
        return new BulletinBoardViewModel(data, dataStoreTag, bulletinBoardRepository, listingRepository);
      }

      case 20: {
        // OnBoardBusinessRepository is held in a local named repository. BusinessOnboardViewModel
        // receives it before CommonRepository and the data-store value.
        OnBoardBusinessRepository repository = component.onBoardBusinessRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BusinessOnboardViewModel(repository, commonRepository, dataStoreTag);
      }

      case 21: {
        // BusinessUnitDetailsViewModel and BusinessUnitsViewModel in case 22 take LiveData, the
        // data-store value and BusinessUnitRepository in the same order. Only the declared type of
        // the data-store local differs between the two cases.
        LiveData data = component.liveDataProvider.get();
        PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
        BusinessUnitRepository businessUnitRepository = component.businessUnitRepositoryProvider.get();
        return new BusinessUnitDetailsViewModel(data, dataStoreTag, businessUnitRepository);
      }

      case 22: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessUnitRepository businessUnitRepository = component.businessUnitRepositoryProvider.get();
        return new BusinessUnitsViewModel(data, dataStoreTag, businessUnitRepository);
      }

      case 23: {
        MarketTorneToListRepository marketTorneToListRepository = component.marketTorneToListRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new TorneToListViewModel(marketTorneToListRepository, dataStoreTag);
      }

      case 24: {
        // BuyLeadsDetailsViewModel uses the same receivedRfqDetailRepositoryProvider as case 141
        // and adds the subscription plan repository last.
        LiveData data = component.liveDataProvider.get();
        ReceivedRfqDetailRepository receivedRfqDetailRepository = component.receivedRfqDetailRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        SubscriptionPlanRepository subscriptionPlanRepository = component.subscriptionPlanRepositoryProvider.get();
        return new BuyLeadsDetailsViewModel(data, receivedRfqDetailRepository, dataStoreTag, subscriptionPlanRepository);
      }

      case 25: {
        LiveData data = component.liveDataProvider.get();
        AllRfqRepository allRfqRepository = component.allRfqRepositoryProvider.get();
        PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
        return new BuyLeadsViewModel(data, allRfqRepository, dataStoreTag);
      }

      case 26: {
        ChooseBidRepository chooseBidRepository = component.chooseBidRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BuyRequestChooseBidViewModel(chooseBidRepository, dataStoreTag);
      }

      case 27: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        MarketFilterRepository marketFilterRepository = component.marketFilterRepositoryProvider.get();
        return new BuySellViewModel(dataStoreTag, marketFilterRepository);
      }

      case 28: {
        // The values are fetched as wallet, trade request, data store but passed as data store,
        // wallet, trade request, matching BuyerRequestEMDViewModel's parameters. The
        // CreateBuyerTradeRequestRepository comes from tradeRequestRepositoryProvider.
        WalletRepository walletRepository = component.walletRepositoryProvider.get();
        CreateBuyerTradeRequestRepository tradeRequestRepository = component.tradeRequestRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BuyerRequestEMDViewModel(dataStoreTag, walletRepository, tradeRequestRepository);
      }

      case 29: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        WalletRepository walletRepository = component.walletRepositoryProvider.get();
        return new BuyerRequestMakePaymentViewModel(dataStoreTag, walletRepository);
      }

      case 30: {
        // BuyerRequestMatchingViewModel takes the same three values as case 28 in the same order.
        // Here the trade-request repository is fetched before the wallet.
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        CreateBuyerTradeRequestRepository tradeRequestRepository = component.tradeRequestRepositoryProvider.get();
        WalletRepository walletRepository = component.walletRepositoryProvider.get();
        return new BuyerRequestMatchingViewModel(dataStoreTag, walletRepository, tradeRequestRepository);
      }

      case 31: {
        // BuyerTradeViewModel puts the trade-request repository first and the data-store value
        // last, unlike cases 28 and 30.
        CreateBuyerTradeRequestRepository tradeRequestRepository = component.tradeRequestRepositoryProvider.get();
        ShipmentsRepository shipmentsRepository = component.shipmentsRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new BuyerTradeViewModel(tradeRequestRepository, shipmentsRepository, dataStoreTag);
      }

      case 32: {
        // Cases 32, 33, 39 and 41 construct with no arguments and read neither component nor
        // module.
        return new CameraViewModel();
      }

      case 33: {
        return new CancelledOrdersViewModel();
      }

      case 34: {
        // CancelledQuotesViewModel is built from sentQuoteRepositoryProvider, the same provider
        // SentQuotesViewModel uses in case 159, with identical argument order.
        LiveData data = component.liveDataProvider.get();
        SentQuoteRepository sentQuoteRepository = component.sentQuoteRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        ListingRepository listingRepository = component.listingRepositoryProvider.get();
        return new CancelledQuotesViewModel(data, sentQuoteRepository, dataStoreTag, listingRepository);
      }

      case 35: {
        LiveData data = component.liveDataProvider.get();
        // CancelledRFQViewModel uses CancelledRfqRepository, while the details case 140 uses
        // CancelledRfqDetailRepository. Both take LiveData first and DataStoreTag last.
        CancelledRfqRepository cancelledRfqRepository = component.cancelledRfqRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new CancelledRFQViewModel(data, cancelledRfqRepository, dataStoreTag);
      }

      case 36: {
        LiveData data = component.liveDataProvider.get();
        CatalogRepository catalogRepository = component.catalogRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new CatalogListViewModel(data, catalogRepository, dataStoreTag);
      }

      case 37: {
        // The chat bot home and chat ViewModels in cases 37 and 38 share ChatBotRepository.
        // ChatViewModel adds CommonRepository between it and the data-store value.
        ChatBotRepository chatBotRepository = component.chatBotRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new ChatBotHomeViewModel(chatBotRepository, dataStoreTag);
      }

      case 38: {
        ChatBotRepository chatBotRepository = component.chatBotRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new ChatViewModel(chatBotRepository, commonRepository, dataStoreTag);
      }

      case 39: {
        return new ChooseLocationViewModel();
      }

      case 40: {
        // ChooseOfferViewModel takes a TradeSellOfferRepository from
        // tradeSellOfferRepositoryProvider. That is a different class from the
        // TradingSellOfferRepository in case 149. The data-store local here is declared
        // PreferencesDataStore.
        TradeSellOfferRepository tradeSellOfferRepository = component.tradeSellOfferRepositoryProvider.get();
        PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
        return new ChooseOfferViewModel(tradeSellOfferRepository, dataStoreTag);
      }

      case 41: {
        return new ChooseProductServiceViewModel();
      }

      case 42: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        CommodityRepository commodityRepository = component.commodityRepositoryProvider.get();
        MarketFilterRepository marketFilterRepository = component.marketFilterRepositoryProvider.get();
        return new CommodityDetailsViewModels(dataStoreTag, commodityRepository, marketFilterRepository);
      }

      case 43: {
        LiveData data = component.liveDataProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new CouponsViewModel(data, commonRepository, dataStoreTag);
      }

      case 44: {
        // CreateBusinessListingViewModel and CreateQuoteViewModel in case 46 both start with
        // DataStoreTag and receive CreateListingFormRepository and CommonRepository. The listing
        // form adds CountryListRepository, which MobileViewModel in case 80 also receives.
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        CreateListingFormRepository createListingFormRepository = component.createListingFormRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        CountryListRepository countryListRepository = component.countryListRepositoryProvider.get();
        return new CreateBusinessListingViewModel(dataStoreTag, createListingFormRepository, commonRepository, countryListRepository);
      }

      case 45: {
        // The ViewModels in cases 45, 49 and 50 all start with DoctorRepository and end with
        // DataStoreTag. CreateQueryViewModel and DoctorChatViewModel add CommonRepository, and
        // CreateQueryViewModel also takes CommoditiesRepository.
        DoctorRepository doctorRepository = component.doctorRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        CommoditiesRepository commoditiesRepository = component.commoditiesRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new CreateQueryViewModel(doctorRepository, commonRepository, commoditiesRepository, dataStoreTag);
      }

      case 46: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        QuoteRepository quoteRepository = component.quoteRepositoryProvider.get();
        CreateListingFormRepository createListingFormRepository = component.createListingFormRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        return new CreateQuoteViewModel(dataStoreTag, quoteRepository, createListingFormRepository, commonRepository);
      }

      case 47: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        RfqRepository rfqRepository = component.rfqRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        return new CreateRFQViewModel(dataStoreTag, rfqRepository, commonRepository);
      }

      case 48: {
        LiveData data = component.liveDataProvider.get();
        ReviewRatingListRepository reviewRatingListRepository = component.reviewRatingListRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new CustomerReviewsViewModel(data, reviewRatingListRepository, dataStoreTag);
      }

      case 49: {
        DoctorRepository doctorRepository = component.doctorRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new DoctorChatViewModel(doctorRepository, commonRepository, dataStoreTag);
      }

      case 50: {
        DoctorRepository doctorRepository = component.doctorRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new DoctorHomeViewModel(doctorRepository, dataStoreTag);
      }

      case 51: {
        // DocumentVerificationViewModel takes VerifyAadhaarRepository, while
        // MobileVerificationViewModel in case 79 takes VerifiedAadhaarRepository, a separate
        // provider and type.
        VerifyAadhaarRepository verifyAadhaarRepository = component.verifyAadhaarRepositoryProvider.get();
        DocumentVerificationRepository documentVerificationRepository = component.documentVerificationRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new DocumentVerificationViewModel(verifyAadhaarRepository, documentVerificationRepository, dataStoreTag);
      }

      case 52: {
        RepositoryHolder repositoryHolder = component.draftRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        // The local is named repositoryHolder but is the RepositoryHolder itself, passed directly.
        return new DraftViewModel(repositoryHolder, dataStoreTag);
      }

      case 53: {
        // EMDTransactionViewModel takes the wallet, TorneTo and bid repositories in fetch order,
        // with the data store last. Unlike case 15, the bid repository provider is called once
        // here.
        WalletRepository walletRepository = component.walletRepositoryProvider.get();
        TorneToRepository torneToRepository = component.torneToRepositoryProvider.get();
        MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new EMDTransactionViewModel(walletRepository, torneToRepository, myBidRepository, dataStoreTag);
      }

      case 54: {
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new FAQViewModel(commonRepository, dataStoreTag);
      }

      case 55: {
        LiveData data = component.liveDataProvider.get();
        CommoditiesRepository commoditiesRepository = component.commoditiesRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new FavoriteCommoditiesViewModel(data, commoditiesRepository, dataStoreTag);
      }

      case 56: {
        LiveData data = component.liveDataProvider.get();
        CommoditiesRepository commoditiesRepository = component.commoditiesRepositoryProvider.get();
        PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
        return new FavoritePickerViewModel(data, commoditiesRepository, dataStoreTag);
      }

      case 57: {
        // HomeViewModel takes the LiveData and data store first, then SubscriptionsRepository,
        // TopupRepository and WeatherRepository in locals named repository, repository1 and
        // repository2. The three types differ, so the compiler rejects any swap among them.
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        SubscriptionsRepository repository = component.subscriptionsRepositoryProvider.get();
        TopupRepository repository1 = component.topupRepositoryProvider.get();
        WeatherRepository repository2 = component.weatherRepositoryProvider.get();
        return new HomeViewModel(data, dataStoreTag, repository, repository1, repository2);
      }

      case 58: {
        // ImageSelectionViewModel gets QCImageUploadRepository from the same provider as
        // QcUploadViewModel in case 118.
        QCImageUploadRepository qcImageUploadRepository = component.qcImageUploadRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new ImageSelectionViewModel(qcImageUploadRepository, commonRepository, dataStoreTag);
      }

      case 59: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        MemberRepository memberRepository = SavedStateModule.memberRepository(module);
        return new InactiveTeamViewModel(dataStoreTag, memberRepository);
      }

      case 60: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        // InitiateBuyRequestViewModel pairs the bid repository with ViewTradeRequestRepository,
        // the same view repository that cases 10, 16 and 133 use.
        MyBidRepository myBidRepository = component.myBidRepositoryProvider.get();
        ViewTradeRequestRepository viewTradeRequestRepository = component.viewTradeRequestRepositoryProvider.get();
        return new InitiateBuyRequestViewModel(dataStoreTag, myBidRepository, viewTradeRequestRepository);
      }

      case 61: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
        return new IntroFragmentViewModel(dataStoreTag, languagePreferences);
      }

      case 62: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        MemberRepository memberRepository = SavedStateModule.memberRepository(module);
        return new InvitedTeamViewModel(dataStoreTag, memberRepository);
      }

      case 63: {
        return new KYCVerificationViewModel();
      }

      case 64: {
        return new LaunchpadSharedViewModel();
      }

      case 65: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
        MyBusinessesRepository myBusinessesRepository = component.myBusinessesRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        return new LaunchpadViewModel(dataStoreTag, languagePreferences, myBusinessesRepository, commonRepository);
      }

      case 66: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessDetailRepository businessDetailRepository = component.businessDetailRepositoryProvider.get();
        return new ListingBusinessDetailsViewModel(data, dataStoreTag, businessDetailRepository);
      }

      case 67: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessListingRepository businessListingRepository = component.businessListingRepositoryProvider.get();
        LikeProductsRepository likeProductsRepository = component.likeProductsRepositoryProvider.get();
        return new ListingDetailsViewModel(data, dataStoreTag, businessListingRepository, likeProductsRepository);
      }

      case 68: {
        LiveData data = component.liveDataProvider.get();
        CatalogRepository catalogRepository = component.catalogRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        SubscriptionPlanRepository subscriptionPlanRepository = component.subscriptionPlanRepositoryProvider.get();
        BusinessListingRepository businessListingRepository = component.businessListingRepositoryProvider.get();
        AllRfqRepository allRfqRepository = component.allRfqRepositoryProvider.get();
        AdsSliderRepository adsSliderRepository = component.adsSliderRepositoryProvider.get();
        // ListingHomeViewModel receives seven dependencies, with the LiveData first and the
        // data-store value third. Its five repositories are separate provider calls, all made
        // before construction, so building this ViewModel triggers every one of them.
        return new ListingHomeViewModel(data, catalogRepository, dataStoreTag, subscriptionPlanRepository, businessListingRepository, allRfqRepository, adsSliderRepository);
      }

      case 69: {
        PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
        LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
        MyBusinessesRepository myBusinessesRepository = component.myBusinessesRepositoryProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        // ListingMainViewModel takes the same four leading arguments as cases 65, 112 and 169, in
        // the same order. It adds the LiveData as a fifth and last argument, and fetches it last
        // as well.
        LiveData data = component.liveDataProvider.get();
        return new ListingMainViewModel(dataStoreTag, languagePreferences, myBusinessesRepository, commonRepository, data);
      }

      case 70: {
        // ListingOrdersViewModel and ListingReportsViewModel in case 71 take no arguments.
        // QcReportsViewModel in case 115, by contrast, needs three dependencies.
        return new ListingOrdersViewModel();
      }

      case 71: {
        return new ListingReportsViewModel();
      }

      case 72: {
        SavedStateHandle savedStateHandle = module.savedStateHandle;
        return new ListingSettingsViewModel(savedStateHandle);
      }

      case 73: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        // LoginViewModel needs only LiveData and the data-store value. OtpRepository goes to
        // MobileViewModel and OtpViewModel in cases 80 and 96.
        return new LoginViewModel(data, dataStoreTag);
      }

      case 74: {
        WalletRepository walletRepository = component.walletRepositoryProvider.get();
        TorneToRepository torneToRepository = component.torneToRepositoryProvider.get();
        // Both mappers are created with new on every call rather than taken from the component, so
        // each MakePaymentViewModel gets its own pair. The two literal arguments are fixed at
        // compile time and differ from each other. Both mappers share the type ModelMapper, so
        // exchanging their positions would still compile.
        ModelMapper emdPaymentMapper = new ModelMapper(15);
        ModelMapper torneToDetailsMapper = new ModelMapper(17);
        CreateBuyerTradeRequestRepository tradeRequestRepository = component.tradeRequestRepositoryProvider.get();
        // The data-store value is the sixth and last argument, held as PreferencesDataStore. The
        // two repositories, two mappers and trade-request repository before it are passed in the
        // order they were obtained.
        PreferencesDataStore dataStoreTag = component.dataStoreTagProvider.get();
        return new MakePaymentViewModel(walletRepository, torneToRepository, emdPaymentMapper, torneToDetailsMapper, tradeRequestRepository, dataStoreTag);
      }

      case 75: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        QcReportRepository qcReportRepository = component.qcReportRepositoryProvider.get();
        // ManualQCViewModel uses the same qcReportRepositoryProvider as cases 111, 114 and 115,
        // but takes no LiveData.
        return new ManualQCViewModel(dataStoreTag, qcReportRepository);
      }

      case 76: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessListingRepository businessListingRepository = component.businessListingRepositoryProvider.get();
        // MarketplaceViewModel takes BusinessListingRepository and ListingRepository after the
        // LiveData and the data store.
        ListingRepository listingRepository = component.listingRepositoryProvider.get();
        return new MarketplaceViewModel(data, dataStoreTag, businessListingRepository, listingRepository);
      }

      case 77: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        MemberRepository memberRepository = SavedStateModule.memberRepository(module);
        return new MemberDetailsViewModel(dataStoreTag, memberRepository);
      }

      case 78: {
        return new MessagesViewModel();
      }

      case 79: {
        VerifiedAadhaarRepository verifiedAadhaarRepository = component.verifiedAadhaarRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new MobileVerificationViewModel(verifiedAadhaarRepository, dataStoreTag);
      }

      case 80: {
        // MobileViewModel is built from two repositories and gets no data-store value.
        // OtpViewModel in case 96 adds UserRepository, DataStoreTag and LanguagePreferences to the
        // same OtpRepository.
        OtpRepository otpRepository = component.otpRepositoryProvider.get();
        CountryListRepository countryListRepository = component.countryListRepositoryProvider.get();
        return new MobileViewModel(otpRepository, countryListRepository);
      }

      case 81: {
        MarketFilterRepository marketFilterRepository = component.marketFilterRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        // MyActivityViewModel fetches MarketFilterRepository first but receives DataStoreTag
        // first, the same parameter order as BuySellViewModel in case 27.
        return new MyActivityViewModel(dataStoreTag, marketFilterRepository);
      }

      case 82: {
        LiveData data = component.liveDataProvider.get();
        AddressRepository addressRepository = component.addressRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new MyAddressViewModel(data, addressRepository, dataStoreTag);
      }

      case 83: {
        // MyBidDetailsViewModel has no dependencies, while MyBidListViewModel in case 84 receives
        // AllTorneToRepository.
        return new MyBidDetailsViewModel();
      }

      case 84: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        AllTorneToRepository allTorneToRepository = component.allTorneToRepositoryProvider.get();
        return new MyBidListViewModel(dataStoreTag, allTorneToRepository);
      }

      case 85: {
        LiveData data = component.liveDataProvider.get();
        // The three numbered locals hold BusinessDetailsRepository, BusinessDeleteRepository and
        // BusinessStatusRepository, each from its own provider. They are passed in that order
        // between the LiveData and the data store.
        BusinessDetailsRepository repository = component.businessDetailsRepositoryProvider.get();
        BusinessDeleteRepository repository1 = component.businessDeleteRepositoryProvider.get();
        BusinessStatusRepository repository2 = component.businessStatusRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new MyBusinessesDetailsViewModel(data, repository, repository1, repository2, dataStoreTag);
      }

      case 86: {
        LiveData data = component.liveDataProvider.get();
        MyBusinessesRepository myBusinessesRepository = component.myBusinessesRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new MyBusinessesViewModel(data, myBusinessesRepository, dataStoreTag);
      }

      case 87: {
        CartListRepository cartListRepository = component.cartListRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new MyCartViewModel(cartListRepository, dataStoreTag);
      }

      case 88: {
        LiveData data = component.liveDataProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        BusinessListingRepository businessListingRepository = component.businessListingRepositoryProvider.get();
        SubscriptionPlanRepository subscriptionPlanRepository = component.subscriptionPlanRepositoryProvider.get();
        return new MyListingsViewModel(data, dataStoreTag, businessListingRepository, subscriptionPlanRepository);
      }

      case 89: {
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        // MyOfferListViewModel takes DataStoreTag first and AllSellOfferRepository second, the
        // same shape as case 84 with AllTorneToRepository.
        AllSellOfferRepository allSellOfferRepository = component.allSellOfferRepositoryProvider.get();
        return new MyOfferListViewModel(dataStoreTag, allSellOfferRepository);
      }

      case 90: {
        return new MyPlansViewModel();
      }

      case 91: {
        LiveData data = component.liveDataProvider.get();
        QcStandardRepository qcStandardRepository = component.qcStandardRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new MyQualityStandardListViewModel(data, qcStandardRepository, dataStoreTag);
      }

      case 92: {
        return new MyRFQViewModel();
      }

      case 93: {
        // NoNetworkViewModel, like BaseViewModel in case 14, needs only the LiveData from
        // liveDataProvider.
        LiveData data = component.liveDataProvider.get();
        return new NoNetworkViewModel(data);
      }

      case 94: {
        LiveData data = component.liveDataProvider.get();
        CommonRepository commonRepository = component.commonRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new NotificationHistoryViewModel(data, commonRepository, dataStoreTag);
      }

      case 95: {
        TradingSellOfferDetailsRepository sellOfferRepository = component.sellOfferRepositoryProvider.get();
        TradingCancelSellOfferRepository cancelSellRepository = component.cancelSellRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new OfferDetailsViewModel(sellOfferRepository, cancelSellRepository, dataStoreTag);
      }

      case 96: {
        // OtpRepository from this provider also goes to ViewPersonalDetailsViewModel in case 176
        // and MobileViewModel in case 80.
        OtpRepository otpRepository = component.otpRepositoryProvider.get();
        UserRepository userRepository = component.userRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        LanguagePreferences languagePreferences = component.languagePreferencesProvider.get();
        return new OtpViewModel(otpRepository, userRepository, dataStoreTag, languagePreferences);
      }

      case 97: {
        // PaySubscriptionViewModel and PayTopupViewModel in case 98 each take one repository
        // first, then the data store. SubscriptionViewModel in case 165 receives both
        // repositories.
        SubscriptionsRepository repository = component.subscriptionsRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new PaySubscriptionViewModel(repository, dataStoreTag);
      }

      case 98: {
        TopupRepository repository = component.topupRepositoryProvider.get();
        DataStoreTag dataStoreTag = component.dataStoreTagProvider.get();
        return new PayTopupViewModel(repository, dataStoreTag);
      }

      case 99: {
        // Index 99 is the highest in this method, and 100 belongs to get()'s second group.
        // Together the two switches cover 0 to 177 without a gap.
        return new PdfViewActivityViewModel();
      }

      // Reached only for indices this method does not list. Through get(), only negative indices
      // get here. Through a direct call, it also catches 100 and above: for 120 it throws
      // AssertionError(120), even though get() with that index would return
      // QualityStandardDetailsViewModel.
      default: throw new AssertionError(providerIndex);
    }
  }
}
