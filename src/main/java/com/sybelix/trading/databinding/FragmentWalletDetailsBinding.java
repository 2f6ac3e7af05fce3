/*
 * Holds the views of the wallet details screen, which sits inside a NestedScrollView. There is no
 * bind method, so callers build it through the public constructor. It takes the root and twelve
 * views in a fixed order and stores each one.
 */
package com.sybelix.trading.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** Binding of fragment_wallet_details: balance card, add/withdraw buttons, transaction log list. */
public final class FragmentWalletDetailsBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so the balance card, the buttons and the transaction list
     * scroll together as one page.
     */
    private final NestedScrollView root;
    public final ShapeableImageView addMoneyIv;
    public final MaterialTextView addMoneyTv;
    public final MaterialTextView billingAddressTv;
    public final MaterialCardView cardCurrentBalance;
    public final MaterialTextView commoditypriceTv;
    public final MaterialTextView noDataFoundTv;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView transactionLogsRv;
    public final MaterialTextView transactionLogsTv;
    /**
     * viewBillingAddress is typed plain View, so any widget class at that position fits.
     */
    public final View viewBillingAddress;
    public final ShapeableImageView withdrawMoneyIv;
    public final MaterialTextView withdrawMoneyTv;

    /**
     * Several parameters share a type, among them six MaterialTextView and two ShapeableImageView.
     * Swapping two of the same type compiles and only shows up as the wrong view being updated at
     * run time.
     */
    public FragmentWalletDetailsBinding(NestedScrollView root, ShapeableImageView addMoneyIv, MaterialTextView addMoneyTv,
            MaterialTextView billingAddressTv, MaterialCardView cardCurrentBalance, MaterialTextView commoditypriceTv,
            MaterialTextView noDataFoundTv, CircularProgressIndicator progressBar, RecyclerView transactionLogsRv,
            MaterialTextView transactionLogsTv, View viewBillingAddress, ShapeableImageView withdrawMoneyIv,
            MaterialTextView withdrawMoneyTv) {
        this.root = root;
        this.addMoneyIv = addMoneyIv;
        this.addMoneyTv = addMoneyTv;
        this.billingAddressTv = billingAddressTv;
        this.cardCurrentBalance = cardCurrentBalance;
        this.commoditypriceTv = commoditypriceTv;
        this.noDataFoundTv = noDataFoundTv;
        this.progressBar = progressBar;
        this.transactionLogsRv = transactionLogsRv;
        this.transactionLogsTv = transactionLogsTv;
        this.viewBillingAddress = viewBillingAddress;
        this.withdrawMoneyIv = withdrawMoneyIv;
        this.withdrawMoneyTv = withdrawMoneyTv;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
