/*
 * Performs one-time Hilt setup for many activity classes from a single listener class, choosing
 * the activity by the int type fixed at construction. Most cases cast the activity to its Hilt_
 * base and return at once if that base's injected flag is already true; otherwise they set the
 * flag and fetch the generated component, cast to the activity's entry point. Types 3 to 11, 13
 * and 19 instead call the base's inject method, with no flag check here. Every case casts, so the
 * type and the activity class must match, and any type outside 0 to 28 falls to the default case.
 */
package com.sybelix.qc.ui.addBusinessUnitDetails;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.sybelix.qc.ui.addClientDetails.AddClientDetailsActivity;
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsEntryPoint;
import com.sybelix.qc.ui.addClientDetails.Hilt_AddClientDetailsActivity;
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity;
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardEntryPoint;
import com.sybelix.qc.ui.addEditQualityStandard.Hilt_AddEditQualityStandardActivity;
import com.sybelix.qc.ui.businessUnitDetails.Hilt_BusinessUnitDetailsActivity;
import com.sybelix.qc.ui.businessUnits.Hilt_BusinessUnitsActivity;
import com.sybelix.qc.ui.main.Hilt_QcMainActivity;
import com.sybelix.qc.ui.manualQC.Hilt_ManualQCActivity;
import com.sybelix.qc.ui.qcReportDetails.Hilt_QcReportDetailsActivity;
import com.sybelix.qc.ui.qualityStandardDetails.Hilt_QualityStandardDetailsActivity;
import com.sybelix.qc.ui.qualityStandardList.Hilt_QualityStandardListActivity;
import com.sybelix.qc.ui.sampleImages.Hilt_SampleImagesActivity;
import com.sybelix.qc.ui.sampleImages.sampleImageView.Hilt_SampleImageReportDetailsActivity;
import com.sybelix.qc.ui.upload.AdditionalFieldsActivity;
import com.sybelix.qc.ui.upload.Hilt_AdditionalFieldsActivity;
import com.sybelix.qc.ui.upload.AdditionalFieldsComponent;
import com.sybelix.qc.ui.upload.imageSelection.Hilt_ImageSelectionActivity;
import com.sybelix.referandreward.ui.Hilt_ReferHomeActivity;
import com.sybelix.referandreward.ui.ReferHomeActivity;
import com.sybelix.referandreward.ui.ReferHomeEntryPoint;
import com.sybelix.trading.ui.buySell.BuySellActivity;
import com.sybelix.trading.ui.buySell.BuySellEntryPoint;
import com.sybelix.trading.ui.buySell.Hilt_BuySellActivity;
import com.sybelix.trading.ui.torneto.TorneToActivity;
import com.sybelix.trading.ui.torneto.Hilt_TorneToActivity;
import com.sybelix.trading.ui.emdTransaction.TorneToEMDTransaction;
import com.sybelix.trading.ui.emdTransaction.Hilt_TorneToEMDTransaction;
import com.sybelix.trading.ui.emdTransaction.Hilt_SellOfferEMDTransactionActivity;
import com.sybelix.trading.ui.emdTransaction.SellOfferEMDTransactionActivity;
import com.sybelix.trading.ui.main.Hilt_TradingMainActivity;
import com.sybelix.trading.ui.marketTorneToDetails.Hilt_MarketTorneToDetailsActivity;
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity;
import com.sybelix.trading.ui.marketSellOfferDetails.Hilt_MarketSellOfferDetails;
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails;
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsActivity;
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsEntryPoint;
import com.sybelix.trading.ui.myTorneToDetail.Hilt_BidDetailsActivity;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.Hilt_BidRecieveRequestDetailedActivity;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.Hilt_ReceivedRequestEMDPayment;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestEMDPayment;
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestEMDPaymentEntryPoint;
import com.sybelix.trading.ui.mySellOfferDetail.Hilt_OfferDetailsActivity;
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity;
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsEntryPoint;
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.Hilt_RecieveRequestDetailedActivity;
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity;
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity;
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedEntryPoint;
import com.sybelix.trading.ui.myTrades.buyer.Hilt_BuyerDetailedActivity;
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.Hilt_TradeStatusEMDPayment;
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusEMDPayment;
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusCallback;
import com.sybelix.trading.ui.myTrades.seller.Hilt_SellerTradeDetailActivity;
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity;
import com.sybelix.trading.ui.myTrades.seller.SellerComponent;

