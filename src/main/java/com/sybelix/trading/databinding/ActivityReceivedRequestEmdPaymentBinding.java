/*
 * Finds and holds the views of the received-request EMD payment screen. inflate builds the layout
 * with no parent and hands it to bind; bind looks up each view by id under the root, in a fixed
 * order, and either returns a binding holding them all or throws naming the first id it could not
 * find. The fields are final and public, so screen code reads them directly after one bind call.
 */
package com.sybelix.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * A view binding for {@code layout/activity_received_request_emd_payment.xml}: the seller-side EMD payment screen: toolbar, the status sections (cardView, guideline, companyText), the amount to pay, the default bank account, the pay and pay-later actions, the quantity field and the loading view.
 */
public final class ActivityReceivedRequestEmdPaymentBinding implements ViewBinding {
    /**
     * Same object getRoot returns; bind obtains it by casting the view it was given.
     */
    @NonNull public final LinearLayout rootView;
    /**
     * Typed as a Toolbar and bound to R.id.view_divider.
     */
    @NonNull public final Toolbar viewDivider;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final LinearLayout guideline;
    @NonNull public final MaterialTextView companyText;
    /**
     * Bound to R.id.input_amount_to_pay; the buyer make-payment binding looks up the same id.
     */
    @NonNull public final TextInputEditText inputAmountToPay;
    @NonNull public final TextInputEditText editTextBankDetails;
    /**
     * Typed as a TextInputEditText and bound to R.id.bid_approve_button, so text-field methods,
     * not button ones, apply to it.
     */
    @NonNull public final TextInputEditText bidApproveButton;
    @NonNull public final MaterialButton viewTypeButton;
    @NonNull public final MaterialButton sellerPhone;
    @NonNull public final MaterialTextView payLaterTv;
    @NonNull public final ProgressBar progressBar;

    /**
     * Private: only bind creates instances, after every lookup has succeeded, so no field holds
     * null.
     */
    private ActivityReceivedRequestEmdPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar viewDivider,
            @NonNull MaterialCardView cardView,
            @NonNull LinearLayout guideline,
            @NonNull MaterialTextView companyText,
            @NonNull TextInputEditText inputAmountToPay,
            @NonNull TextInputEditText editTextBankDetails,
            @NonNull TextInputEditText bidApproveButton,
            @NonNull MaterialButton viewTypeButton,
            @NonNull MaterialButton sellerPhone,
            @NonNull MaterialTextView payLaterTv,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.viewDivider = viewDivider;
        this.cardView = cardView;
        this.guideline = guideline;
        this.companyText = companyText;
        this.inputAmountToPay = inputAmountToPay;
        this.editTextBankDetails = editTextBankDetails;
        this.bidApproveButton = bidApproveButton;
        this.viewTypeButton = viewTypeButton;
        this.sellerPhone = sellerPhone;
        this.payLaterTv = payLaterTv;
        this.progressBar = progressBar;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing null as parent with attachToRoot false means the root's layout params are not
     * resolved against any container; the caller attaches the returned root itself.
     */
    @NonNull
    public static ActivityReceivedRequestEmdPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_received_request_emd_payment, null, false));
    }

    @NonNull
    public static ActivityReceivedRequestEmdPaymentBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so when a check fails and control falls to
        // the throw, the message names the view that was missing.
        int id = 0;
        id = R.id.view_divider;
        // Each lookup searches below rootView; a null result skips every later lookup because the
        // checks are nested.
        Toolbar viewDivider = ViewBindings.findChildViewById(rootView, id);
        if (viewDivider != null) {
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.guideline;
                LinearLayout guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = R.id.company_text;
                    MaterialTextView companyText = ViewBindings.findChildViewById(rootView, id);
                    if (companyText != null) {
                        id = R.id.input_amount_to_pay;
                        TextInputEditText inputAmountToPay = ViewBindings.findChildViewById(rootView, id);
                        if (inputAmountToPay != null) {
                            id = R.id.edit_text_bank_details;
                            TextInputEditText editTextBankDetails = ViewBindings.findChildViewById(rootView, id);
                            if (editTextBankDetails != null) {
                                id = R.id.bid_approve_button;
                                TextInputEditText bidApproveButton = ViewBindings.findChildViewById(rootView, id);
                                if (bidApproveButton != null) {
                                    id = R.id.view_type_button;
                                    MaterialButton viewTypeButton = ViewBindings.findChildViewById(rootView, id);
                                    if (viewTypeButton != null) {
                                        id = R.id.seller_phone;
                                        MaterialButton sellerPhone = ViewBindings.findChildViewById(rootView, id);
                                        if (sellerPhone != null) {
                                            id = R.id.pay_later_tv;
                                            MaterialTextView payLaterTv = ViewBindings.findChildViewById(rootView, id);
                                            if (payLaterTv != null) {
                                                id = R.id.progress_bar;
                                                // Last lookup; only when progress_bar is also found
                                                // does bind construct the binding.
                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    // The cast needs rootView to be a LinearLayout, else
                                                    // ClassCastException; the argument order must match
                                                    // the constructor's parameters.
                                                    return new ActivityReceivedRequestEmdPaymentBinding((LinearLayout) rootView, viewDivider, cardView, guideline, companyText, inputAmountToPay, editTextBankDetails, bidApproveButton, viewTypeButton, sellerPhone, payLaterTv, progressBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if R.id.card_view is absent, id still
        // holds it and getResourceName gives a name of the form package:id/card_view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
