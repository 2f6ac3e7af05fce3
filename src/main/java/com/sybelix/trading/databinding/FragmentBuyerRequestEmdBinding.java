/*
 * Holds the views of the buyer request's EMD step, found under a root the caller has already
 * inflated; bind is the single factory, as the constructor is private.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of fragment_buyer_request_e_m_d: the buyer request's EMD amounts, wallet button, consent box and submit. */
public final class FragmentBuyerRequestEmdBinding implements ViewBinding {
    private final FrameLayout root;
    public final MaterialTextView emdRequiredText;
    public final MaterialTextView emdInfoText;
    public final MaterialTextView amountPaidText;
    public final MaterialTextView cashWalletText;
    public final MaterialTextView amountToPayText;
    public final MaterialButton payFromWalletButton;
    public final MaterialCheckBox checkBox;
    public final MaterialButton submitButton;
    /**
     * Typed as a CircularProgressIndicator but found by R.id.progressBar.
     */
    public final CircularProgressIndicator loadingIndicator;

    private FragmentBuyerRequestEmdBinding(FrameLayout root, MaterialTextView emdRequiredText, MaterialTextView emdInfoText,
            MaterialTextView amountPaidText, MaterialTextView cashWalletText, MaterialTextView amountToPayText,
            MaterialButton payFromWalletButton, MaterialCheckBox checkBox, MaterialButton submitButton,
            CircularProgressIndicator loadingIndicator) {
        this.root = root;
        this.emdRequiredText = emdRequiredText;
        this.emdInfoText = emdInfoText;
        this.amountPaidText = amountPaidText;
        this.cashWalletText = cashWalletText;
        this.amountToPayText = amountToPayText;
        this.payFromWalletButton = payFromWalletButton;
        this.checkBox = checkBox;
        this.submitButton = submitButton;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Returns the FrameLayout that bind cast from its argument.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Calls findViewById on root once per field and hands the results to the constructor in
     * parameter order; the generic return is cast to each parameter's type, so a view of another
     * class throws ClassCastException here.
     */
    public static FragmentBuyerRequestEmdBinding bind(View root) {
        // The root cast needs a FrameLayout; the nine views map to tv_emd_required, tv_emd_info,
        // tv_amount_paid, tv_cash_wallet, tv_amount_to_pay, btn_pay_from_wallet, checkBox,
        // btn_submit and progressBar.
        return new FragmentBuyerRequestEmdBinding((FrameLayout) root, root.findViewById(R.id.tv_emd_required),
                root.findViewById(R.id.tv_emd_info), root.findViewById(R.id.tv_amount_paid), root.findViewById(R.id.tv_cash_wallet),
                root.findViewById(R.id.tv_amount_to_pay), root.findViewById(R.id.btn_pay_from_wallet),
                root.findViewById(R.id.checkBox), root.findViewById(R.id.btn_submit), root.findViewById(R.id.progressBar));
    }
}