import bidrequest.BidRecieveRequestDetailedEntryPoint;
import torneto.TorneToEntryPoint;
import emd.TorneToEMDTransactionEntryPoint;
import emd.SellOfferEMDTransactionEntryPoint;
import marketbid.MarketTorneToDetailsEntryPoint;
import marketoffer.MarketSellOfferDetailsEntryPoint;
import offerrequest.RecieveRequestDetailedEntryPoint;

/**
 * Runs the Hilt injection of the activity selected by {@code type} once its context is available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    /**
     * This value chooses the switch case and never changes; values 0 to 28 have their own cases,
     * and any other value selects the Hilt_SellerTradeDetailActivity case.
     */
    public final int type;
    /**
     * The activity is held as the common ComponentActivity type and downcast inside each case, so
     * it must be an instance of the class its type expects.
     */
    public final ComponentActivity activity;

    /**
     * The activity comes first and the type second. Example: new
     * ContextAvailableListener(activity, 0) requires activity to be a
     * Hilt_AddBusinessUnitDetailsActivity, because case 0 casts to that class.
     */
    public ContextAvailableListener(ComponentActivity componentActivity, int i) {
        this.type = i;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Each case returns straight after its work, so no case falls through into the next.
        switch (this.type) {
            case 0: {
                // This case uses the same injected flag as the listener registered in
                // Hilt_AddBusinessUnitDetailsActivity's constructor, so whichever of the two runs
                // first fetches the component.
                Hilt_AddBusinessUnitDetailsActivity hiltActivity = (Hilt_AddBusinessUnitDetailsActivity) this.activity;
                if (!hiltActivity.injected) {
                    // The flag is set before generatedComponent is called, so if that call throws,
                    // the flag stays true and no later callback retries.
                    hiltActivity.injected = true;
                    // This cast throws ClassCastException if the component does not implement
                    // AddBusinessUnitDetailsEntryPoint.
                    AddBusinessUnitDetailsEntryPoint entryPoint = (AddBusinessUnitDetailsEntryPoint) hiltActivity.generatedComponent();
                    // Casting to the concrete subclass checks that the activity really is an
                    // AddBusinessUnitDetailsActivity and not just its Hilt_ base.
                    AddBusinessUnitDetailsActivity target = (AddBusinessUnitDetailsActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 1: {
                Hilt_AddClientDetailsActivity hiltActivity = (Hilt_AddClientDetailsActivity) this.activity;
                // This is the same guard as case 0, applied to AddClientDetailsActivity; a second
                // callback finds the flag true and does nothing.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    AddClientDetailsEntryPoint entryPoint = (AddClientDetailsEntryPoint) hiltActivity.generatedComponent();
                    AddClientDetailsActivity target = (AddClientDetailsActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 2: {
                Hilt_AddEditQualityStandardActivity hiltActivity = (Hilt_AddEditQualityStandardActivity) this.activity;
                // This is the same guard, for AddEditQualityStandardActivity and its entry point.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    AddEditQualityStandardEntryPoint entryPoint = (AddEditQualityStandardEntryPoint) hiltActivity.generatedComponent();
                    AddEditQualityStandardActivity target = (AddEditQualityStandardActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 3:
                ((Hilt_BusinessUnitDetailsActivity) this.activity).inject();
                return;
            case 4:
                ((Hilt_BusinessUnitsActivity) this.activity).inject();
                return;
            case 5:
                ((Hilt_QcMainActivity) this.activity).inject();
                return;
            case 6:
                ((Hilt_ManualQCActivity) this.activity).inject();
                return;
            case 7:
                ((Hilt_QcReportDetailsActivity) this.activity).inject();
                return;
            case 8:
                ((Hilt_QualityStandardDetailsActivity) this.activity).inject();
                return;
            case 9:
                ((Hilt_QualityStandardListActivity) this.activity).inject();
                return;
            case 10:
                ((Hilt_SampleImagesActivity) this.activity).inject();
                return;
            case 11:
                ((Hilt_SampleImageReportDetailsActivity) this.activity).inject();
                return;
            case 12: {
                // Here the component is cast to AdditionalFieldsComponent rather than to a type
                // named as an entry point; the cast still throws if the component does not
                // implement it.
                Hilt_AdditionalFieldsActivity hiltActivity = (Hilt_AdditionalFieldsActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    AdditionalFieldsComponent entryPoint = (AdditionalFieldsComponent) hiltActivity.generatedComponent();
                    AdditionalFieldsActivity target = (AdditionalFieldsActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 13:
                ((Hilt_ImageSelectionActivity) this.activity).inject();
                return;
            // Types 14 to 18 cover ReferHome, BuySell, TorneTo and the two EMD transaction
            // activities. Each is guarded by its activity's own injected flag.
            case 14: {
                Hilt_ReferHomeActivity hiltActivity = (Hilt_ReferHomeActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ReferHomeEntryPoint entryPoint = (ReferHomeEntryPoint) hiltActivity.generatedComponent();
                    // Casting to ReferHomeActivity checks that the activity is that concrete
                    // class, not just its base, before the case returns.
                    ReferHomeActivity target = (ReferHomeActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 15: {
                // For BuySellActivity, the flag is read and written on the Hilt_BuySellActivity
                // base, so each activity instance is set up at most once through this case.
                Hilt_BuySellActivity hiltActivity = (Hilt_BuySellActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    BuySellEntryPoint entryPoint = (BuySellEntryPoint) hiltActivity.generatedComponent();
                    BuySellActivity target = (BuySellActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 16: {
                // This is the same pattern for TorneToActivity; a listener of type 16 must be
                // attached only to a Hilt_TorneToActivity.
                Hilt_TorneToActivity hiltActivity = (Hilt_TorneToActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    TorneToEntryPoint entryPoint = (TorneToEntryPoint) hiltActivity.generatedComponent();
                    TorneToActivity target = (TorneToActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 17: {
                // Worked example: a Hilt_TorneToEMDTransaction with injected false has the flag
                // set and its component cast to TorneToEMDTransactionEntryPoint; a second callback
                // sees true and returns at once.
                Hilt_TorneToEMDTransaction transaction = (Hilt_TorneToEMDTransaction) this.activity;
                if (!transaction.injected) {
                    transaction.injected = true;
                    TorneToEMDTransactionEntryPoint entryPoint = (TorneToEMDTransactionEntryPoint) transaction.generatedComponent();
                    TorneToEMDTransaction target = (TorneToEMDTransaction) transaction;
                    entryPoint.getClass();
                }
                return;
            }
            case 18: {
                // Type 18 mirrors type 17 for SellOfferEMDTransactionActivity, with its own entry
                // point type.
                Hilt_SellOfferEMDTransactionActivity hiltActivity = (Hilt_SellOfferEMDTransactionActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    SellOfferEMDTransactionEntryPoint entryPoint = (SellOfferEMDTransactionEntryPoint) hiltActivity.generatedComponent();
                    SellOfferEMDTransactionActivity target = (SellOfferEMDTransactionActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 19:
                ((Hilt_TradingMainActivity) this.activity).inject();
                return;
            case 20: {
                // Types 20 to 28 and the default all use the flag guard; they differ only in the
                // Hilt_ base, entry point and concrete activity they cast to.
                Hilt_MarketTorneToDetailsActivity hiltActivity = (Hilt_MarketTorneToDetailsActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // MarketTorneToDetailsEntryPoint is imported from the marketbid package, and
                    // the cast behaves the same as in the other cases.
                    MarketTorneToDetailsEntryPoint entryPoint = (MarketTorneToDetailsEntryPoint) hiltActivity.generatedComponent();
                    MarketTorneToDetailsActivity target = (MarketTorneToDetailsActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 21: {
                // Variable names differ between cases, but the steps are the same: check the flag,
                // set it, fetch and cast the component, then cast the activity.
                Hilt_MarketSellOfferDetails details = (Hilt_MarketSellOfferDetails) this.activity;
                if (!details.injected) {
                    details.injected = true;
                    MarketSellOfferDetailsEntryPoint entryPoint = (MarketSellOfferDetailsEntryPoint) details.generatedComponent();
                    MarketSellOfferDetails target = (MarketSellOfferDetails) details;
                    entryPoint.getClass();
                }
                return;
            }
            case 22: {
                // For BidDetailsActivity, the component must implement BidDetailsEntryPoint.
                Hilt_BidDetailsActivity hiltActivity = (Hilt_BidDetailsActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    BidDetailsEntryPoint entryPoint = (BidDetailsEntryPoint) hiltActivity.generatedComponent();
                    BidDetailsActivity target = (BidDetailsActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 23: {
                // The entry point type is imported from the bidrequest package, separate from the
                // activity's package.
                Hilt_BidRecieveRequestDetailedActivity hiltActivity = (Hilt_BidRecieveRequestDetailedActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    BidRecieveRequestDetailedEntryPoint entryPoint = (BidRecieveRequestDetailedEntryPoint) hiltActivity.generatedComponent();
                    BidRecieveRequestDetailedActivity target = (BidRecieveRequestDetailedActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 24: {
                Hilt_ReceivedRequestEMDPayment payment = (Hilt_ReceivedRequestEMDPayment) this.activity;
                // If the flag was already set through another listener using the same flag, this
                // case does nothing.
                if (!payment.injected) {
                    payment.injected = true;
                    ReceivedRequestEMDPaymentEntryPoint entryPoint = (ReceivedRequestEMDPaymentEntryPoint) payment.generatedComponent();
                    ReceivedRequestEMDPayment target = (ReceivedRequestEMDPayment) payment;
                    entryPoint.getClass();
                }
                return;
            }
            case 25: {
                // Types 25 and 26 guard OfferDetailsActivity and RecieveRequestDetailedActivity,
                // each through the flag on its own Hilt_ base.
                Hilt_OfferDetailsActivity hiltActivity = (Hilt_OfferDetailsActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    OfferDetailsEntryPoint entryPoint = (OfferDetailsEntryPoint) hiltActivity.generatedComponent();
                    OfferDetailsActivity target = (OfferDetailsActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 26: {
                // The entry point type for RecieveRequestDetailedActivity comes from the
                // offerrequest package.
                Hilt_RecieveRequestDetailedActivity hiltActivity = (Hilt_RecieveRequestDetailedActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    RecieveRequestDetailedEntryPoint entryPoint = (RecieveRequestDetailedEntryPoint) hiltActivity.generatedComponent();
                    RecieveRequestDetailedActivity target = (RecieveRequestDetailedActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 27: {
                // Type 27 guards BuyerDetailedActivity, and its entry point is
                // BuyerDetailedEntryPoint.
                Hilt_BuyerDetailedActivity hiltActivity = (Hilt_BuyerDetailedActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    BuyerDetailedEntryPoint entryPoint = (BuyerDetailedEntryPoint) hiltActivity.generatedComponent();
                    BuyerDetailedActivity target = (BuyerDetailedActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
            case 28: {
                // The component is cast to TradeStatusCallback here, so it must implement that
                // interface or the cast throws ClassCastException.
                Hilt_TradeStatusEMDPayment payment = (Hilt_TradeStatusEMDPayment) this.activity;
                if (!payment.injected) {
                    payment.injected = true;
                    TradeStatusCallback entryPoint = (TradeStatusCallback) payment.generatedComponent();
                    TradeStatusEMDPayment target = (TradeStatusEMDPayment) payment;
                    entryPoint.getClass();
                }
                return;
            }
            default: {
                // This case catches every type other than 0 to 28, including negative values, so a
                // mismatched type with any other activity throws ClassCastException on this cast
                // rather than being ignored.
                Hilt_SellerTradeDetailActivity hiltActivity = (Hilt_SellerTradeDetailActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // The component is cast to SellerComponent, and this cast also throws if the
                    // component does not implement it.
                    SellerComponent entryPoint = (SellerComponent) hiltActivity.generatedComponent();
                    SellerTradeDetailActivity target = (SellerTradeDetailActivity) hiltActivity;
                    entryPoint.getClass();
                }
                return;
            }
        }
    }
}
