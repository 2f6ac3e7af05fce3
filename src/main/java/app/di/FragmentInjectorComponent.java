/*
 * Hilt fragment-level component that implements one entry-point or injector interface per screen,
 * plus FragmentComponent and GeneratedComponent. It is built from the app-wide AppComponent and
 * the hosting ActivityComponentImpl, both kept in final fields. Nine inject methods for the app's
 * own fragments leave their argument untouched. injectProfileFragmentListing sets two fields on
 * the listing profile fragment. ViewModel factory lookups are forwarded to the activity component.
 * The class holds no mutable state, so repeated calls behave the same each time.
 */
package app.di;

import com.sybelix.listing.ui.home.ListingHomeFragmentComponent;
import com.sybelix.listing.ui.marketplace.MarketplaceFragmentComponent;
import com.sybelix.qc.ui.upload.UploadFragmentComponent;
import com.sybelix.trading.ui.home.TradingHomeEntryPoint;
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.InitiateBuyRequestEntryPoint;
import com.project.sybelix.ui.home.HomeFragment;
import com.project.sybelix.ui.home.HomeFragment_GeneratedInjector;
import com.project.sybelix.ui.intro.IntroFragment;
import com.project.sybelix.ui.intro.IntroFragment_GeneratedInjector;
import com.project.sybelix.ui.login.mobile.MobileFragment;
import com.project.sybelix.ui.login.mobile.MobileFragment_GeneratedInjector;
import com.project.sybelix.ui.login.otp.OtpFragment;
import com.project.sybelix.ui.login.otp.OtpFragment_GeneratedInjector;
import com.project.sybelix.ui.profile.ProfileFragment;
import com.project.sybelix.ui.profile.ProfileFragment_GeneratedInjector;
import com.project.sybelix.ui.subscriptions.SubscriptionFragment;
import com.project.sybelix.ui.subscriptions.SubscriptionFragment_GeneratedInjector;
import com.project.sybelix.ui.subscriptions.SubscriptionPlanFragment;
import com.project.sybelix.ui.subscriptions.SubscriptionPlanFragment_GeneratedInjector;
import com.project.sybelix.ui.subscriptions.TopupPlanFragment;
import com.project.sybelix.ui.subscriptions.TopupPlanFragment_GeneratedInjector;
import com.project.sybelix.ui.transaction.TransactionFragment;
import com.project.sybelix.ui.transaction.TransactionFragment_GeneratedInjector;

/**
 * Fragment-level component holding references to the application-level and activity-level
 * components; the injection methods have nothing to inject.
 */
