/*
 * Runs injection for one of thirty activity types when an activity's context becomes available.
 * The constructor stores the activity and an integer id, and onContextAvailable switches on that
 * id to cast the activity to the matching base type. Ids 0 to 4, 14, 15, 18 to 20, 22, 23, 25 and
 * the default branch check and set the activity's injected flag, then fetch its component through
 * generatedComponent() and cast it to an expected interface. All other ids call the activity's own
 * inject(). The id must match the activity's class, or a cast throws ClassCastException.
 */
package com.sybelix.chatbot.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.sybelix.common.ui.Hilt_UiActivity;
import com.sybelix.common.ui.UiActivity;
import com.sybelix.common.ui.activities.appGallery.AppGalleryActivity;
import com.sybelix.common.ui.activities.appGallery.AppGalleryMarker;
import com.sybelix.common.ui.activities.appGallery.Hilt_AppGalleryActivity;
import com.sybelix.common.ui.activities.bankAccount.AddBankAccountActivity;
import com.sybelix.common.ui.activities.bankAccount.Hilt_AddBankAccountActivity;
import com.sybelix.common.ui.activities.bankAccount.Hilt_SearchIfscActivity;
import com.sybelix.common.ui.activities.bankAccount.SearchIfscActivity;
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.Hilt_BankAccountListActivity;
import com.sybelix.common.ui.activities.bankAccount.BankAccountEvent;
import com.sybelix.common.ui.activities.bankAccount.BankAccountIntent;
import com.sybelix.common.ui.activities.camera.Hilt_CameraActivity;
import com.sybelix.common.ui.activities.camera.square.Hilt_SquareCameraActivity;
import com.sybelix.common.ui.activities.coupons.Hilt_CouponsActivity;
import com.sybelix.common.ui.activities.faq.Hilt_FAQActivity;
import com.sybelix.common.ui.activities.favoriteCommodities.Hilt_FavoriteCommoditiesActivity;
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.Hilt_FavoritePickerActivity;
import com.sybelix.common.ui.activities.helpandsupport.Hilt_HelpAndSupportActivity;
import com.sybelix.common.ui.activities.kyc.Hilt_KYCVerification;
import com.sybelix.common.ui.activities.myTeam.Hilt_MyTeamActivity;
import com.sybelix.common.ui.activities.myTeam.MyTeamActivity;
import com.sybelix.common.ui.activities.noNetwork.Hilt_NoNetworkActivity;
import com.sybelix.common.ui.activities.noNetwork.NoNetworkActivity;
import com.sybelix.common.ui.activities.noNetwork.NoNetworkEntryPoint;
import com.sybelix.common.ui.activities.notification.Hilt_NotificationActivity;
import com.sybelix.common.ui.activities.personalDetails.Hilt_PersonalDetailsActivity;
import com.sybelix.common.ui.activities.personalDetails.updatenumber.Hilt_OTPConformActivity;
import com.sybelix.common.ui.activities.personalDetails.updatenumber.OTPConformActivity;
import com.sybelix.common.ui.activities.personalDetails.updatenumber.OTPConformActivityEntryPoint;
import com.sybelix.common.ui.activities.rating.AddRatingActivity;
import com.sybelix.common.ui.activities.rating.Hilt_AddRatingActivity;
import com.sybelix.common.ui.activities.rating.AddRatingEntryPoint;
import com.sybelix.common.ui.activities.razorPayPaymentGateway.Hilt_PaymentActivity;
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity;
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentEntryPoint;
import com.sybelix.common.ui.activities.selectCommodity.Hilt_SelectCommodityActivity;
import com.sybelix.common.ui.activities.termsConditions.Hilt_TermsConditionsActivity;
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity;
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsMarker;
import com.sybelix.common.ui.activities.youtube.Hilt_YoutubeActivity;
import com.sybelix.common.ui.activities.youtube.YoutubeActivity;
import com.sybelix.common.ui.base.Hilt_BaseActivity;
import com.sybelix.doctor.ui.DoctorHomeActions;
import com.sybelix.doctor.ui.DoctorHomeActivity;
import com.sybelix.doctor.ui.Hilt_DoctorHomeActivity;
import com.sybelix.listing.ui.businessDetails.Hilt_ListingBusinessDetailsActivity;
import com.sybelix.listing.ui.buyLeadsDetails.Hilt_BuyLeadsDetailsActivity;
import com.sybelix.listing.ui.catalogueList.Hilt_CatalogueListActivity;
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.Hilt_PurchaseOrderActivity;
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderActivity;
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderEntryPoint;

import myteam.MyTeamActivityComponent;
import uiactivity.UiActivityComponent;
import youtube.YoutubeActivityComponent;

