/*
 * Acts as the activity-level component of a Hilt dependency graph, and implements the entry-point
 * and injector interfaces through which activity code reaches that graph. It holds the
 * application-wide singleton component and draws shared objects from it, such as the Glide request
 * manager given to the launchpad screen. ViewModel creation goes through
 * getHiltInternalFactoryFactory, which pairs a fixed set of view-model class keys with a fresh
 * view-model component builder over the singleton component. Fragments hosted by the activity get
 * their own component from fragmentComponentBuilder, built over this component and the singleton
 * one. Every inject method except injectLaunchpadActivity has an empty body.
 */
package app.di;

import com.sybelix.trading.ui.main.TradingMainEntryPoint;
import com.bumptech.glide.RequestManager;
import com.google.common.collect.ImmutableSet;
import com.project.sybelix.ui.adListing.AdListingActivity;
import com.project.sybelix.ui.adListing.AdListingActivity_GeneratedInjector;
import com.project.sybelix.ui.adListing.AdListingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity;
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity_GeneratedInjector;
import com.project.sybelix.ui.businessOnboard.BusinessOnboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.intro.IntroActivity;
import com.project.sybelix.ui.intro.IntroActivity_GeneratedInjector;
import com.project.sybelix.ui.intro.IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.launchpad.LaunchpadActivity;
import com.project.sybelix.ui.launchpad.LaunchpadActivity_GeneratedInjector;
import com.project.sybelix.ui.launchpad.LaunchpadActivity_MembersInjector;
import com.project.sybelix.ui.launchpad.LaunchpadSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.launchpad.LaunchpadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.login.LoginActivity;
import com.project.sybelix.ui.login.LoginActivity_GeneratedInjector;
import com.project.sybelix.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.login.mobile.MobileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.login.otp.OtpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity;
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity_GeneratedInjector;
import com.project.sybelix.ui.myBusinesses.MyBusinessesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity;
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity_GeneratedInjector;
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity;
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity_GeneratedInjector;
import com.project.sybelix.ui.personalInfo.PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.referralCode.ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.review.ReviewActivity;
import com.project.sybelix.ui.review.ReviewActivity_GeneratedInjector;
import com.project.sybelix.ui.review.ReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.splash.SplashScreenActivity;
import com.project.sybelix.ui.splash.SplashScreenActivity_GeneratedInjector;
import com.project.sybelix.ui.splash.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.subscriptions.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.subscriptions.payTopup.PayTopUpActivity;
import com.project.sybelix.ui.subscriptions.payTopup.PayTopUpActivity_GeneratedInjector;
import com.project.sybelix.ui.subscriptions.payTopup.PayTopupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity;
import com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionActivity_GeneratedInjector;
import com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.subscriptions.upgrade.UpgradePlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.transaction.TransactionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.project.sybelix.ui.transaction.transactionDetails.TransactionDetailsActivity;
import com.project.sybelix.ui.transaction.transactionDetails.TransactionDetailsActivity_GeneratedInjector;

/**
 * Hilt reaches an entry point by casting a component to the entry-point interface, so each
 * interface listed here must be implemented by this one class, either in its own body or in
 * AbstractActivityComponent. Dropping an interface from the list makes that cast fail at run time
 * with ClassCastException. Adding an interface whose abstract methods nobody implements breaks
 * compilation. An interface that declares no methods only needs to be listed for the cast to
 * succeed.
 */
