/*
 * Performs the one-time injection step for any of thirty Hilt activity base classes from a single
 * listener class, picking the class by an integer fixed at construction. When the context becomes
 * available, the listener casts its stored activity to the base class for that index. It then
 * either runs a flag-guarded step inline or calls that class's own inject method. The inline form
 * tests and sets the activity's public injected flag, which other listeners on the same activity,
 * such as the one Hilt_SalesOrderActivity registers, can share, so only the first to run does the
 * work. The index must match the activity's real class, or the first cast throws
 * ClassCastException.
 */
package com.sybelix.listing.ui.checkedOutCart.salesOrder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingActivity;
import com.sybelix.listing.ui.createBusinessListing.Hilt_CreateBusinessListingActivity;
import com.sybelix.listing.ui.createBusinessListing.ListingCallback;
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.ChooseProductServiceActivity;
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.Hilt_ChooseProductServiceActivity;
import com.sybelix.listing.ui.createBusinessListing.chooseProductService.ProductServiceCallback;
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity;
import com.sybelix.listing.ui.createQuote.Hilt_CreateQuoteActivity;
import com.sybelix.listing.ui.createQuote.QuoteCallback;
import com.sybelix.listing.ui.createRFQ.CreateRFQActivity;
import com.sybelix.listing.ui.createRFQ.Hilt_CreateRFQActivity;
import com.sybelix.listing.ui.createRFQ.RfqCallback;
import com.sybelix.listing.ui.form.DynamicFormActivity;
import com.sybelix.listing.ui.form.Hilt_DynamicFormActivity;
import com.sybelix.listing.ui.myCart.Hilt_MyCartActivity;
import com.sybelix.listing.ui.myCart.MyCartActivity;
import com.sybelix.listing.ui.myCart.MyCartComponent;
import com.sybelix.listing.ui.myCart.paymentDetails.Hilt_RTGSPaymentActivity;
import com.sybelix.listing.ui.myCart.paymentDetails.PaymentDetailsComponent;
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity;
import com.sybelix.listing.ui.myOrders.Hilt_MyOrdersActivity;
import com.sybelix.listing.ui.myOrders.MyOrdersActivity;
import com.sybelix.listing.ui.orders.AcceptDeliveryActivity;
import com.sybelix.listing.ui.orders.AcceptDeliveryEntryPoint;
import com.sybelix.listing.ui.orders.Hilt_AcceptDeliveryActivity;
import com.sybelix.listing.ui.purchaseOrderDetails.Hilt_PurchaseOrderDetailsActivity;
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsActivity;
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsEntryPoint;
import com.sybelix.listing.ui.quoteNegotiation.buyer.BuyerNegotiationEntryPoint;
import com.sybelix.listing.ui.quoteNegotiation.buyer.Hilt_QuoteNegotiationBuyerActivity;
import com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity;
import com.sybelix.listing.ui.quoteNegotiation.seller.Hilt_QuoteNegotiationSellerActivity;
import com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerActivity;
import com.sybelix.listing.ui.quoteNegotiation.seller.SellerNegotiationEntryPoint;
import com.sybelix.listing.ui.salesOrderDetails.Hilt_SalesOrderDetailsActivity;
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsActivity;
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsComponent;
import com.sybelix.listing.ui.sellerPayEmd.Hilt_SellerEMDActivity;
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDActivity;
import com.sybelix.listing.ui.sellerPayEmd.SellerEmdComponent;
import com.sybelix.listing.ui.viewBusinessListings.Hilt_ViewBusinessListingsActivity;
import com.sybelix.listing.ui.viewBusinessListings.ViewBusinessListingsActivity;
import com.sybelix.listing.ui.viewBusinessListings.ViewBusinessListingsComponent;
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity;
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitEntryPoint;
import com.sybelix.qc.ui.addBusinessUnit.Hilt_AddBusinessUnitActivity;

import dynamicform.DynamicFormEntryPoint;
import myorders.MyOrdersEntryPoint;

/**
 * Runs the one-time injection step of a Hilt activity once its context is available;
 * the case index selects which activity it was registered for.
 */
public final class SalesOrderContextListener implements OnContextAvailableListener {
  /**
   * Selects the switch branch: 0 to 28 each have their own case, and any other value, negative
   * ones included, falls through to the default branch for Hilt_AddBusinessUnitActivity.
   */
  public final int caseIndex;

  /**
   * Declared as AppCompatActivity so every listed activity fits, but each branch casts it to one
   * specific base class, so activity and caseIndex must be supplied as a matching pair.
   */
  public final AppCompatActivity activity;

