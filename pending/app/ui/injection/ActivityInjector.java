/*
 * Performs per-activity Hilt member injection for an AppCompatActivity by acting as its
 * context-available listener. The constructor fixes the activity and an integer selector.
 * onContextAvailable switches on that selector and casts the activity to the matching Hilt_ base
 * class. Selectors 0 to 6 run an inline guarded sequence; 7 to 18, and any other value, call that
 * base class's inject(). The selector must match the activity's real class, since a mismatch fails
 * with ClassCastException at the cast, and the Context argument is never read.
 */
package app.ui.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.traderequests.TradeRequestsComponent;

import com.sybelix.trading.ui.selloffer.Hilt_SellOfferActivity;
import com.sybelix.trading.ui.selloffer.SellOfferActivity;
import com.sybelix.trading.ui.successScreen.Hilt_SuccessScreenActivity;
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity;
import com.sybelix.trading.ui.successScreen.SuccessScreenMarker;
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.Hilt_MakePaymentActivity;
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentActivity;
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentComponent;
import com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.Hilt_SellerMakePaymentActivity;
import com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.SellerMakePaymentActivity;
import com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.MakePaymentCallbacks;
import com.sybelix.trading.ui.tradeRequests.Hilt_TradeRequestsActivity;
import com.sybelix.trading.ui.tradeRequests.TradeRequestsActivity;
import com.sybelix.trading.ui.wallet.walletDetails.AddMoneyActivity;
import com.sybelix.trading.ui.wallet.walletDetails.Hilt_AddMoneyActivity;
import com.sybelix.trading.ui.wallet.walletDetails.Hilt_WithdrawMoneyActivity;
import com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsCallback;
import com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsMarker;
import com.sybelix.trading.ui.wallet.walletDetails.WithdrawMoneyActivity;
import com.project.sybelix.ui.adListing.Hilt_AdListingActivity;
import com.project.sybelix.ui.businessOnboard.Hilt_BusinessOnboardActivity;
import com.project.sybelix.ui.intro.Hilt_IntroActivity;
import com.project.sybelix.ui.launchpad.Hilt_LaunchpadActivity;
import com.project.sybelix.ui.login.Hilt_LoginActivity;
import com.project.sybelix.ui.myBusinesses.Hilt_MyBusinessesActivity;
import com.project.sybelix.ui.myBusinessesDetails.Hilt_MyBusinessesDetailsActivity;
import com.project.sybelix.ui.personalInfo.Hilt_PersonalInfoActivity;
import com.project.sybelix.ui.review.Hilt_ReviewActivity;
import com.project.sybelix.ui.splash.Hilt_SplashScreenActivity;
import com.project.sybelix.ui.subscriptions.payTopup.Hilt_PayTopUpActivity;
import com.project.sybelix.ui.subscriptions.paysubscription.Hilt_PaySubscriptionActivity;
import com.project.sybelix.ui.transaction.transactionDetails.Hilt_TransactionDetailsActivity;

/**
 * Runs the Hilt injection of the {@link AppCompatActivity} selected by {@code injectorId}
 * once its context is available.
 */
