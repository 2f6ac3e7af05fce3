/*
 * Holds the views of the add-money screen for code that has already found them; it has no inflate
 * or bind method, so the caller must look up every view and pass it to the public constructor.
 */
package com.sybelix.trading.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** Binding of activity_add_money: the amount, payment reference and sender bank inputs, the receiving account text and the done button. */
public final class ActivityAddMoneyBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which the ViewBinding interface requires.
     */
    private final CoordinatorLayout root;
    /**
     * amountToPayEdt, bankDetailsEdt and paymentReferenceEdt are TextInputLayouts; the matching
     * input* fields are TextInputEditTexts, the editable text views.
     */
    public final TextInputLayout amountToPayEdt;
    public final MaterialTextView amountToPayTitleTv;
    public final MaterialTextView amountTransferTv;
    public final TextInputLayout bankDetailsEdt;
    public final MaterialButton btnDone;
    public final TextInputEditText inputAmountToPay;
    public final TextInputEditText inputBankDetails;
    public final TextInputEditText inputPaymentReference;
    public final TextInputLayout paymentReferenceEdt;
    public final MaterialTextView paymentReferenceTitleTv;
    public final Toolbar toolbar;

    /**
     * Stores each argument as given in a final field; the fields cannot be reassigned afterwards,
     * so a binding describes one view tree for its whole life.
     */
    public ActivityAddMoneyBinding(CoordinatorLayout root, TextInputLayout amountToPayEdt,
            MaterialTextView amountToPayTitleTv, MaterialTextView amountTransferTv, TextInputLayout bankDetailsEdt,
            MaterialButton btnDone, TextInputEditText inputAmountToPay, TextInputEditText inputBankDetails,
            TextInputEditText inputPaymentReference, TextInputLayout paymentReferenceEdt,
            MaterialTextView paymentReferenceTitleTv, Toolbar toolbar) {
        this.root = root;
        this.amountToPayEdt = amountToPayEdt;
        this.amountToPayTitleTv = amountToPayTitleTv;
        this.amountTransferTv = amountTransferTv;
        this.bankDetailsEdt = bankDetailsEdt;
        this.btnDone = btnDone;
        this.inputAmountToPay = inputAmountToPay;
        this.inputBankDetails = inputBankDetails;
        this.inputPaymentReference = inputPaymentReference;
        this.paymentReferenceEdt = paymentReferenceEdt;
        this.paymentReferenceTitleTv = paymentReferenceTitleTv;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout passed as root, the top of the bound view tree.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
