/*
 * Binds the seller's EMD request layout. The step indicator comes from
 * MultiLayoutBinding2.bindCircleImages applied to the whole root, the amount card from its own
 * binding, and every other view from a lookup by id. bind passes the root to the private
 * constructor, which casts it to ConstraintLayout. The by-id lookups are unchecked, so a missing
 * id leaves its field null.
 */
package com.sybelix.trading.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.MultiLayoutBinding2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/**
 * Binding of fragment_seller_request_e_m_d: the step indicator, the EMD amount card, the EMD note,
 * the wallet balance, paid and payable amounts, the wallet action, the terms box, the pay button
 * and the loading indicator.
 */
public final class FragmentSellerRequestEmdBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MultiLayoutBinding2 buttonBarBinding;
    public final LayoutSellerRequestEmdAmountBinding addressBinding;
    public final MaterialTextView quantityText;
    public final MaterialTextView priceText;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialButton iconImage;
    public final MaterialCheckBox selectCheckBox;
    public final MaterialButton actionButton;
    public final CircularProgressIndicator loadingIndicator;

    private FragmentSellerRequestEmdBinding(View root) {
        this.root = (ConstraintLayout) root;
        // bindCircleImages receives the root itself rather than a sub-view, so its lookups range
        // over the whole page.
        this.buttonBarBinding = MultiLayoutBinding2.bindCircleImages(root);
        // The amount card is found by emd_amount_card and bound as its own sub-tree, so its fields
        // live on addressBinding, not here.
        this.addressBinding = LayoutSellerRequestEmdAmountBinding.bind(root.findViewById(R.id.emd_amount_card));
        // Field names do not match the ids. quantityText is the EMD note, priceText the wallet
        // balance, titleText the amount paid and subtitleText the amount to pay. iconImage is a
        // button, the use-wallet action.
        this.quantityText = root.findViewById(R.id.txt_emd_note);
        this.priceText = root.findViewById(R.id.txt_wallet_balance);
        this.titleText = root.findViewById(R.id.txt_amount_paid);
        this.subtitleText = root.findViewById(R.id.txt_amount_to_pay);
        this.iconImage = root.findViewById(R.id.btn_use_wallet);
        // selectCheckBox is the terms box, actionButton the submit button and loadingIndicator the
        // progress_bar view.
        this.selectCheckBox = root.findViewById(R.id.chk_terms);
        this.actionButton = root.findViewById(R.id.btn_submit);
        this.loadingIndicator = root.findViewById(R.id.progress_bar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSellerRequestEmdBinding bind(View root) {
        return new FragmentSellerRequestEmdBinding(root);
    }
}