public final class ActivityComponentImpl extends AbstractActivityComponent implements com.sybelix.chatbot.ui.ChatBotHomeActivityComponent,
        addmember.AddNewMemberComponent,
        com.sybelix.common.ui.activities.appGallery.AppGalleryMarker,
        com.sybelix.common.ui.activities.bankAccount.BankAccountEvent,
        com.sybelix.common.ui.activities.bankAccount.BankAccountIntent,
        com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListComponent,
        com.sybelix.common.ui.activities.camera.CameraActivityComponent,
        camerainjection.SquareCameraActivityComponent,
        com.sybelix.common.ui.activities.coupons.CouponsComponent,
        com.sybelix.common.ui.activities.faq.FAQComponent,
        com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesComponent,
        com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerComponent,
        com.sybelix.common.ui.activities.helpandsupport.HelpAndSupportComponent,
        com.sybelix.common.ui.activities.kyc.KYCVerificationComponent,
        memberdetails.MemberDetailsComponent,
        com.sybelix.common.ui.activities.noNetwork.NoNetworkEntryPoint,
        com.sybelix.common.ui.activities.notification.NotificationActivityEntryPoint,
        pdfview.APdfViewActivityComponent,
        com.sybelix.common.ui.activities.personalDetails.updatenumber.OTPConformActivityEntryPoint,
        com.sybelix.common.ui.activities.rating.AddRatingEntryPoint,
        com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentEntryPoint,
        com.sybelix.common.ui.activities.selectCommodity.SelectCommodityAdapterCallback,
        com.sybelix.common.ui.activities.termsConditions.TermsConditionsMarker,
        viewer.ViewerActivityComponent,
        com.sybelix.common.ui.base.BaseActivityComponent,
        com.sybelix.doctor.ui.DoctorHomeActions,
        com.sybelix.listing.ui.businessDetails.BusinessDetailsEntryPoint,
        com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsEntryPoint,
        com.sybelix.listing.ui.catalogueList.CatalogueListEntryPoint,
        com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderEntryPoint,
        com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderEntryPoint,
        com.sybelix.listing.ui.createBusinessListing.ListingCallback,
        com.sybelix.listing.ui.createBusinessListing.chooseProductService.ProductServiceCallback,
        com.sybelix.listing.ui.createQuote.QuoteCallback,
        com.sybelix.listing.ui.createRFQ.RfqCallback,
        com.sybelix.listing.ui.customerReviews.CustomerReviewsComponent,
        inputfields.InputFieldsActivityComponent,
        com.sybelix.listing.ui.listingDetails.ListingDetailsComponent,
        com.sybelix.listing.ui.location.LocationComponent,
        com.sybelix.listing.ui.main.ListingMainComponent,
        com.sybelix.listing.ui.myCart.MyCartComponent,
        com.sybelix.listing.ui.myCart.paymentDetails.PaymentDetailsComponent,
        com.sybelix.listing.ui.myListings.MyListingsActivityComponent,
        myorders.MyOrdersEntryPoint,
        injectors.MyQuotesEntryPoint,
        com.sybelix.listing.ui.myRFQ.MyRFQActivityComponent,
        com.sybelix.listing.ui.orders.AcceptDeliveryEntryPoint,
        com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsEntryPoint,
        com.sybelix.listing.ui.quoteCancelDetails.QuoteCancelledDetailsEntryPoint,
        com.sybelix.listing.ui.quoteNegotiation.buyer.BuyerNegotiationEntryPoint,
        com.sybelix.listing.ui.quoteNegotiation.seller.SellerNegotiationEntryPoint,
        com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsEntryPoint,
        com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsComponent,
        com.sybelix.listing.ui.rfqCancelledDetails.RfqCancelledDetailsComponent,
        com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsComponent,
        com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsComponent,
        com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsComponent,
        com.sybelix.listing.ui.sellerPayEmd.SellerEmdComponent,
        com.sybelix.listing.ui.viewBusinessListings.ViewBusinessListingsComponent,
        com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitEntryPoint,
        com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsEntryPoint,
        com.sybelix.qc.ui.addClientDetails.AddClientDetailsEntryPoint,
        com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardEntryPoint,
        com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsComponent,
        com.sybelix.qc.ui.businessUnits.BusinessUnitsComponent,
        com.sybelix.qc.ui.main.QcMainComponent,
        com.sybelix.qc.ui.manualQC.ManualQCActivityComponent,
        com.sybelix.qc.ui.qcReportDetails.QcReportDetailsComponent,
        com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsComponent,
        com.sybelix.qc.ui.qualityStandardList.QualityStandardListComponent,
        callbacks.ComponentProvider,
        com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailsComponent,
        com.sybelix.qc.ui.upload.AdditionalFieldsComponent,
        com.sybelix.qc.ui.upload.imageSelection.ImageSelectionComponent,
        com.sybelix.referandreward.ui.ReferHomeEntryPoint,
        com.sybelix.trading.ui.buySell.BuySellEntryPoint,
        draft.DraftActivityComponent,
        emdtransaction.EMDTransactionActivityComponent,
        emdtransaction.SellMakePaymentActivityComponent,
        TradingMainEntryPoint,
        tradinghome.TradingHomeActivityComponent,
        myactivity.MyActivityActivityComponent,
        com.sybelix.trading.ui.myTorneToDetail.BidDetailsEntryPoint,
        receivedrequests.BidRecieveRequestActivityComponent,
        com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestEMDPaymentEntryPoint,
        com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsEntryPoint,
        offerrequests.ReceivedRequestEmdPaymentActivityComponent,
        com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedEntryPoint,
        com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusCallback,
        com.sybelix.trading.ui.myTrades.seller.SellerComponent,
        app.ui.injection.SellOfferComponent,
        com.sybelix.trading.ui.successScreen.SuccessScreenMarker,
        com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentComponent,
        com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.MakePaymentCallbacks,
        app.ui.traderequests.TradeRequestsComponent,
        com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsMarker,
        com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsCallback,
        dynamicform.DynamicFormEntryPoint,
        uiactivity.UiActivityComponent,
        com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivityEntryPoint,
        myteam.MyTeamActivityComponent,
        youtube.YoutubeActivityComponent,
        offerrequest.RecieveRequestDetailedEntryPoint,
        torneto.TorneToEntryPoint,
        bidrequest.BidRecieveRequestDetailedEntryPoint,
        marketbid.MarketTorneToDetailsEntryPoint,
        marketoffer.MarketSellOfferDetailsEntryPoint,
        emd.TorneToEMDTransactionEntryPoint,
        emd.SellOfferEMDTransactionEntryPoint,
        AdListingActivity_GeneratedInjector,
        BusinessOnboardActivity_GeneratedInjector,
        IntroActivity_GeneratedInjector,
        LaunchpadActivity_GeneratedInjector,
        LoginActivity_GeneratedInjector,
        MyBusinessesActivity_GeneratedInjector,
        MyBusinessesDetailsActivity_GeneratedInjector,
        PersonalInfoActivity_GeneratedInjector,
        ReviewActivity_GeneratedInjector,
        SplashScreenActivity_GeneratedInjector,
        PayTopUpActivity_GeneratedInjector,
        PaySubscriptionActivity_GeneratedInjector,
        TransactionDetailsActivity_GeneratedInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        views.ViewComponentBuilderEntryPoint {

    // Alias for this object. Inside the anonymous FragmentComponentBuilder below, this refers to
    // the builder, not to the component. build() reads this field to hand the enclosing activity
    // component to each FragmentInjectorComponent; ActivityComponentImpl.this would give the same
    // object.
    public final ActivityComponentImpl activityComponentImpl = this;
    // Application-wide component that is the source of glideProvider for injectLaunchpadActivity.
    // It is also passed on to every view-model builder and fragment component created here, so all
    // of them resolve singletons from the same graph.
    public final AppComponent singletonComponent;
    public final ApplicationComponent activityRetainedComponent;

    // Keeps both parent components without any checks. A null singletonComponent is accepted here
    // and only shows up later, for example as a NullPointerException when injectLaunchpadActivity
    // reads glideProvider from it.
    public ActivityComponentImpl(AppComponent singletonComponent,
            ApplicationComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Class names of the view models that can be created for activities of this component.
    public final ImmutableSet<String> getViewModelKeys() {
        // Uses Guava's ImmutableSet.of overload that takes six fixed elements followed by a
        // varargs array, so the first six keys are passed one by one and the rest arrive in the
        // String array. Iteration keeps insertion order and a repeated key is kept only once. A
        // null key, for instance from one of the provide() calls, makes the call throw
        // NullPointerException. The set is built anew on every call, so callers that need it
        // repeatedly can keep the result.
        return ImmutableSet.of("com.sybelix.listing.ui.orders.AcceptDeliveryRequestViewModel",
                "com.sybelix.common.ui.activities.myTeam.active.ActiveTeamViewModel",
                AdListingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsViewModel",
                "com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitViewModel",
                "com.sybelix.qc.ui.addClientDetails.AddClientDetailsViewModel",
                new String[]{"com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardViewModel",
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
                BusinessOnboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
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
                "com.sybelix.chatbot.ui.home.ChatBotHomeViewModel", "com.sybelix.chatbot.ui.chat.ChatViewModel",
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
                "com.sybelix.doctor.ui.chat.DoctorChatViewModel", "com.sybelix.doctor.ui.home.DoctorHomeViewModel",
                "com.sybelix.common.ui.activities.kyc.document.DocumentVerificationViewModel",
                "com.sybelix.trading.ui.myActivity.draft.DraftViewModel",
                "com.sybelix.trading.ui.emdTransaction.emdpayment.EMDTransactionViewModel",
                "com.sybelix.common.ui.activities.faq.FAQViewModel",
                "com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesViewModel",
                "com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerViewModel",
                HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.qc.ui.upload.imageSelection.ImageSelectionViewModel",
                "com.sybelix.common.ui.activities.myTeam.inactive.InactiveTeamViewModel",
                "com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.InitiateBuyRequestViewModel",
                IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.common.ui.activities.myTeam.invited.InvitedTeamViewModel",
                "com.sybelix.common.ui.activities.kyc.KYCVerificationViewModel",
                LaunchpadSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                LaunchpadViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.listing.ui.businessDetails.ListingBusinessDetailsViewModel",
                "com.sybelix.listing.ui.listingDetails.ListingDetailsViewModel",
                "com.sybelix.listing.ui.home.ListingHomeViewModel",
                "com.sybelix.listing.ui.main.ListingMainViewModel",
                "com.sybelix.listing.ui.orders.ListingOrdersViewModel",
                "com.sybelix.listing.ui.report.ListingReportsViewModel",
                "com.sybelix.listing.ui.settings.ListingSettingsViewModel",
                LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.trading.ui.torneto.emdWallet.MakePaymentViewModel",
                "com.sybelix.qc.ui.manualQC.ManualQCViewModel",
                "com.sybelix.listing.ui.marketplace.MarketplaceViewModel",
                "com.sybelix.common.ui.activities.memberDetails.MemberDetailsViewModel",
                "com.sybelix.listing.ui.messages.MessagesViewModel",
                "com.sybelix.common.ui.activities.kyc.mobile.MobileVerificationViewModel",
                MobileViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.trading.ui.myActivity.MyActivityViewModel",
                "com.sybelix.common.ui.activities.address.myaddress.MyAddressViewModel",
                "com.sybelix.trading.ui.tradeRequestBuyer.biddetails.MyBidDetailsViewModel",
                "com.sybelix.trading.ui.myActivity.myBidList.MyBidListViewModel",
                MyBusinessesDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                MyBusinessesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.listing.ui.myCart.MyCartViewModel",
                "com.sybelix.listing.ui.myListings.MyListingsViewModel",
                "com.sybelix.trading.ui.myActivity.myOfferList.MyOfferListViewModel",
                "com.sybelix.qc.ui.myplans.MyPlansViewModel",
                "com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListViewModel",
                "com.sybelix.listing.ui.myRFQ.MyRFQViewModel",
                "com.sybelix.common.ui.activities.noNetwork.NoNetworkViewModel",
                "com.sybelix.common.ui.activities.notification.NotificationHistoryViewModel",
                "com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsViewModel",
                OtpViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                PayTopupViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.common.ui.activities.pdfView.PdfViewActivityViewModel",
                "com.sybelix.common.ui.activities.myTeam.pending.PendingTeamViewModel",
                "com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditViewModel",
                PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.listing.ui.profile.ProfileFragmentListingViewModel",
                "com.sybelix.qc.ui.profile.ProfileFragmentQCViewModel",
                "com.sybelix.trading.ui.profile.ProfileFragmentTradingViewModel",
                ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsViewModel",
                "com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderViewModel",
                "com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersViewModel",
                "com.sybelix.qc.ui.demo.QcDemoViewModel", "com.sybelix.qc.ui.home.QcHomeViewModel",
                "com.sybelix.qc.ui.main.QcMainViewModel", "com.sybelix.qc.ui.orders.QcOrdersViewModel",
                "com.sybelix.qc.ui.qcReportDetails.QcReportDetailsViewModel",
                "com.sybelix.qc.ui.reports.QcReportsViewModel", "com.sybelix.qc.ui.settings.QcSettingsViewModel",
                "com.sybelix.qc.ui.home.QcSharedViewModel", "com.sybelix.qc.ui.upload.QcUploadViewModel",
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
                ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel",
                "com.sybelix.common.ui.activities.myTeam.reject.RejectViewModel",
                ReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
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
                SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.common.ui.activities.subscriptionHistory.SubscriptionHistoryViewModel",
                SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.common.ui.activities.termsConditions.TermsAndConditionsViewModel",
                "com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusMakePaymentViewModel",
                "com.sybelix.trading.ui.home.TradingHomeViewModel",
                "com.sybelix.trading.ui.main.TradingMainViewModel",
                "com.sybelix.trading.ui.settings.TradingSettingsViewModel",
                TransactionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.common.ui.activities.personalDetails.updatenumber.UpdateNumberViewModel",
                UpgradePlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.sybelix.listing.ui.viewBusinessListings.ViewBusinessListingsViewModel",
                "com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToViewModel",
                "com.sybelix.common.ui.activities.personalDetails.detailsView.ViewPersonalDetailsViewModel",
                "com.sybelix.trading.ui.wallet.walletDetails.WalletViewModel"});
    }

    // Invoked through AdListingActivity_GeneratedInjector when the activity is injected. The body
    // is empty, so the activity gets nothing from this component. An injected field added to
    // AdListingActivity would stay unset unless a statement here assigns it, as
    // injectLaunchpadActivity does.
    @Override
    public final void injectAdListingActivity(AdListingActivity adListingActivity) {
    }

    // Empty as well, so BusinessOnboardActivity receives no members. The method has to exist
    // because the class implements BusinessOnboardActivity_GeneratedInjector and must supply its
    // abstract method, or the class would not compile.
    @Override
    public final void injectBusinessOnboardActivity(BusinessOnboardActivity businessOnboardActivity) {
    }

    // IntroActivity is injected with nothing. The parameter is never read, so even a null argument
    // returns without error.
    @Override
    public final void injectIntroActivity(IntroActivity introActivity) {
    }

    // The one inject method with a body. LaunchpadActivity gets a single dependency here, a Glide
    // RequestManager taken from the singleton graph.
    @Override
    public final void injectLaunchpadActivity(LaunchpadActivity launchpadActivity) {
        // Reads the provider on each injection and passes the result to the members injector,
        // which sets it on the activity. Whether two launchpad instances share one RequestManager
        // depends on how glideProvider is scoped in AppComponent, not on this line. A null
        // launchpadActivity is not checked here.
        LaunchpadActivity_MembersInjector.injectGlideRequestManager(launchpadActivity, singletonComponent.glideProvider.get());
    }

    // LoginActivity gets no members. Like the other empty bodies, this one satisfies the injector
    // contract, so the injection step for that activity completes as a no-op.
    @Override
    public final void injectLoginActivity(LoginActivity loginActivity) {
    }

    // No-op for MyBusinessesActivity. Its view model is still reachable, because the
    // MyBusinessesViewModel key factory contributes to getViewModelKeys.
    @Override
    public final void injectMyBusinessesActivity(MyBusinessesActivity myBusinessesActivity) {
    }

    // Nothing is injected into MyBusinessesDetailsActivity, while the MyBusinessesDetailsViewModel
    // key is still part of the view-model key set.
    @Override
    public final void injectMyBusinessesDetailsActivity(MyBusinessesDetailsActivity myBusinessesDetailsActivity) {
    }

    // No-op for PaySubscriptionActivity. The @Override annotation makes the compiler reject this
    // method if the injector interface's signature stops matching it.
    @Override
    public final void injectPaySubscriptionActivity(PaySubscriptionActivity paySubscriptionActivity) {
    }

    // PayTopUpActivity is likewise left untouched. Its PayTopupViewModel key still appears among
    // the view-model keys.
    @Override
    public final void injectPayTopUpActivity(PayTopUpActivity payTopUpActivity) {
    }

    // No members for PersonalInfoActivity. An empty override is valid for a void interface method,
    // so the interface is met without any call.
    @Override
    public final void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity) {
    }

    // ReviewActivity receives nothing here. The parameter is kept only so the signature matches
    // the interface.
    @Override
    public final void injectReviewActivity(ReviewActivity reviewActivity) {
    }

    // No-op for SplashScreenActivity. Injecting it costs only the call, and the call cannot fail
    // for any argument, null included.
    @Override
    public final void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    // Empty for TransactionDetailsActivity. Each of the 13 injector interfaces in the class header
    // has its one inject method in this class, and this is the last of them.
    @Override
    public final void injectTransactionDetailsActivity(TransactionDetailsActivity transactionDetailsActivity) {
    }

    // Listing screens whose entry points declare an inject method; none of them has a field to
    // inject.
    @Override
    public final void injectAcceptDeliveryActivity(com.sybelix.listing.ui.orders.AcceptDeliveryActivity acceptDeliveryActivity) {
    }

    // Receives the buyer negotiation screen, QuoteNegotiationBuyerActivity, under the parameter
    // name activity. The method is named after the entry point rather than the class, so a search
    // by class name will not find it. Nothing is set on the activity.
    @Override
    public final void injectBuyerNegotiationActivity(com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity activity) {
    }

    // No-op for PurchaseOrderDetailsActivity. This method is what PurchaseOrderDetailsEntryPoint
    // in the header list is answered by.
    @Override
    public final void injectPurchaseOrderDetailsActivity(com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsActivity purchaseOrderDetailsActivity) {
    }

    // QuoteCancelledDetailsActivity comes from the same package as
    // QuoteCancelledDetailsEntryPoint. Nothing is set on it.
    @Override
    public final void injectQuoteCancelledDetailsActivity(com.sybelix.listing.ui.quoteCancelDetails.QuoteCancelledDetailsActivity quoteCancelledDetailsActivity) {
    }

    // The parameter type and QuoteReceivedDetailsEntryPoint share one package, as listed in the
    // header. The body does nothing.
    @Override
    public final void injectQuoteReceivedDetailsActivity(com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity quoteReceivedDetailsActivity) {
    }

    // Seller counterpart of injectBuyerNegotiationActivity, taking QuoteNegotiationSellerActivity.
    // It is also a no-op, so neither negotiation screen gets anything from this component.
    @Override
    public final void injectSellerNegotiationActivity(com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerActivity activity) {
    }

    // ViewModels of this activity and of its fragments: the keys above, each built by a new
    // view-model component over the shared singleton component.
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory-factory on each call from a freshly built key set and a new
        // view-model component builder. The factory can then match a requested ViewModel class
        // against the keys and, on a match, build it inside its own view-model component. Both
        // arguments are evaluated before newInstance runs, so a NullPointerException from
        // ImmutableSet.of would surface here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on each call, typed as ViewModelComponentBuilder. It is given only
        // singletonComponent and not this activity component, so view models built through it
        // resolve their bindings from the singleton graph.
        return new SavedStateModule.Builder(singletonComponent);
    }

    // Each fragment of this activity gets a FragmentInjectorComponent over the same singleton
    // component and this activity component.
    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new anonymous builder on each call. It keeps no state of its own, so one
        // builder can be reused and each build() still yields a separate component.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment argument is ignored; returning this lets callers chain
                // fragment(f).build(). A null fragment passes through unchecked, and the component
                // that build() creates is not tied to any particular fragment.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Uses activityComponentImpl because this at this point would be the builder.
                // Every call creates a new FragmentInjectorComponent, so two fragments never share
                // one, even when built from the same builder.
                return new FragmentInjectorComponent(singletonComponent, activityComponentImpl);
            }
        };
    }
}
