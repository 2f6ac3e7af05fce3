/*
 * Keeps typed references into an inflated make-payment layout, including two nested bindings for
 * the step indicator and the total card. bind passes the root to the private constructor, which
 * casts it to LinearLayout and fills each field with a plain findViewById lookup.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of fragment_make_payment: the step indicator, the total price card, the terms text and box, the next button and the progress bar. */
public final class FragmentMakePaymentBinding implements ViewBinding {
    private final LinearLayout root;
    public final LayoutMakePaymentStepsBinding progressIndicator;
    public final LayoutMakePaymentTotalBinding totalPriceCard;
    public final MaterialTextView txtTearms;
    public final MaterialCheckBox chkAcceptAgreement;
    public final MaterialButton btnNext;
    public final CircularProgressIndicator progressBar1;

    private FragmentMakePaymentBinding(View root) {
        this.root = (LinearLayout) root;
        // Each included layout is found by its include id and handed to its own binding's bind, so
        // that binding's fields come from that sub-tree only.
        this.progressIndicator = LayoutMakePaymentStepsBinding.bind(root.findViewById(R.id.make_payment_steps));
        this.totalPriceCard = LayoutMakePaymentTotalBinding.bind(root.findViewById(R.id.make_payment_total));
        // These lookups have no null check, so an id absent from the layout leaves its field null
        // instead of failing during bind.
        this.txtTearms = root.findViewById(R.id.txt_tearms);
        this.chkAcceptAgreement = root.findViewById(R.id.chk_accept_agreement);
        this.btnNext = root.findViewById(R.id.btn_next);
        this.progressBar1 = root.findViewById(R.id.progress_bar1);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMakePaymentBinding bind(View root) {
        return new FragmentMakePaymentBinding(root);
    }
}
