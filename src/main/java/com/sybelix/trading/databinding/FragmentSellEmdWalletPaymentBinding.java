/*
 * Binds the EMD wallet payment layout of a sell request to typed fields. bind hands the root to
 * the private constructor, which casts it to ConstraintLayout. Each field is then filled with a
 * findViewById lookup that has no null check, so a missing id leaves its field null.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/**
 * Binding of fragment_sell_emd_wallet_payment: the shipment section (shown when EMD is on: the
 * picked shipment, the plan list, the remaining-quantity bar and text), the terms text and box and
 * the submit button.
 */
public final class FragmentSellEmdWalletPaymentBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * toolbarView is the shipment_section container. This class never changes its visibility, so
     * showing or hiding the section is left to the caller.
     */
    public final LinearLayout toolbarView;
    public final TextInputEditText valueText;
    public final MaterialTextView headerView;
    public final RecyclerView listView;
    public final ProgressBar progressView;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;
    public final MaterialCheckBox subtitleView;
    public final MaterialButton actionButton;

    private FragmentSellEmdWalletPaymentBinding(View root) {
        this.root = (ConstraintLayout) root;
        // Field names do not follow the ids. valueText is the shipment input, headerView the
        // add-shipment text and listView the plan list. progressView is the quantity bar and
        // detailText the shipped-quantity text.
        this.toolbarView = root.findViewById(R.id.shipment_section);
        this.valueText = root.findViewById(R.id.et_shipment);
        this.headerView = root.findViewById(R.id.txt_add_shipment);
        this.listView = root.findViewById(R.id.rv_shipment_plan);
        this.progressView = root.findViewById(R.id.shipment_progress);
        this.detailText = root.findViewById(R.id.txt_shipped_quantity);
        // footerText and subtitleView are the terms text and checkbox, and actionButton is the
        // submit button.
        this.footerText = root.findViewById(R.id.txt_terms);
        this.subtitleView = root.findViewById(R.id.chk_terms);
        this.actionButton = root.findViewById(R.id.btn_submit);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSellEmdWalletPaymentBinding bind(View root) {
        return new FragmentSellEmdWalletPaymentBinding(root);
    }
}