public final class FragmentInjectorComponent implements
        com.sybelix.common.ui.activities.address.addnewaddress.AddressEntryPoint,
        com.sybelix.common.ui.activities.address.myaddress.MyAddressEntryPoint,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        com.sybelix.common.ui.activities.kyc.document.DocumentVerificationComponent,
        com.sybelix.common.ui.activities.kyc.mobile.MobileVerificationComponent,
        com.sybelix.common.ui.activities.myTeam.active.TeamActiveFragmentEntryPoint,
        com.sybelix.common.ui.activities.myTeam.inactive.TeamInactiveFragmentEntryPoint,
        com.sybelix.common.ui.activities.myTeam.invited.TeamInvitedFragmentEntryPoint,
        com.sybelix.common.ui.activities.myTeam.pending.TeamPendingEntryPoint,
        com.sybelix.common.ui.activities.myTeam.reject.RejectEntryPoint,
        com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditEntryPoint,
        com.sybelix.common.ui.activities.personalDetails.detailsView.PersonalDetailsViewFragmentEntryPoint,
        com.sybelix.listing.ui.bulletinBoard.BulletinBoardComponent,
        com.sybelix.listing.ui.bulletinBoard.quotes.QuotesComponent,
        com.sybelix.listing.ui.bulletinBoard.rfq.RfqFragmentEntryPoint,
        com.sybelix.listing.ui.buyLeads.BuyLeadsEntryPoint,
        ListingHomeFragmentComponent,
        MarketplaceFragmentComponent,
        com.sybelix.listing.ui.messages.MessagesFragmentComponent,
        com.sybelix.listing.ui.myOrders.cancelledOrders.CancelledOrdersComponent,
        com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersEntryPoint,
        com.sybelix.listing.ui.myOrders.salesOrders.SalesOrdersEntryPoint,
        com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesEntryPoint,
        com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragmentComponent,
        com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragmentComponent,
        com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQFragmentComponent,
        com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragmentComponent,
        com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragmentComponent,
        com.sybelix.listing.ui.profile.ProfileFragmentEntryPoint,
        com.sybelix.qc.ui.demo.DemoComponent,
        com.sybelix.qc.ui.home.HomeComponent,
        com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragmentComponent,
        com.sybelix.qc.ui.myplans.MyPlansFragmentComponent,
        com.sybelix.qc.ui.orders.QcOrdersFragmentComponent,
        com.sybelix.qc.ui.profile.ProfileFragmentQCComponent,
        com.sybelix.qc.ui.reports.ReportsComponent,
        com.sybelix.qc.ui.settings.SettingsComponent,
        UploadFragmentComponent,
        com.sybelix.qc.ui.upload.slcm.QcUploadSLCMEntryPoint,
        com.sybelix.trading.ui.buySell.BuySellFilterEntryPoint,
        com.sybelix.trading.ui.buySell.torneToList.TorneToListEntryPoint,
        com.sybelix.trading.ui.buySell.sellList.SellListEntryPoint,
        com.sybelix.trading.ui.selloffer.commoditydetails.CommodityDetailsEntryPoint,
        com.sybelix.trading.ui.torneto.emdWallet.EmdWalletInjector,
        com.sybelix.trading.ui.torneto.qualityDetails.QualityDetailsInjector,
        com.sybelix.trading.ui.emdTransaction.emdpayment.EmdPaymentInjector,
        com.sybelix.trading.ui.emdTransaction.emdpayment.EmdPaymentModule,
        com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellOfferEMDDetailsEntryPoint,
        com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellOfferEmdPaymentInjector,
        TradingHomeEntryPoint,
        com.sybelix.trading.ui.myActivity.MyActivityFragmentComponent,
        com.sybelix.trading.ui.myActivity.MyActivityBottomSheetComponent,
        com.sybelix.trading.ui.myActivity.draft.DraftFragmentComponent,
        com.sybelix.trading.ui.myActivity.myBidList.MyBidListFragmentComponent,
        com.sybelix.trading.ui.myActivity.myOfferList.MyOfferListEntryPoint,
        com.sybelix.trading.ui.tradeRequestBuyer.biddetails.BidDetailsEntryPoint,
        com.sybelix.trading.ui.myTorneToDetail.receivedRequests.ReceivedRequestsEntryPoint,
        com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails.DetailedBidFragmentEntryPoint,
        com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired.ReceivedRequestBidEmdEntryPoint,
        com.sybelix.trading.ui.myTorneToDetail.sentRequests.SentRequestsEntryPoint,
        com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsFragmentEntryPoint,
        com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.ReceivedRequestsComponent,
        com.sybelix.trading.ui.myTorneToDetail.bidDetails.BidDetailsFragmentEntryPoint,
        com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired.EmdRequiredComponent,
        com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan.ShipmentPlanComponent,
        com.sybelix.trading.ui.mySellOfferDetail.sentRequests.SentRequestsComponent,
        trades.TradesFragmentInjector,
        com.sybelix.trading.ui.myTrades.buyer.BuyerFragmentComponent,
        com.sybelix.trading.ui.myTrades.buyer.shipments.ShipmentsFragmentComponent,
        com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragmentComponent,
        com.sybelix.trading.ui.myTrades.buyer.transactions.TransactionsComponent,
        com.sybelix.trading.ui.myTrades.seller.SellerFragmentComponent,
        com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentComponent,
        com.sybelix.trading.ui.myTrades.seller.tradeStatus.TradeStatusComponent,
        com.sybelix.trading.ui.myTrades.seller.transaction.TransactionInjector,
        com.sybelix.trading.ui.profile.ProfileInjector,
        com.sybelix.trading.ui.selloffer.bankacdetails.BankAcDetailsInjector,
        com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsInjector,
        com.sybelix.trading.ui.selloffer.emdWallet.EmdWalletEntryPoint,
        com.sybelix.trading.ui.selloffer.qualityType.QualityTypeEntryPoint,
        com.sybelix.trading.ui.settings.SettingsEntryPoint,
        com.sybelix.trading.ui.tradeRequestBuyer.choosebid.ChooseBidEntryPoint,
        com.sybelix.trading.ui.tradeRequestBuyer.emdwallet.EmdWalletEntryPoint,
        com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentFragmentInjector,
        com.sybelix.trading.ui.tradeRequestBuyer.requestmatching.RequestMatchingFragmentInjector,
        com.sybelix.trading.ui.tradeRequestBuyer.requeststatus.RequestStatusEntryPoint,
        InitiateBuyRequestEntryPoint,
        com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferFragmentComponent,
        com.sybelix.trading.ui.tradeRequestSeller.emdPayment.SellerRequestEmdFragmentComponent,
        com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellMakePaymentEntryPoint,
        com.sybelix.trading.ui.tradeRequestSeller.requestStatus.SellRequestStatusFragmentComponent,
        com.sybelix.trading.ui.tradeRequestSeller.requestmatching.SellerRequestMatchingInjector,
        com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToInjector,
        com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestInjector,
        com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestFragmentInjector,
        wallet.WalletFragmentInjector,
        com.sybelix.trading.ui.wallet.transactions.WalletTransactionsFragmentInjector,
        com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsFragmentInjector,
        com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail.BidDetailComponent,
        com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.SellerRequestMakePaymentFragmentComponent,
        HomeFragment_GeneratedInjector,
        IntroFragment_GeneratedInjector,
        MobileFragment_GeneratedInjector,
        OtpFragment_GeneratedInjector,
        ProfileFragment_GeneratedInjector,
        SubscriptionFragment_GeneratedInjector,
        SubscriptionPlanFragment_GeneratedInjector,
        TopupPlanFragment_GeneratedInjector,
        TransactionFragment_GeneratedInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent {
    // App-wide component that is shared, not owned; it is read only by
    // injectProfileFragmentListing, which pulls language preferences from it on every call.
    public final AppComponent singletonComponent;
    // Component of the hosting activity; getHiltInternalFactoryFactory forwards to it on each call
    // and never caches the result.
    public final ActivityComponentImpl activityComponent;

    // Stores both references without null checks. A null activity component fails only when
    // getHiltInternalFactoryFactory runs, and a null singleton component only when
    // injectProfileFragmentListing runs.
    public FragmentInjectorComponent(AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Returns at once and never reads the fragment, so passing null has no effect; HomeFragment
    // gets no fields from this component.
    @Override
    public final void injectHomeFragment(HomeFragment fragment) {}

    // No-op like the other eight app-fragment injectors; IntroFragment is neither read nor
    // changed.
    @Override
    public final void injectIntroFragment(IntroFragment fragment) {}

    // The body is empty, so calling it any number of times, or with null, changes nothing on
    // MobileFragment.
    @Override
    public final void injectMobileFragment(MobileFragment fragment) {}

    // Leaves OtpFragment exactly as it was; nothing from either held component is used here.
    @Override
    public final void injectOtpFragment(OtpFragment fragment) {}

    // The app's own ProfileFragment gets nothing here, unlike ProfileFragmentListing, whose
    // injector below sets two fields.
    @Override
    public final void injectProfileFragment(ProfileFragment fragment) {}

    // Empty body; SubscriptionFragment is not touched and no provider is queried.
    @Override
    public final void injectSubscriptionFragment(SubscriptionFragment fragment) {}

    // SubscriptionPlanFragment is left unchanged; the method has no side effects.
    @Override
    public final void injectSubscriptionPlanFragment(SubscriptionPlanFragment fragment) {}

    // No field of TopupPlanFragment is set; the call returns immediately whatever the argument.
    @Override
    public final void injectTopupPlanFragment(TopupPlanFragment fragment) {}

    // Last of the nine empty app-fragment injectors; TransactionFragment stays as passed in.
    @Override
    public final void injectTransactionFragment(TransactionFragment fragment) {}

    // The listing profile fragment takes its language preferences from the app component and a
    // new ThemeUtils.
    @Override
    public final void injectProfileFragmentListing(com.sybelix.listing.ui.profile.ProfileFragmentListing profileFragment) {
        // Provider.get is called on every injection, so each new fragment instance gets whatever
        // the provider returns at that moment. A null fragment throws NullPointerException here
        // before any field is set.
        profileFragment.basePreferences = singletonComponent.languagePreferencesProvider.get();
        // A fresh ThemeUtils per injection, so two fragment instances never share one; this
        // assignment runs only if the first one succeeded.
        profileFragment.appHelper = new com.sybelix.common.business.domain.utils.ThemeUtils();
    }

    // A fragment's ViewModels come from the same factory as its activity's.
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is stored here, so every call asks the activity component again and returns
        // exactly what it returns.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