public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * Chooses the switch branch in onContextAvailable; 0 to 18 each pick a named activity type,
     * and every other value, including negatives, falls to the default branch for transaction
     * details.
     */
    public final int injectorId;

    /**
     * Activity to inject, kept as the common AppCompatActivity type and cast to a specific Hilt_
     * base class only inside the chosen branch.
     */
    public final AppCompatActivity activity;


    /**
     * Stores both values without checking that injectorId agrees with the activity's class; that
     * pairing is tested, by cast, only when the callback runs.
     */
    public ActivityInjector(AppCompatActivity activity, int injectorId) {
        this.injectorId = injectorId;
        this.activity = activity;
    }


    /**
     * Can run on every context-available callback; the injected flag checks in cases 0 to 6 make a
     * repeat call on the same activity skip the inline work, while cases 7 onward call inject()
     * every time.
     */
    @Override
    public void onContextAvailable(@NonNull Context context) {

        // Cases 0-6 only cast the generated component and the activity and null-check the
        // component; the other cases delegate to the activity's inject().
        switch (injectorId) {
            case 0:
                Hilt_SellOfferActivity sell_offer_activity = (Hilt_SellOfferActivity) activity;
                // The flag is set before generatedComponent() is called, so this body runs at most
                // once per activity instance even if the callback fires again.
                if (!sell_offer_activity.injected) {
                    sell_offer_activity.injected = true;
                    SellOfferComponent sellOfferComponent =
                            (SellOfferComponent) sell_offer_activity.generatedComponent();
                    // This second cast requires the activity to be the concrete SellOfferActivity,
                    // not merely its generated base, or it throws ClassCastException.
                    SellOfferActivity sellOffer = (SellOfferActivity) sell_offer_activity;
                    // getClass() throws NullPointerException when generatedComponent() returned
                    // null, and by then the injected flag is already true.
                    sellOfferComponent.getClass();
                }
                break;

            case 1:
                // Same guarded pattern as case 0, with the component cast to SuccessScreenMarker
                // and the activity to SuccessScreenActivity.
                Hilt_SuccessScreenActivity successScreen = (Hilt_SuccessScreenActivity) activity;

                if (!successScreen.injected) {
                    successScreen.injected = true;
                    SuccessScreenMarker successScreenComponent =
                            (SuccessScreenMarker) successScreen.generatedComponent();
                    SuccessScreenActivity successScreenActivity = (SuccessScreenActivity) successScreen;
                    successScreenComponent.getClass();
                }
                break;

            case 2:
                Hilt_MakePaymentActivity makePaymentActvity = (Hilt_MakePaymentActivity) activity;
                if (!makePaymentActvity.injected) {
                    makePaymentActvity.injected = true;
                    MakePaymentComponent makePaymentComponent =
                            (MakePaymentComponent) makePaymentActvity.generatedComponent();
                    MakePaymentActivity makePayment = (MakePaymentActivity) makePaymentActvity;
                    makePaymentComponent.getClass();
                }
                break;

            case 3:
                Hilt_SellerMakePaymentActivity sellerMakePaymentActivity =
                        (Hilt_SellerMakePaymentActivity) activity;
                if (!sellerMakePaymentActivity.injected) {
                    sellerMakePaymentActivity.injected = true;
                    // The component here is cast to MakePaymentCallbacks, so generatedComponent()
                    // must return an object implementing that type or the cast throws
                    // ClassCastException.
                    MakePaymentCallbacks sellerMakePaymentComponent =
                            (MakePaymentCallbacks) sellerMakePaymentActivity.generatedComponent();
                    SellerMakePaymentActivity sellerMakePayment =
                            (SellerMakePaymentActivity) sellerMakePaymentActivity;
                    sellerMakePaymentComponent.getClass();
                }
                break;
            case 4:
                Hilt_TradeRequestsActivity tradeRequestActivity = (Hilt_TradeRequestsActivity) activity;
                if (!tradeRequestActivity.injected) {
                    tradeRequestActivity.injected = true;
                    TradeRequestsComponent tradeRequestsComponent =
                            (TradeRequestsComponent) tradeRequestActivity.generatedComponent();
                    TradeRequestsActivity tradeRequests = (TradeRequestsActivity) tradeRequestActivity;
                    tradeRequestsComponent.getClass();
                }
                break;

            case 5:
                Hilt_AddMoneyActivity addMoneyActivity = (Hilt_AddMoneyActivity) activity;
                if (!addMoneyActivity.injected) {
                    addMoneyActivity.injected = true;
                    // Cases 5 and 6 cast their components to two different wallet types,
                    // WalletDetailsMarker here and WalletDetailsCallback below, so each activity's
                    // component must implement its own one.
                    WalletDetailsMarker addMoneyComponent =
                            (WalletDetailsMarker) addMoneyActivity.generatedComponent();
                    AddMoneyActivity addMoney = (AddMoneyActivity) addMoneyActivity;
                    addMoneyComponent.getClass();
                }
                break;
            case 6:
                Hilt_WithdrawMoneyActivity withdrawMoneyActivity =
                        (Hilt_WithdrawMoneyActivity) activity;
                if (!withdrawMoneyActivity.injected) {
                    withdrawMoneyActivity.injected = true;
                    WalletDetailsCallback withdrawMoneyComponent =
                            (WalletDetailsCallback) withdrawMoneyActivity.generatedComponent();
                    WithdrawMoneyActivity withdrawMoney = (WithdrawMoneyActivity) withdrawMoneyActivity;
                    withdrawMoneyComponent.getClass();
                }
                break;

            // From here each case hands the whole job to the base class's inject(); no injected
            // flag is checked at this level.
            case 7:
                ((Hilt_AdListingActivity) activity).inject();
                break;
            case 8:
                ((Hilt_BusinessOnboardActivity) activity).inject();
                break;
            case 9:
                ((Hilt_IntroActivity) activity).inject();
                break;
            case 10:
                ((Hilt_LaunchpadActivity) activity).inject();
                break;
            case 11:
                ((Hilt_LoginActivity) activity).inject();
                break;
            case 12:
                ((Hilt_MyBusinessesActivity) activity).inject();
                break;
            case 13:
                ((Hilt_MyBusinessesDetailsActivity) activity).inject();
                break;
            case 14:
                ((Hilt_PersonalInfoActivity) activity).inject();
                break;

            case 15:
                ((Hilt_ReviewActivity) activity).inject();
                break;
            case 16:
                ((Hilt_SplashScreenActivity) activity).inject();
                break;
            case 17:
                ((Hilt_PayTopUpActivity) activity).inject();
                break;
            case 18:
                ((Hilt_PaySubscriptionActivity) activity).inject();
                break;
            // Catches every unlisted selector, so an out-of-range id is not ignored: it is treated
            // as transaction details and fails with ClassCastException unless the activity is a
            // Hilt_TransactionDetailsActivity.
            default:
                ((Hilt_TransactionDetailsActivity) activity).inject();
                break;
        }

    }
}