  /**
   * Stores both values without checking them; a mismatched pair is not detected until
   * onContextAvailable runs and a cast fails.
   */
  public SalesOrderContextListener(AppCompatActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  /**
   * Ignores the passed context and works only on the stored activity; for the inline cases a
   * second call does nothing, because the injected flag is tested and set before any component is
   * fetched.
   */
  @Override
  public final void onContextAvailable(Context context) {
    // The case labels are not in numeric order (28 comes before 0, 26 and 27), which has no
    // effect, since the switch jumps straight to the matching label.
    switch (caseIndex) {
    // Template for every inline case: cast to the base class, test the flag, set it, fetch the
    // component, cast it to its entry-point interface and touch it.
    case 1: {
      Hilt_CreateBusinessListingActivity hiltActivity = (Hilt_CreateBusinessListingActivity) activity;
      // A true flag means this activity was already handled, by this listener or by another that
      // shares the flag, so the branch does nothing.
      if (!hiltActivity.injected) {
        // The flag is set before generatedComponent is called, so if fetching or casting the
        // component throws, a later call still sees true and skips the step.
        hiltActivity.injected = true;
        // Throws ClassCastException if the generated component does not implement this entry-point
        // interface.
        ListingCallback component = (ListingCallback) hiltActivity.generatedComponent();
        // Checks that the activity is the concrete subclass and not merely some other subclass of
        // the same base, throwing ClassCastException otherwise.
        CreateBusinessListingActivity target = (CreateBusinessListingActivity) hiltActivity;
        // Calling getClass dereferences the component, so a null component fails here with a
        // NullPointerException.
        component.getClass();
      }
      break;
    }
    // Cases 2, 3, 4, 6, 10, 11, 13, 16, 17, 19, 20, 26, 27 and 28, like 0 and the default, repeat
    // the case 1 steps with their own base class, entry-point interface and concrete subclass.
    case 2: {
      Hilt_ChooseProductServiceActivity hiltActivity = (Hilt_ChooseProductServiceActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        ProductServiceCallback component = (ProductServiceCallback) hiltActivity.generatedComponent();
        ChooseProductServiceActivity target = (ChooseProductServiceActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 3: {
      Hilt_CreateQuoteActivity hiltActivity = (Hilt_CreateQuoteActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        QuoteCallback component = (QuoteCallback) hiltActivity.generatedComponent();
        CreateQuoteActivity target = (CreateQuoteActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 4: {
      Hilt_CreateRFQActivity hiltActivity = (Hilt_CreateRFQActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        RfqCallback component = (RfqCallback) hiltActivity.generatedComponent();
        CreateRFQActivity target = (CreateRFQActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    // Cases 5, 7, 8, 9, 12, 14, 15, 18 and 21 to 25 do not touch any flag here; they hand the
    // whole step to the base class's inject method, named by its full package path because that
    // class is not imported.
    case 5: {
      ((com.sybelix.listing.ui.customerReviews.Hilt_CustomerReviewsActivity) activity).inject();
      break;
    }
    case 6: {
      Hilt_DynamicFormActivity hiltActivity = (Hilt_DynamicFormActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        DynamicFormEntryPoint component = (DynamicFormEntryPoint) hiltActivity.generatedComponent();
        DynamicFormActivity target = (DynamicFormActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 7: {
      ((com.sybelix.listing.ui.listingDetails.Hilt_ListingDetailsActivity) activity).inject();
      break;
    }
    case 8: {
      ((com.sybelix.listing.ui.location.Hilt_ChooseLocationActivity) activity).inject();
      break;
    }
    case 9: {
      ((com.sybelix.listing.ui.main.Hilt_ListingMainActivity) activity).inject();
      break;
    }
    case 10: {
      Hilt_MyCartActivity hiltActivity = (Hilt_MyCartActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        MyCartComponent component = (MyCartComponent) hiltActivity.generatedComponent();
        MyCartActivity target = (MyCartActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 11: {
      Hilt_RTGSPaymentActivity hiltActivity = (Hilt_RTGSPaymentActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        PaymentDetailsComponent component = (PaymentDetailsComponent) hiltActivity.generatedComponent();
        RTGSPaymentActivity target = (RTGSPaymentActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 12: {
      ((com.sybelix.listing.ui.myListings.Hilt_MyListingsActivity) activity).inject();
      break;
    }
    case 13: {
      Hilt_MyOrdersActivity hiltActivity = (Hilt_MyOrdersActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        MyOrdersEntryPoint component = (MyOrdersEntryPoint) hiltActivity.generatedComponent();
        MyOrdersActivity target = (MyOrdersActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 14: {
      ((com.sybelix.listing.ui.myQuotes.Hilt_MyQuotesActivity) activity).inject();
      break;
    }
    case 15: {
      ((com.sybelix.listing.ui.myRFQ.Hilt_MyRFQActivity) activity).inject();
      break;
    }
    case 16: {
      Hilt_AcceptDeliveryActivity hiltActivity = (Hilt_AcceptDeliveryActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        AcceptDeliveryEntryPoint component = (AcceptDeliveryEntryPoint) hiltActivity.generatedComponent();
        AcceptDeliveryActivity target = (AcceptDeliveryActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 17: {
      Hilt_PurchaseOrderDetailsActivity hiltActivity = (Hilt_PurchaseOrderDetailsActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        PurchaseOrderDetailsEntryPoint component = (PurchaseOrderDetailsEntryPoint) hiltActivity.generatedComponent();
        PurchaseOrderDetailsActivity target = (PurchaseOrderDetailsActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 18: {
      ((com.sybelix.listing.ui.quoteCancelDetails.Hilt_QuoteCancelledDetailsActivity) activity).inject();
      break;
    }
    case 19: {
      Hilt_QuoteNegotiationBuyerActivity hiltActivity = (Hilt_QuoteNegotiationBuyerActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        BuyerNegotiationEntryPoint component = (BuyerNegotiationEntryPoint) hiltActivity.generatedComponent();
        QuoteNegotiationBuyerActivity target = (QuoteNegotiationBuyerActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 20: {
      Hilt_QuoteNegotiationSellerActivity hiltActivity = (Hilt_QuoteNegotiationSellerActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        SellerNegotiationEntryPoint component = (SellerNegotiationEntryPoint) hiltActivity.generatedComponent();
        QuoteNegotiationSellerActivity target = (QuoteNegotiationSellerActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 21: {
      ((com.sybelix.listing.ui.quoteReceivrdDetails.Hilt_QuoteReceivedDetailsActivity) activity).inject();
      break;
    }
    case 22: {
      ((com.sybelix.listing.ui.quoteSentDetails.Hilt_QuoteSentDetailsActivity) activity).inject();
      break;
    }
    case 23: {
      ((com.sybelix.listing.ui.rfqCancelledDetails.Hilt_RfqCancelledDetailsActivity) activity).inject();
      break;
    }
    case 24: {
      ((com.sybelix.listing.ui.rfqReceivedDetails.Hilt_RfqReceivedDetailsActivity) activity).inject();
      break;
    }
    case 25: {
      ((com.sybelix.listing.ui.rfqSentDetails.Hilt_RfqSentDetailsActivity) activity).inject();
      break;
    }
    case 28: {
      Hilt_ViewBusinessListingsActivity hiltActivity = (Hilt_ViewBusinessListingsActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        ViewBusinessListingsComponent component = (ViewBusinessListingsComponent) hiltActivity.generatedComponent();
        ViewBusinessListingsActivity target = (ViewBusinessListingsActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    // Index 0 covers Hilt_SalesOrderActivity, whose constructor registers its own listener that
    // tests this same flag, so if both are registered, whichever runs first does the step and the
    // other skips it.
    case 0: {
      Hilt_SalesOrderActivity hiltActivity = (Hilt_SalesOrderActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        SalesOrderEntryPoint component = (SalesOrderEntryPoint) hiltActivity.generatedComponent();
        SalesOrderActivity target = (SalesOrderActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 26: {
      Hilt_SalesOrderDetailsActivity hiltActivity = (Hilt_SalesOrderDetailsActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        SalesOrderDetailsComponent component = (SalesOrderDetailsComponent) hiltActivity.generatedComponent();
        SalesOrderDetailsActivity target = (SalesOrderDetailsActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    case 27: {
      Hilt_SellerEMDActivity hiltActivity = (Hilt_SellerEMDActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        SellerEmdComponent component = (SellerEmdComponent) hiltActivity.generatedComponent();
        SellerEMDActivity target = (SellerEMDActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    // Reached for any index outside 0 to 28, such as 29 or -1; the activity must then be a
    // Hilt_AddBusinessUnitActivity, or the cast throws ClassCastException.
    default: {
      Hilt_AddBusinessUnitActivity hiltActivity = (Hilt_AddBusinessUnitActivity) activity;
      if (!hiltActivity.injected) {
        hiltActivity.injected = true;
        AddBusinessUnitEntryPoint component = (AddBusinessUnitEntryPoint) hiltActivity.generatedComponent();
        AddBusinessUnitActivity target = (AddBusinessUnitActivity) hiltActivity;
        component.getClass();
      }
      break;
    }
    }
  }
}
