/*
 * Serves one ViewModel's dependencies by pairing the app-wide component with the SavedStateHandle
 * of the ViewModel being created. Builder collects the handle, and build() makes a new module.
 * getHiltViewModelMap then returns, for each class name in VIEW_MODEL_NAMES, a ViewModelFactory
 * given the component, this module and the name's array position. The factory turns that position
 * back into one ViewModel, so the array order and the factory's index handling must stay in step.
 * memberRepository shows how per-ViewModel dependencies are made: it reads the component through a
 * module passed to it.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sybelix.common.business.repository.MemberRepository;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Per-ViewModel part of the graph: the SavedStateHandle of the ViewModel being built and the
 * component it reads its other dependencies from.
 */
public final class SavedStateModule implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  /**
   * Shared by every module a builder makes and by every ViewModelFactory in the map; app-wide
   * providers such as membersDataSourceProvider are read through it, so per-ViewModel code reaches
   * those dependencies through this one reference.
   */
  public final AppComponent component;
  /**
   * Whatever the Builder held when build() ran, or null if savedStateHandle() was never called;
   * every ViewModelFactory made in getHiltViewModelMap can reach it, since each receives this
   * module.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Plain holder constructor: both values are stored as given with no null checks. The fields are
   * final, so a module's handle cannot change after build(), and a new handle needs a new module
   * from the builder.
   */
  public SavedStateModule(AppComponent component, SavedStateHandle savedStateHandle) {
    this.component = component;
    this.savedStateHandle = savedStateHandle;
  }

  /** A new MemberRepository over the component's members data source on each call. */
  public static MemberRepository memberRepository(SavedStateModule module) {
    // Static and takes the module, so no instance method is needed. It reads the data source from
    // the component's provider at call time, and whether two calls share one data source depends
    // on how that provider was made, while the MemberRepository around it is new each time.
    return new MemberRepository(module.component.membersDataSourceProvider.get());
  }

  /**
   * Class name of the ViewModel that ViewModelFactory builds for each index; the position is the
   * index.
   */
  static final String[] VIEW_MODEL_NAMES = {
      "com.sybelix.listing.ui.orders.AcceptDeliveryRequestViewModel",
      "com.sybelix.common.ui.activities.myTeam.active.ActiveTeamViewModel",
      "com.project.sybelix.ui.adListing.AdListingViewModel",
      "com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsViewModel",
      "com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitViewModel",
      "com.sybelix.qc.ui.addClientDetails.AddClientDetailsViewModel",
      "com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardViewModel",
      "com.sybelix.common.ui.activities.address.addnewaddress.AddNewAddressViewModel",
      "com.sybelix.common.ui.activities.addMember.AddNewMemberActivityViewModel",
      "com.sybelix.common.ui.activities.rating.AddRatingViewModel",
      "com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan.AddingShipmentPlanViewModel",
      "com.sybelix.common.ui.activities.appGallery.AppGalleryViewModel",
      "com.sybelix.trading.ui.selloffer.bankacdetails.BankAccountDetailsViewModel",
      "com.sybelix.common.ui.activities.bankAccount.BankAccountViewModel",
      "com.sybelix.common.ui.base.BaseViewModel",
      "com.sybelix.trading.ui.myTorneToDetail.bidDetails.BidDetailsViewModel",
      "com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails.BidRecieveRequestDetailedViewModel",
      "com.sybelix.trading.ui.myTorneToDetail.receivedRequests.BidRecieveRequestViewModel",
      "com.sybelix.trading.ui.myTorneToDetail.sentRequests.BidSentRequestViewModel",
      "com.sybelix.listing.ui.bulletinBoard.BulletinBoardViewModel",
      "com.project.sybelix.ui.businessOnboard.BusinessOnboardViewModel",
      "com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsViewModel",
      "com.sybelix.qc.ui.businessUnits.BusinessUnitsViewModel",
      "com.sybelix.trading.ui.buySell.torneToList.TorneToListViewModel",
      "com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsViewModel",
      "com.sybelix.listing.ui.buyLeads.BuyLeadsViewModel",
      "com.sybelix.trading.ui.tradeRequestBuyer.choosebid.BuyRequestChooseBidViewModel",
      "com.sybelix.trading.ui.buySell.BuySellViewModel",
      "com.sybelix.trading.ui.tradeRequestBuyer.emdwallet.BuyerRequestEMDViewModel",
      "com.sybelix.trading.ui.tradeRequestBuyer.makepayment.BuyerRequestMakePaymentViewModel",
      "com.sybelix.trading.ui.tradeRequestBuyer.requestmatching.BuyerRequestMatchingViewModel",
      "com.sybelix.trading.ui.myTrades.buyer.BuyerTradeViewModel",
      "com.sybelix.common.ui.activities.camera.CameraViewModel",
      "com.sybelix.listing.ui.myOrders.cancelledOrders.CancelledOrdersViewModel",
      "com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesViewModel",
      "com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQViewModel",
      "com.sybelix.listing.ui.catalogueList.CatalogListViewModel",
      "com.sybelix.chatbot.ui.home.ChatBotHomeViewModel",
      "com.sybelix.chatbot.ui.chat.ChatViewModel",
      "com.sybelix.listing.ui.location.ChooseLocationViewModel",
      "com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferViewModel",
      "com.sybelix.listing.ui.createBusinessListing.chooseProductService.ChooseProductServiceViewModel",
      "com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsViewModels",
      "com.sybelix.common.ui.activities.coupons.CouponsViewModel",
      "com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingViewModel",
      "com.sybelix.doctor.ui.createQuery.CreateQueryViewModel",
      "com.sybelix.listing.ui.createQuote.CreateQuoteViewModel",
      "com.sybelix.listing.ui.createRFQ.CreateRFQViewModel",
      "com.sybelix.listing.ui.customerReviews.CustomerReviewsViewModel",
      "com.sybelix.doctor.ui.chat.DoctorChatViewModel",
      "com.sybelix.doctor.ui.home.DoctorHomeViewModel",
      "com.sybelix.common.ui.activities.kyc.document.DocumentVerificationViewModel",
      "com.sybelix.trading.ui.myActivity.draft.DraftViewModel",
      "com.sybelix.trading.ui.emdTransaction.emdpayment.EMDTransactionViewModel",
      "com.sybelix.common.ui.activities.faq.FAQViewModel",
      "com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesViewModel",
      "com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerViewModel",
      "com.project.sybelix.ui.home.HomeViewModel",
      "com.sybelix.qc.ui.upload.imageSelection.ImageSelectionViewModel",
      "com.sybelix.common.ui.activities.myTeam.inactive.InactiveTeamViewModel",
      "com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.InitiateBuyRequestViewModel",
      "com.project.sybelix.ui.intro.IntroFragmentViewModel",
      "com.sybelix.common.ui.activities.myTeam.invited.InvitedTeamViewModel",
      "com.sybelix.common.ui.activities.kyc.KYCVerificationViewModel",
      "com.project.sybelix.ui.launchpad.LaunchpadSharedViewModel",
      "com.project.sybelix.ui.launchpad.LaunchpadViewModel",
      "com.sybelix.listing.ui.businessDetails.ListingBusinessDetailsViewModel",
      "com.sybelix.listing.ui.listingDetails.ListingDetailsViewModel",
      "com.sybelix.listing.ui.home.ListingHomeViewModel",
      "com.sybelix.listing.ui.main.ListingMainViewModel",
      "com.sybelix.listing.ui.orders.ListingOrdersViewModel",
      "com.sybelix.listing.ui.report.ListingReportsViewModel",
      "com.sybelix.listing.ui.settings.ListingSettingsViewModel",
      "com.project.sybelix.ui.login.LoginViewModel",
      "com.sybelix.trading.ui.torneto.emdWallet.MakePaymentViewModel",
      "com.sybelix.qc.ui.manualQC.ManualQCViewModel",
      "com.sybelix.listing.ui.marketplace.MarketplaceViewModel",
      "com.sybelix.common.ui.activities.memberDetails.MemberDetailsViewModel",
      "com.sybelix.listing.ui.messages.MessagesViewModel",
      "com.sybelix.common.ui.activities.kyc.mobile.MobileVerificationViewModel",
      "com.project.sybelix.ui.login.mobile.MobileViewModel",
      "com.sybelix.trading.ui.myActivity.MyActivityViewModel",
      "com.sybelix.common.ui.activities.address.myaddress.MyAddressViewModel",
      "com.sybelix.trading.ui.tradeRequestBuyer.biddetails.MyBidDetailsViewModel",
      "com.sybelix.trading.ui.myActivity.myBidList.MyBidListViewModel",
      "com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsViewModel",
      "com.project.sybelix.ui.myBusinesses.MyBusinessesViewModel",
      "com.sybelix.listing.ui.myCart.MyCartViewModel",
      "com.sybelix.listing.ui.myListings.MyListingsViewModel",
      "com.sybelix.trading.ui.myActivity.myOfferList.MyOfferListViewModel",
      "com.sybelix.qc.ui.myplans.MyPlansViewModel",
      "com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListViewModel",
      "com.sybelix.listing.ui.myRFQ.MyRFQViewModel",
      "com.sybelix.common.ui.activities.noNetwork.NoNetworkViewModel",
      "com.sybelix.common.ui.activities.notification.NotificationHistoryViewModel",
      "com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsViewModel",
      "com.project.sybelix.ui.login.otp.OtpViewModel",
      "com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionViewModel",
      "com.project.sybelix.ui.subscriptions.payTopup.PayTopupViewModel",
      "com.sybelix.common.ui.activities.pdfView.PdfViewActivityViewModel",
      "com.sybelix.common.ui.activities.myTeam.pending.PendingTeamViewModel",
      "com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditViewModel",
      "com.project.sybelix.ui.personalInfo.PersonalInfoViewModel",
      "com.sybelix.listing.ui.profile.ProfileFragmentListingViewModel",
      "com.sybelix.qc.ui.profile.ProfileFragmentQCViewModel",
      "com.sybelix.trading.ui.profile.ProfileFragmentTradingViewModel",
      "com.project.sybelix.ui.profile.ProfileViewModel",
      "com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsViewModel",
      "com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderViewModel",
      "com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersViewModel",
      "com.sybelix.qc.ui.demo.QcDemoViewModel",
      "com.sybelix.qc.ui.home.QcHomeViewModel",
      "com.sybelix.qc.ui.main.QcMainViewModel",
      "com.sybelix.qc.ui.orders.QcOrdersViewModel",
      "com.sybelix.qc.ui.qcReportDetails.QcReportDetailsViewModel",
      "com.sybelix.qc.ui.reports.QcReportsViewModel",
      "com.sybelix.qc.ui.settings.QcSettingsViewModel",
      "com.sybelix.qc.ui.home.QcSharedViewModel",
      "com.sybelix.qc.ui.upload.QcUploadViewModel",
      "com.sybelix.trading.ui.torneto.qualityDetails.QualityDetailsViewModels",
      "com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsViewModel",
      "com.sybelix.qc.ui.qualityStandardList.QualityStandardListViewModel",
      "com.sybelix.trading.ui.selloffer.qualityType.QualityTypeViewModel",
      "com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerViewModel",
      "com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerViewModel",
      "com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsViewModel",
      "com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsViewModel",
      "com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentViewModel",
      "com.sybelix.common.ui.activities.razorPayPaymentGateway.RazorPayPaymentViewModel",
      "com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestViewModel",
      "com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesViewModel",
      "com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQViewModel",
      "com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired.ReceivedRequestBidEMDViewModel",
      "com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.ReceivedRequestDetailedViewModel",
      "com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestMakePaymentViewModel",
      "com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired.ReceivedRequestOfferEmdViewModel",
      "com.project.sybelix.ui.referralCode.ReferralCodeViewModel",
      "com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel",
      "com.sybelix.common.ui.activities.myTeam.reject.RejectViewModel",
      "com.project.sybelix.ui.review.ReviewViewModel",
      "com.sybelix.listing.ui.rfqCancelledDetails.RfqCancelledDetailsViewModel",
      "com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsViewModel",
      "com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsViewModel",
      "com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsViewModel",
      "com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderViewModel",
      "com.sybelix.listing.ui.myOrders.salesOrders.SalesOrdersVIewModel",
      "com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailViewModel",
      "com.sybelix.common.ui.activities.selectCommodity.SelectCommodityViewModel",
      "com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsViewModel",
      "com.sybelix.trading.ui.selloffer.emdWallet.SellEMDWalletViewModel",
      "com.sybelix.trading.ui.buySell.sellList.SellListViewModel",
      "com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellMakePaymentViewModel",
      "com.sybelix.listing.ui.sellerPayEmd.SellerEMDViewModel",
      "com.sybelix.trading.ui.myTrades.seller.SellerListViewModel",
      "com.sybelix.trading.ui.tradeRequestSeller.emdPayment.SellerRequestEMDViewModel",
      "com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.SellerRequestMakePaymentViewModel",
      "com.sybelix.trading.ui.tradeRequestSeller.requestmatching.SellerRequestmatchingViewModel",
      "com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusViewModel",
      "com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestViewModel",
      "com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesViewModel",
      "com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQViewModel",
      "com.sybelix.listing.ui.main.SharedLocationViewModel",
      "com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentListViewModel",
      "com.project.sybelix.ui.splash.SplashScreenViewModel",
      "com.sybelix.common.ui.activities.subscriptionHistory.SubscriptionHistoryViewModel",
      "com.project.sybelix.ui.subscriptions.SubscriptionViewModel",
      "com.sybelix.common.ui.activities.termsConditions.TermsAndConditionsViewModel",
      "com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusMakePaymentViewModel",
      "com.sybelix.trading.ui.home.TradingHomeViewModel",
      "com.sybelix.trading.ui.main.TradingMainViewModel",
      "com.sybelix.trading.ui.settings.TradingSettingsViewModel",
      "com.project.sybelix.ui.transaction.TransactionViewModel",
      "com.sybelix.common.ui.activities.personalDetails.updatenumber.UpdateNumberViewModel",
      "com.project.sybelix.ui.subscriptions.upgrade.UpgradePlanViewModel",
      "com.sybelix.listing.ui.viewBusinessListings.ViewBusinessListingsViewModel",
      "com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToViewModel",
      "com.sybelix.common.ui.activities.personalDetails.detailsView.ViewPersonalDetailsViewModel",
      "com.sybelix.trading.ui.wallet.walletDetails.WalletViewModel"
  };

  /** A provider for every ViewModel, keyed by class name; each get() builds a new ViewModel. */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A new HashMap is built and filled on every call, so nothing is cached between calls and two
    // calls return different maps with equal keys; the cost grows with the number of names. The
    // map is read through the ViewModelFactoriesEntryPoint interface this class implements, keyed
    // by the class name of the requested ViewModel.
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    // Index runs from 0 to length minus one, so each array position gets exactly one factory;
    // worked example: index 0 maps AcceptDeliveryRequestViewModel and index 2 maps
    // AdListingViewModel. The bound comes from VIEW_MODEL_NAMES.length, so a new name needs no
    // change here. Inserting a name in the middle, though, shifts every later index by one, so
    // ViewModelFactory would build a different class for those names unless its own index handling
    // changes with it.
    for (int index = 0; index < VIEW_MODEL_NAMES.length; index++) {
      // Each entry is a separate factory object holding the component, this module and its index,
      // so ViewModels from this map share the module's savedStateHandle through it. If a name
      // appeared twice, put would replace the earlier provider, so the later index would win for
      // that name.
      map.put(VIEW_MODEL_NAMES[index], new ViewModelFactory(component, this, index));
    }
    // Returned as the mutable HashMap itself; changes a caller makes affect only this call's map,
    // since the next call builds a fresh one.
    return map;
  }

  /** No ViewModel of the app is built with assisted injection. */
  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    // Returned because the entry point interface requires both maps; Collections.emptyMap is
    // shared and immutable, so a lookup by any class name gives null and a put throws
    // UnsupportedOperationException.
    return Collections.emptyMap();
  }

  /** Collects the SavedStateHandle of one ViewModel and builds its module. */
  public static final class Builder implements ViewModelComponentBuilder {
    /**
     * Fixed for the builder's life; every module it builds shares this component.
     */
    private final AppComponent component;
    /**
     * Stays null until savedStateHandle() runs; a later call replaces the earlier handle.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Takes only the component; the handle arrives later through savedStateHandle(), so a new
     * builder starts with none.
     */
    public Builder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Only one handle is held; worked example: savedStateHandle(a), then savedStateHandle(b),
      // then build() gives a module holding b.
      this.savedStateHandle = handle;
      return this;
    }

    /**
     * The lifecycle is not stored, so nothing in a built module can register with it; the method
     * only returns this so calls can chain.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
    }

    /**
     * Each call makes a new module; calling it again without setting a new handle gives a second
     * module holding the same handle.
     */
    @Override
    public ViewModelComponent build() {
      // Passes the handle as it stands, null included, so a caller that needs a handle must call
      // savedStateHandle() before build(); the component is the one the builder was made with.
      return new SavedStateModule(component, savedStateHandle);
    }
  }
}