/**
 * Registered as a context-available listener on one activity. Both fields are final, so the
 * pairing of activity and componentId is fixed at construction.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Any componentId outside 0 to 28, negative ones included, reaches the default branch, which
     * expects a purchase order activity.
     */
    public ActivityInjector(ComponentActivity activity, int id) {
        this.componentId = id;
        this.activity = activity;
    }

    public final ComponentActivity activity;
    public final int componentId;

    @Override
    public final void onContextAvailable(Context context) {
        // Each branch casts the stored activity to one base type, so a mismatched id throws
        // ClassCastException before any injection happens.
        switch (componentId) {
            case 0: {
                Hilt_ChatBotHomeActivity activity = (Hilt_ChatBotHomeActivity) this.activity;

                // Returning here makes repeat calls for the same activity do nothing. The flag is
                // shared with the listener that the Hilt_ChatBotHomeActivity constructor
                // registers, so whichever of the two runs first does the work.
                if (activity.injected) {
                    return;
                }
                // The flag is set before the component is fetched, so if generatedComponent()
                // throws, a later call still returns early instead of retrying.
                activity.injected = true;

                // The component must implement ChatBotHomeActivityComponent, or this cast throws.
                ChatBotHomeActivityComponent hiltComponents =
                        (ChatBotHomeActivityComponent) activity.generatedComponent();
                ChatBotHomeActivity activity2 = (ChatBotHomeActivity) activity;

                // getClass() throws NullPointerException when the component is null, so a missing
                // component fails at this point.
                hiltComponents.getClass();

                break;
            }
            case 1 : {
                // Same sequence as case 0 (check the flag, set it, fetch the component and cast
                // it), here for UiActivity with a UiActivityComponent.
                Hilt_UiActivity activity = (Hilt_UiActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                UiActivityComponent hiltComponents = (UiActivityComponent) activity.generatedComponent();

                UiActivity activity2 = (UiActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 2 : {
                // Gallery branch: the component is cast to AppGalleryMarker and the activity to
                // AppGalleryActivity.
                Hilt_AppGalleryActivity activity = (Hilt_AppGalleryActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                AppGalleryMarker hiltComponents = (AppGalleryMarker) activity.generatedComponent();

                AppGalleryActivity activity2 = (AppGalleryActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 3 : {
                // Add bank account screen, whose component is expected to implement
                // BankAccountEvent.
                Hilt_AddBankAccountActivity activity = (Hilt_AddBankAccountActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                BankAccountEvent hiltComponents = (BankAccountEvent) activity.generatedComponent();

                AddBankAccountActivity activity2 = (AddBankAccountActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 4 : {
                // IFSC search screen, whose component is expected to implement BankAccountIntent.
                Hilt_SearchIfscActivity activity = (Hilt_SearchIfscActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                BankAccountIntent hiltComponents = (BankAccountIntent) activity.generatedComponent();

                SearchIfscActivity activity2 = (SearchIfscActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 5 : {
                Hilt_BankAccountListActivity activity = (Hilt_BankAccountListActivity) this.activity;
                // From here through case 13, each branch only calls the activity's own inject().
                // Any guard against running twice lives in that method, not in this class.
                activity.inject();
                break;
            }
            case 6 : {
                Hilt_CameraActivity activity = (Hilt_CameraActivity) this.activity;
                activity.inject();
                break;
            }
            case 7 : {
                Hilt_SquareCameraActivity activity = (Hilt_SquareCameraActivity) this.activity;
                activity.inject();
                break;
            }
            case 8 : {
                Hilt_CouponsActivity activity = (Hilt_CouponsActivity) this.activity;
                activity.inject();
                break;
            }
            case 9 : {
                Hilt_FAQActivity activity = (Hilt_FAQActivity) this.activity;
                activity.inject();
                break;
            }
            case 10 : {
                Hilt_FavoriteCommoditiesActivity activity = (Hilt_FavoriteCommoditiesActivity) this.activity;
                activity.inject();
                break;
            }
            case 11 : {
                Hilt_FavoritePickerActivity activity = (Hilt_FavoritePickerActivity) this.activity;
                activity.inject();
                break;
            }
            case 12 : {
                Hilt_HelpAndSupportActivity activity = (Hilt_HelpAndSupportActivity) this.activity;
                activity.inject();
                break;
            }
            case 13 : {
                Hilt_KYCVerification activity = (Hilt_KYCVerification) this.activity;
                activity.inject();
                break;
            }

            case 14 : {
                // A flag-checking branch again, for the my team activity with a
                // MyTeamActivityComponent.
                Hilt_MyTeamActivity activity = (Hilt_MyTeamActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                MyTeamActivityComponent hiltComponents = (MyTeamActivityComponent) activity.generatedComponent();

                MyTeamActivity activity2 = (MyTeamActivity) activity;

                hiltComponents.getClass();

                break;
            }

            case 15 : {
                // No-network screen, whose component must implement NoNetworkEntryPoint.
                Hilt_NoNetworkActivity activity = (Hilt_NoNetworkActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                NoNetworkEntryPoint hiltComponents = (NoNetworkEntryPoint) activity.generatedComponent();

                NoNetworkActivity activity2 = (NoNetworkActivity) activity;

                hiltComponents.getClass();

                break;
            }

            case 16 : {
                // Cases 16 and 17 go back to plain inject() delegation, for the notification and
                // personal details screens.
                Hilt_NotificationActivity activity = (Hilt_NotificationActivity) this.activity;
                activity.inject();
                break;
            }
            case 17 : {
                Hilt_PersonalDetailsActivity activity = (Hilt_PersonalDetailsActivity) this.activity;
                activity.inject();
                break;
            }
            case 18 : {
                // OTP confirm screen, whose component must implement OTPConformActivityEntryPoint.
                Hilt_OTPConformActivity activity = (Hilt_OTPConformActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                OTPConformActivityEntryPoint hiltComponents = (OTPConformActivityEntryPoint) activity.generatedComponent();

                OTPConformActivity activity2 = (OTPConformActivity) activity;

                hiltComponents.getClass();

                break;
            }

            case 19 : {
                // Rating screen, whose component is cast to AddRatingEntryPoint.
                Hilt_AddRatingActivity activity = (Hilt_AddRatingActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                AddRatingEntryPoint hiltComponents = (AddRatingEntryPoint) activity.generatedComponent();

                AddRatingActivity activity2 = (AddRatingActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 20 : {
                // Payment screen: the component is cast to PaymentEntryPoint and the activity to
                // PaymentActivity.
                Hilt_PaymentActivity activity = (Hilt_PaymentActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                PaymentEntryPoint hiltComponents = (PaymentEntryPoint) activity.generatedComponent();

                PaymentActivity activity2 = (PaymentActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 21 : {
                // The select commodity screen delegates to inject() and does no flag check here.
                Hilt_SelectCommodityActivity activity = (Hilt_SelectCommodityActivity) this.activity;
                activity.inject();
                break;
            }
            case 22 : {
                // Terms and conditions screen, whose component must implement
                // TermsConditionsMarker.
                Hilt_TermsConditionsActivity activity = (Hilt_TermsConditionsActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                TermsConditionsMarker hiltComponents = (TermsConditionsMarker) activity.generatedComponent();

                TermsConditionsActivity activity2 = (TermsConditionsActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 23 : {
                // Youtube screen, whose component is cast to YoutubeActivityComponent.
                Hilt_YoutubeActivity activity = (Hilt_YoutubeActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                YoutubeActivityComponent hiltComponents = (YoutubeActivityComponent) activity.generatedComponent();

                YoutubeActivity activity2 = (YoutubeActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 24 : {
                // Dispatch goes by componentId alone, so this base activity branch runs only for
                // id 24, whatever the activity's subclass.
                Hilt_BaseActivity activity = (Hilt_BaseActivity) this.activity;
                activity.inject();
                break;
            }
            case 25 : {
                // Doctor home screen, whose component is expected to implement DoctorHomeActions.
                Hilt_DoctorHomeActivity activity = (Hilt_DoctorHomeActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                DoctorHomeActions hiltComponents = (DoctorHomeActions) activity.generatedComponent();

                DoctorHomeActivity activity2 = (DoctorHomeActivity) activity;

                hiltComponents.getClass();

                break;
            }
            case 26 : {
                // Cases 26 to 28 cover the listing screens and delegate to each activity's
                // inject().
                Hilt_ListingBusinessDetailsActivity activity = (Hilt_ListingBusinessDetailsActivity) this.activity;
                activity.inject();
                break;
            }
            case 27 : {
                Hilt_BuyLeadsDetailsActivity activity = (Hilt_BuyLeadsDetailsActivity) this.activity;
                activity.inject();
                break;
            }
            case 28 : {
                Hilt_CatalogueListActivity activity = (Hilt_CatalogueListActivity) this.activity;
                activity.inject();
                break;
            }
            default : {
                // Catch-all for every other id. The activity must be a Hilt_PurchaseOrderActivity
                // and its component a PurchaseOrderEntryPoint, or a cast throws.
                Hilt_PurchaseOrderActivity activity = (Hilt_PurchaseOrderActivity) this.activity;

                if (activity.injected) {
                    return;
                }
                activity.injected = true;

                PurchaseOrderEntryPoint hiltComponents = (PurchaseOrderEntryPoint) activity.generatedComponent();

                PurchaseOrderActivity activity2 = (PurchaseOrderActivity) activity;

                hiltComponents.getClass();

                break;
            }
        }

        // Reached after any branch breaks. The early returns inside the flag-checking branches
        // leave the method before this point.
        return;
    }
}
